/*
 * Shows a list of plain strings as a linear section in a vlayout DelegateAdapter, one TextView row
 * per string. The constructor stores the list directly, and each bind reads the string at the
 * row's position. There is no click handling.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CashZysxView extends DelegateAdapter.Adapter<CashZysxView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<String> wntjItem;

    public CashZysxView(Activity activity, List<String> homeBanenerItems) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = homeBanenerItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public CashZysxView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CashZysxView.ViewHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.cash_zysx_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(CashZysxView.ViewHolder holder, int position) {
        // The position indexes straight into the shared list. If the list shrinks without a notify
        // call, get can throw for a stale position.
        holder.name.setText(wntjItem.get(position));
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Reports view type 7 for every row, the same number CashConView returns.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cash_tv)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
