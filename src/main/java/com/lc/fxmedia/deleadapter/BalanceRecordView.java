/*
 * Lists balance records as rows in a vlayout DelegateAdapter, one row per IntegralDetailModle in
 * the shared list. Binding shows a title derived from the record type, the creation time, and a
 * signed, colored amount. A tap on the row opens the order detail for the record's consumption_id.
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
import com.lc.fxmedia.entity.IntegralDetailBean;
import com.lc.fxmedia.im.ui.activity.user.FxOrderDetActivity;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class BalanceRecordView extends DelegateAdapter.Adapter<BalanceRecordView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    public List<IntegralDetailBean.IntegralDetailModle> banners;

    public BalanceRecordView(Activity activity, List<IntegralDetailBean.IntegralDetailModle> banners) {
        super();
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.banners = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.integral_account_details, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final IntegralDetailBean.IntegralDetailModle item = banners.get(position);
        // The raw type is shown unless it is "转入" or "转出", which are replaced with fixed captions.
        // A null type throws NullPointerException at the equals call.
        holder.title.setText(item.type);
        if (item.type.equals("转入")) {
            holder.title.setText("红包/转账（领取）");
        }else if (item.type.equals("转出")) {
            holder.title.setText("红包/转账（发送）");
        }
        holder.time.setText(item.create_time);
        // The ten types listed here get a plus sign in main_color; every other type gets a minus
        // sign in s20. For example, type "充值" with price "20" shows "+20", while an unlisted type
        // with the same price shows "-20".
        if (!"充值".equals(item.type) && !"退款".equals(item.type) && !"佣金转入".equals(item.type)&&!"转入".equals(item.type)&&!"骑士佣金".equals(item.type)
        &&!"退回".equals(item.type)&&!"红包转账退回".equals(item.type)&&!"撤销".equals(item.type)&&!"驳回".equals(item.type)&&!"二维码收款".equals(item.type)) {
            holder.money.setText("-" + item.price);
            holder.money.setTextColor(activity.getResources().getColor(R.color.s20));
        }else {
            holder.money.setText("+" + item.price);
            holder.money.setTextColor(activity.getResources().getColor(R.color.main_color));
            ChangeUtils.setTextColor(holder.money);
        }
        // "冻结" is not in that list, so it first gets a minus sign. This check then overwrites the
        // text with the bare price, keeping the s20 color.
        if (item.type.equals("冻结")){
            holder.money.setText(item.price);

            holder.money.setTextColor(activity.getResources().getColor(R.color.s20));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen is started from the row view's own context rather than from
                // the stored activity.
                FxOrderDetActivity.startOrderDet(holder.itemView.getContext(), item.consumption_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.inte_detali_title)
        TextView title;
        @BindView(R.id.inte_detali_time)
        TextView time;
        @BindView(R.id.inte_detali_money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
