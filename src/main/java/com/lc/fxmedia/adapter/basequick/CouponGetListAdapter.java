/*
 * Shows coupons in one of two modes chosen by type: 0 for coupons the user can claim, 1 for
 * coupons exchanged with points. Each mode sets its own price colour, price wording, progress line
 * and button label. The take button is registered as a child click, so the host handles the actual
 * claim or exchange. Calling setType switches mode and rebinds every row.
 */
package com.lc.fxmedia.adapter.basequick;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.CouponGetItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class CouponGetListAdapter extends BaseQuickAdapter<CouponGetItem, BaseViewHolder> {

    /**
     * Held so convert can resolve colour resources for the price text.
     */
    private Context context;

    public void setType(int type) {
        this.type = type;
        // The whole list is refreshed because every visible row's text and colours depend on type.
        notifyDataSetChanged();
    }

    private int type;//0可使用优惠券 1积分兑换优惠券

    public int getType() {
        return type;
    }

    public CouponGetListAdapter(Context context, List<CouponGetItem> dataList) {
        super(R.layout.item_get_coupon_view, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGetItem item) {
        TextView take = helper.getView(R.id.item_coupon_take_btn);
        TextView tvPrice = helper.getView(R.id.item_coupon_price_tv);
        GlideLoader.getInstance().get(item.file, helper.<ImageView>getView(R.id.item_coupon_img));
        helper.setText(R.id.item_coupon_title_tv, item.title);
        if (type == 0) {
            tvPrice.setTextColor(context.getResources().getColor(R.color.text_red));
            // A full_subtraction_price of exactly "0" shows the no-threshold label. The field must
            // be non-null, since equals is called on it.
            if (item.full_subtraction_price.equals("0")) {
                tvPrice.setText("无门槛使用");
            } else {
                tvPrice.setText("满" + item.full_subtraction_price + "元减" + item.actual_price + "元");
            }
            // Integer arithmetic gives a whole percentage. With total_num 200 and exchange_num 50,
            // (200-50)*100/200 = 75, so the line reads 75%.
            helper.setText(R.id.item_coupon_progress_tv, "已抢" + (item.total_num - item.exchange_num) * 100 / item.total_num + "%");
            // member_state 0 gets the claim-now label, and any other value gets the
            // already-claimed label.
            if (item.member_state == 0) {
                ChangeUtils.setViewColor(take, R.color.coupon_red);
                take.setText("立即领取");
            } else {
                ChangeUtils.setViewColor(take, R.color.coupon_red);
                take.setText("已领取");
            }
        } else {
            tvPrice.setTextColor(context.getResources().getColor(R.color.text_gray));
            if (item.full_subtraction_price.equals("0")) {
                tvPrice.setText("无门槛使用");
            } else {
                tvPrice.setText("¥" + item.actual_price + "元  满" + item.full_subtraction_price + "可用");
            }
            helper.setText(R.id.item_coupon_progress_tv, "消耗积分" + item.integral);
            // The sold-out label appears only when exchange_num equals cond. Any other pair, such
            // as 3 and 5, keeps the exchange-now label.
            if (item.exchange_num != item.cond) {
                ChangeUtils.setViewColor(take, R.color.coupon_red);
                take.setText("立即兑换");
            } else {
                ChangeUtils.setViewColor(take, R.color.coupon_red);
                take.setText("暂时抢光");
            }
        }
        helper.addOnClickListener(R.id.item_coupon_take_btn);
    }
}
