/*
 * Shows one row with a refund amount and the payment channel inside a vlayout DelegateAdapter.
 * onCreateViewHolder inflates the row, and ButterKnife fills the holder's two TextViews.
 * onBindViewHolder writes the amount with a "¥" prefix and turns the channel code into a label
 * through setChannel. It then passes the amount view to ChangeUtils.setTextColor.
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
import com.lc.fxmedia.recycler.item.RefundDetailMoneyItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class RefundDetailMoneyView extends DelegateAdapter.Adapter<RefundDetailMoneyView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private RefundDetailMoneyItem wntjItem;

    public RefundDetailMoneyView(Activity activity, RefundDetailMoneyItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.refund_details_channel, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // This is plain string concatenation: a money value of "12.50" shows as ¥12.50, and a null
        // one shows as ¥null.
        holder.allmoney.setText("¥" + wntjItem.money);
        holder.channel.setText(setChannel(wntjItem.channel));
        ChangeUtils.setTextColor(holder.allmoney);
    }

    /**
     * Maps the channel codes "0" to "5" to fixed labels, for example "3" to the balance label. Any
     * other code returns an empty string. A null code throws NullPointerException, as a switch on
     * a String does.
     */
    private String setChannel(String txt) {
        switch (txt) {
            case "0":
                return "尚未支付";
            case "1":
                return "微信";
            case "2":
                return "支付宝";
            case "3":
                return "余额";
            case "4":
                return "银行卡";
            case "5":
                return "线下";
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // One row for the single item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.order_detail_title_allmoney)
        TextView allmoney;
        @BindView(R.id.order_detail_title_channel)
        TextView channel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
