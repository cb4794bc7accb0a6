/*
 * Binds the order summary row from an OrderPublicItem and lets the user change the coupon and red
 * packet. Each choice opens a dialog over the item's list. On completion it recomputes the item's
 * amount and ids in place and posts the same item inside a ConfirmOrderChange on the default
 * EventBus. The row text changes only when the row is bound again. couponList and pocketList are
 * read without a null check, so they must be non-null.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.ConfirmOrderCouponDialog;
import com.lc.fxmedia.dialog.ConfirmOrderPocketDialog;
import com.lc.fxmedia.eventbus.ConfirmOrderChange;
import com.lc.fxmedia.recycler.item.GoodCouponItem;
import com.lc.fxmedia.recycler.item.OrderPublicItem;
import com.lc.fxmedia.recycler.item.RedPocketItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单: goods amount, freight, and the coupon and red packet in use. Choosing another coupon
 * or red packet writes it into the OrderPublicItem and posts a ConfirmOrderChange carrying it, so
 * the page recomputes the total.
 */
public class OrderPublicView extends ViewHolder<OrderPublicItem> {
    @BoundView(R.id.row_order_public_total)
    TextView total;
    @BoundView(R.id.row_order_public_fright)
    TextView fright;
    @BoundView(R.id.row_order_public_coupon_layout)
    View couponLayout;
    @BoundView(R.id.row_order_public_coupon)
    TextView coupon;
    @BoundView(R.id.row_order_public_pocket_layout)
    View pocketLayout;
    @BoundView(R.id.row_order_public_pocket)
    TextView pocket;

    public OrderPublicView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, final OrderPublicItem item) {
        total.setText("¥" + UtilFormat.getInstance().formatPrice(item.total));
        fright.setText("+¥" + UtilFormat.getInstance().formatPrice(item.fright));
        // An empty list shows "无可用", and below the row is made unclickable.
        if (item.couponList.isEmpty()) {
            coupon.setText("无可用");
        } else {
            // A chosen amount above zero shows as a deduction; otherwise the number of coupons is
            // shown. For example, coupon 0 with 3 coupons shows "3张可用".
            coupon.setText(item.coupon > 0 ? "-¥" + UtilFormat.getInstance().formatPrice(item.coupon) : item.couponList.size() + "张可用");
        }
        // A null listener removes any listener a recycled row kept from an earlier item.
        couponLayout.setOnClickListener(item.couponList.isEmpty() ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmOrderCouponDialog(context, item.couponList) {
                    @Override
                    public void onComplete(List<GoodCouponItem.Coupon> couponList) {
                        // A null result leaves the item and its amounts unchanged, and no event is
                        // posted.
                        if (couponList == null) {
                            return;
                        }
                        // Sums actual_price over the chosen coupons. Float.valueOf throws on text
                        // that is not a number.
                        float money = 0;
                        String couponId = "";
                        String shopCouponId = "";
                        for (GoodCouponItem.Coupon one : couponList) {
                            if (one.isChoose) {
                                money += Float.valueOf(one.actual_price);
                                // A non-empty store_id puts the coupon in the shop list; otherwise
                                // it goes in the general list. Ids are comma-joined. For example,
                                // chosen coupons 7 (store 3), 9 (no store) and 12 (store 4) give
                                // shopCouponId "7,12" and couponId "9".
                                if (one.store_id != null && !one.store_id.isEmpty()) {
                                    shopCouponId += (shopCouponId.isEmpty() ? "" : ",") + one.coupon_id;
                                } else {
                                    couponId += (couponId.isEmpty() ? "" : ",") + one.coupon_id;
                                }
                            }
                        }
                        // The item is updated before posting, so subscribers read the new values
                        // from the event.
                        item.couponList = couponList;
                        item.coupon = money;
                        item.couponId = couponId;
                        item.shopCouponId = shopCouponId;
                        post(item);
                    }
                }.show();
            }
        });
        if (item.pocketList.isEmpty()) {
            pocket.setText("无可用");
        } else {
            pocket.setText(item.redpocket > 0 ? "-¥" + UtilFormat.getInstance().formatPrice(item.redpocket) : item.pocketList.size() + "个可用");
        }
        pocketLayout.setOnClickListener(item.pocketList.isEmpty() ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmOrderPocketDialog(context, item.pocketList) {
                    @Override
                    public void onComplete(List<RedPocketItem> pocketList) {
                        if (pocketList == null) {
                            return;
                        }
                        // Reset first, so choosing nothing clears the red packet. If several are
                        // marked, the last chosen one's price and id are kept.
                        item.redpocket = 0;
                        item.pocketId = "";
                        for (RedPocketItem one : pocketList) {
                            if (one.isChoose) {
                                item.redpocket = Float.valueOf(one.actual_price);
                                item.pocketId = one.id;
                            }
                        }
                        post(item);
                    }
                }.show();
            }
        });
    }

    /**
     * Each call posts a new event object carrying the same item reference.
     */
    private static void post(OrderPublicItem item) {
        ConfirmOrderChange change = new ConfirmOrderChange();
        change.orderPublicItem = item;
        EventBus.getDefault().post(change);
    }

    @Override
    public int resourceId() {
        return R.layout.row_order_public;
    }
}
