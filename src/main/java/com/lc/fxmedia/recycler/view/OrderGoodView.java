/*
 * Fills one goods row on the order confirmation screen: title, attribute, quantity, ¥ price and
 * thumbnail. When the item's isCar flag is set, it shows a ConfirmOrderCalculateView. That
 * control's callbacks change the item's number field in place and post a ConfirmOrderChange
 * holding the same item object on the default EventBus. Subscribers therefore receive an already
 * updated item and can recompute totals. Items without isCar hide the quantity control.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.ConfirmOrderChange;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.view.ConfirmOrderCalculateView;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.CarGoodViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.util.UtilFormat;

import org.greenrobot.eventbus.EventBus;

public class OrderGoodView extends CarGoodViewHolder<OrderGoodItem> {
    @BindView(R.id.car_order_good_image)
    ImageView image;
    @BindView(R.id.car_order_good_name)
    TextView name;
    @BindView(R.id.car_order_good_attr)
    TextView attr;
    @BindView(R.id.car_order_good_number)
    TextView number;
    @BindView(R.id.car_order_good_price)
    TextView price;

    @BindView(R.id.confirm_order_culate)
    ConfirmOrderCalculateView calculateView;
    @BindView(R.id.confirm_order_cu)
    LinearLayout ca;

    public OrderGoodView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_order_good;
    }

    @Override
    public void load(Context context, AppCarAdapter appCarAdapter, final OrderGoodItem orderGoodItem, boolean isEditState) {
        name.setText(orderGoodItem.title);
        // A null attr, the literal string "null" and the empty string all display as blank.
        attr.setText(orderGoodItem.attr == null || orderGoodItem.attr.equals("null") || orderGoodItem.attr.equals("") ? "" : orderGoodItem.attr);
        number.setText("x" + orderGoodItem.number);
        // price is held as text and parsed with Float.valueOf, so non-numeric text throws
        // NumberFormatException. The formatted value gets the ¥ prefix before MoneyUtils processes
        // it.
        price.setText(MoneyUtils.setMoneyAndSymbol("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(orderGoodItem.price))));

        GlideLoader.getInstance().get(object, orderGoodItem.thumb_img, image);
        if (orderGoodItem.isCar) {
            ca.setVisibility(View.VISIBLE);
            // The control is seeded with the current quantity, and the callback is replaced on
            // each load so it always targets this row's item.
            calculateView.setNumber(orderGoodItem.number + "");
            calculateView.setOnCalculateCallBack(new ConfirmOrderCalculateView.OnCalculateCallBack() {
                @Override
                public void addNum(int number) {
                    // The argument is ignored and the stored quantity rises by exactly one, e.g. 3
                    // becomes 4, before the event is posted.
                    orderGoodItem.number = orderGoodItem.number + 1;
                    ConfirmOrderChange confirmOrderChange = new ConfirmOrderChange();
                    confirmOrderChange.orderGoodItem = orderGoodItem;
                    EventBus.getDefault().post(confirmOrderChange);
                }

                @Override
                public void delNum(int number) {
                    // The check uses the number reported by the control, not the stored one. When
                    // it reports 1, nothing changes and no event is sent.
                    if (number != 1) {
                        orderGoodItem.number = orderGoodItem.number - 1;
                        ConfirmOrderChange confirmOrderChange = new ConfirmOrderChange();
                        confirmOrderChange.orderGoodItem = orderGoodItem;
                        EventBus.getDefault().post(confirmOrderChange);
                    }
                }

                @Override
                public void setNum(int number) {
                    // The reported value is stored as given, with no range check in this method.
                    orderGoodItem.number = number;
                    ConfirmOrderChange confirmOrderChange = new ConfirmOrderChange();
                    confirmOrderChange.orderGoodItem = orderGoodItem;
                    EventBus.getDefault().post(confirmOrderChange);
                }
            });
        } else {
            ca.setVisibility(View.GONE);
        }
    }


}
