/*
 * Supplies one row to a vlayout DelegateAdapter page: a grid filled from info.data.assistant and a
 * layout that opens ShopIdentificationActivity. Each bind builds a fresh MineXzsChildAdapter for
 * the grid and hands it a MineXzsChildListen, so events from the grid's cells reach the
 * OnCustomListen given to the constructor. info must already hold its data when the row is bound.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ShopIdentificationActivity;
import com.lc.fxmedia.entity.MineModle;
import com.lc.fxmedia.listener.OnCustomListen;
import com.lc.fxmedia.view.CostomGridview;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MyXzsAdapter extends DelegateAdapter.Adapter<MyXzsAdapter.ViewHolder> {

    private Context context;
    private OnCustomListen onCustomListen;
    private LayoutHelper layoutHelper;
    public int state;

    public MineModle info;
    /**
     * Replaced on every bind; holds the adapter most recently set on the grid.
     */
    private MineXzsChildAdapter mineXzsChildAdapter;

    public MyXzsAdapter(Context activity, int state, MineModle info, OnCustomListen onCustomListen) {
        this.context = activity;
        this.onCustomListen = onCustomListen;
        layoutHelper = new LinearLayoutHelper();
        this.state = state;
        this.info = info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_xzs_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyXzsAdapter.ViewHolder holder, int position) {

        // Rebuilt from info each time, so assigning new data to info and rebinding the row shows
        // the new list; info.data.is_gkh is passed along with it.
        holder.costom_gridview.setAdapter(mineXzsChildAdapter = new MineXzsChildAdapter(context, new MineXzsChildListen(), info.data.assistant, info.data.is_gkh));


        holder.myluckyzzxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ShopIdentificationActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever info contains.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        CostomGridview costom_gridview;
        LinearLayout myluckyzzxx;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Relays pos, type and object unchanged to the outer listener, which must not be null by the
     * time a cell fires.
     */
    private class MineXzsChildListen implements OnCustomListen {

        @Override
        public void setListen(int pos, String type, Object object) {
            onCustomListen.setListen(pos, type, object);
        }
    }
}
