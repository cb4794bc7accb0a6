/*
 * Shows the order section as a single row inside a vlayout DelegateAdapter list. Binding fills a
 * grid of order types backed by MineOrderTypeAdapter over info.data.orderStat, and it sets up a
 * view-all area. Both report through the one OnCustomListen given to the constructor. The area
 * sends the position, the label "全部订单" and an empty string. Grid taps arrive through the inner
 * forwarding listener with the label "订单选择" and the tapped entry.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.MineModle;
import com.lc.fxmedia.listener.OnCustomListen;
import com.lc.fxmedia.view.CostomGridview;

/**
 * 我的订单
 */

public class MineOrderAdapter extends DelegateAdapter.Adapter<MineOrderAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context activity;
    public int state;
    public MineModle info;
    private OnCustomListen onCustomListen;


    public MineOrderAdapter(Context activity, int state, MineModle info, OnCustomListen onCustomListen) {
        this.activity = activity;
        this.state = state;
        // info must hold data.orderStat by the time the row is bound, since every bind reads it.
        this.info = info;
        this.onCustomListen = onCustomListen;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.my_order_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new grid adapter is built on every bind, so replacing info and rebinding shows the new
        // order stats.
        holder.mine_order_cg.setAdapter(new MineOrderTypeAdapter(activity, new MineOrderTypeClickListen(), info.data.orderStat));
        holder.order_click_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position given to this bind, which is always 0 because getItemCount
                // reports one row.
                onCustomListen.setListen(position, "全部订单", "");
            }
        });
    }

    /**
     * Passes each grid tap straight on to the outer listener, with the grid's position, label and
     * entry unchanged.
     */
    private class MineOrderTypeClickListen implements OnCustomListen {

        @Override
        public void setListen(int pos, String type, Object object) {
            onCustomListen.setListen(pos, type, object);
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one row, whatever info holds.
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_order_cg)
        CostomGridview mine_order_cg;
        @BindView(R.id.order_click_all)
        LinearLayout order_click_all;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
