/*
 * Adapter for a one-row section of a vlayout list that shows a month and an amount from a single
 * ProfitTitleItem. The row is inflated from a layout, passed through the screen-scaling helper,
 * and wrapped in a holder whose fields ButterKnife fills. On bind, the amount gets a prefix chosen
 * by the item's type and is then formatted by MoneyUtils, and the month gets a suffix.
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
import com.lc.fxmedia.recycler.item.ProfitTitleItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ProfitTitleView extends DelegateAdapter.Adapter<ProfitTitleView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The one item this section shows. It is read on every bind, so edits to its fields appear the
     * next time the row is bound.
     */
    private ProfitTitleItem profitTitleItem;

    public ProfitTitleView(Activity activity, ProfitTitleItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.profitTitleItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is cast to ViewGroup, so the layout's root must be one. It is not
        // attached to parent here, because the RecyclerView attaches it.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.profit_recoverd_title, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.money.setText(profitTitleItem.money);
        // The type must not be null. Type "1" gets the "预估¥" prefix and any other type gets "+¥",
        // so money "12.50" with type "2" becomes "+¥12.50" before MoneyUtils styles it.
        if (profitTitleItem.type.equals("1")) {
            holder.money.setText(MoneyUtils.setTextBefore("预估¥" + profitTitleItem.money, 0.8f, 2));
        } else {
            holder.money.setText(MoneyUtils.setTextBefore("+¥" + profitTitleItem.money, 0.8f, 1));
        }
        // A month value of "3" is shown as "3月".
        holder.month.setText(profitTitleItem.month + "月");
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports view type 1. The other adapters in this package return
        // 7, 3 and 12.
        return 1;
    }

    /**
     * The holder is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_prorec_month)
        TextView month;
        @BindView(R.id.item_prorec_monry)
        TextView money;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
