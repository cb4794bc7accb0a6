/*
 * Shows coupons as a single-choice list inside a vlayout DelegateAdapter section with a linear
 * layout. Each bind fills a row from the shared coupon list and sets a click handler on the row
 * background. A tap clears isChoose on every coupon, sets it on the tapped one, rebinds all rows
 * and passes the whole list to the OnChoose callback. The list is held by reference, so the
 * caller's list sees the flags change. The callback also runs on every bind, not only on taps.
 */
package com.lc.fxmedia.deleadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.GoodCouponItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ConfirmOrderCouponAdapter extends DelegateAdapter.Adapter<ConfirmOrderCouponAdapter.ViewHolder> {
    private Context context;
    /**
     * Selection state lives in each coupon's isChoose flag, not in the adapter.
     */
    private List<GoodCouponItem.Coupon> list;
    private LayoutHelper layoutHelper;
    public OnChoose onChoose;

    public ConfirmOrderCouponAdapter(Context activity, List<GoodCouponItem.Coupon> list, OnChoose onChoose) {
        this.context = activity;
        this.list = list;
        // One helper is made per adapter and returned unchanged by onCreateLayoutHelper.
        layoutHelper = new LinearLayoutHelper();
        this.onChoose = onChoose;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, and the scale helper processes it
        // before the holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.confirm_order_dialog_coupon_item, parent, false)));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GoodCouponItem.Coupon coupon = list.get(position);
        ChangeUtils.setImageColor(holder.red);
        holder.act_money.setText(MoneyUtils.setSymbol("¥" + MoneyUtils.clearD(coupon.actual_price), 0.4f));
        holder.big_money.setText("满" + MoneyUtils.clearD(coupon.full_subtraction_price) + "元可用");
        holder.title.setText(coupon.title);
        holder.time.setText(coupon.start_time + "-" + coupon.end_time);

        // The check icon is set in both branches, so a recycled row never keeps the previous
        // coupon's icon.
        if (coupon.isChoose) {
            holder.choose.setImageResource(R.mipmap.public_check_on1);
        } else {
            holder.choose.setImageResource(R.mipmap.public_check_off);
        }
        holder.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared before the tapped one is set, so at most one coupon is
                // chosen afterwards. Tapping the coupon that is already chosen leaves it chosen.
                // position is the value captured at bind time; notifyDataSetChanged rebinds every
                // row, so each row gets a listener with its current position.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isChoose = false;
                }
                list.get(position).isChoose = true;
                notifyDataSetChanged();
                // The callback gets the whole list, and the receiver reads isChoose to find the
                // chosen coupon.
                onChoose.date(list);
            }
        });
        // Runs on every bind, so with three rows shown the callback fires three times, and again
        // for each row rebound after a tap. onChoose must not be null.
        onChoose.date(list);
    }

    @Override
    public int getItemCount() {
        // list must not be null, and an empty list shows no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView act_money;
        TextView big_money;
        TextView title;
        TextView time;
        ImageView choose;
        ImageView red;
        RelativeLayout bg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the shared list both after a tap and on every bind.
     */
    public interface OnChoose {
        void date(List<GoodCouponItem.Coupon> list);
    }
}
