/*
 * Renders a list of withdrawal records as a linear section in a vlayout DelegateAdapter. Each row
 * shows the amount with a leading plus, the order number, a shortened time, the payout channel and
 * a coloured status. The channel and status are decoded from string codes on CashConItem. Tapping
 * any row opens CashSuccessActivity with the distribution id given to the constructor, not with
 * data from the tapped record.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CashSuccessActivity;
import com.lc.fxmedia.recycler.item.CashConItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CashConView extends DelegateAdapter.Adapter<CashConView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    public List<CashConItem> wntjItem;
    /**
     * This one distribution id is shared by all rows and sent as the id extra on every click.
     */
    private String id;

    public CashConView(Activity activity, List<CashConItem> homeBanenerItems, String distribution_id) {
        this.activity = activity;
        this.id = distribution_id;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = homeBanenerItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.con_cash, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CashConItem item = wntjItem.get(position);

        holder.money.setText("+" + item.money);
        holder.order.setText("订单编号: " + item.order);
        // Passes start 5 and end item.time.length() to MoneyUtils.split. Because length() is
        // called on it, item.time must not be null.
        holder.time.setText(MoneyUtils.split(item.time, 5, item.time.length()));
        // Type code 0 shows 余额, and any other value shows 微信. Because equals is called on it,
        // item.type must not be null.
        if (item.type.equals("0")) {
            holder.typeTv.setText("余额");
        } else {
            holder.typeTv.setText("微信");
        }
        // State 0 shows 提现中 in colour d9 and 1 shows 成功 in g04. Every other code, including
        // unexpected ones, falls through to 失败 in main_color.
        if (item.state.equals("0")) {
            holder.state.setText("提现中");
            holder.state.setTextColor(activity.getResources().getColor(R.color.d9));
        } else if (item.state.equals("1")) {
            holder.state.setText("成功");
            holder.state.setTextColor(activity.getResources().getColor(R.color.g04));
        } else {
            holder.state.setText("失败");
            holder.state.setTextColor(activity.getResources().getColor(R.color.main_color));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, CashSuccessActivity.class).putExtra("id", id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 7, the same value CashZysxView returns.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cash_order)
        TextView order;
        @BindView(R.id.item_cash_money)
        TextView money;
        @BindView(R.id.item_cash_time)
        TextView time;
        @BindView(R.id.item_cash_type_tv)
        TextView typeTv;
        @BindView(R.id.item_cash_state)
        TextView state;
        @BindView(R.id.item_cash_iv)
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
