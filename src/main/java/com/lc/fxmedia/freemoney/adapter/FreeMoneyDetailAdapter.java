/*
 * Binds each balance-change record from FreeMoneyIndexBean into a row showing its type, remark,
 * time, signed amount and remaining balance, and opens FreeDetailActivity for the tapped record.
 * The activity and list come from EAdapter; RecyclerView calls onCreateViewHolder to inflate
 * item_free_money_detail and bindView to fill it.
 */
package com.lc.fxmedia.freemoney.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.freemoney.activity.FreeDetailActivity;
import com.lc.fxmedia.freemoney.bean.FreeMoneyIndexBean;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.List;

public class FreeMoneyDetailAdapter extends EAdapter<FreeMoneyIndexBean.MoneyListBean, FreeMoneyDetailAdapter.ViewHolder> {
    public FreeMoneyDetailAdapter(Activity activity, List<FreeMoneyIndexBean.MoneyListBean> list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_free_money_detail, parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        FreeMoneyIndexBean.MoneyListBean bean = list.get(position);
        // A free_type of "1" picks the first label and the main-colored oval; any other value,
        // including unexpected ones, falls to the second label and the green oval. free_type must
        // be non-null or equals throws.
        holder.typeText.setText(bean.free_type.equals("1") ? "收入" : "支出");
        holder.typeText.setBackground(getDrawable(bean.free_type.equals("1") ? R.drawable.circle_main_oval : R.drawable.circle_green_oval));
        holder.detailTitle.setText(bean.remarks);
        holder.detailTime.setText(bean.create_time);
        // The sign is put in front of the raw string, so type "1" with change_free_money "5.00"
        // shows "+5.00", and every other type shows "-5.00".
        if (bean.free_type.equals("1"))
            holder.detailPrice.setText("+" + bean.change_free_money);
        else
            holder.detailPrice.setText("-" + bean.change_free_money);
        holder.detailMoney.setText("余额： " + bean.free_money);
        holder.itemView.setOnClickListener(view -> {
            // The extra key "free_order_id" must match the key FreeDetailActivity reads.
            startActivity(new Intent(activity, FreeDetailActivity.class).putExtra("free_order_id", bean.free_order_id));
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView detailMoney;
        private TextView detailPrice;
        private TextView detailTime;
        private TextView detailTitle;
        private TextView typeText;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * The lookups run once per holder, so bindView reuses the cached views when a row is
         * recycled.
         */
        private void initView(View itemView) {
            typeText = itemView.findViewById(R.id.type_text);
            detailTitle = itemView.findViewById(R.id.detail_title);
            detailTime = itemView.findViewById(R.id.detail_time);
            detailPrice = itemView.findViewById(R.id.detail_price);
            detailMoney = itemView.findViewById(R.id.detail_money);
        }
    }
}
