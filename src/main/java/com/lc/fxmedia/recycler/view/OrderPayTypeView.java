/*
 * Shows a summary label of the shop pay types in a ShopPayTypeItem. The label is the online
 * payment text, the on-delivery text, or both combined. Tapping the row posts a new, empty
 * ShopPayTypeItem on the default EventBus as a signal to open pay type selection elsewhere. The
 * label is always written to the second child of the bound RelativeLayout, which must be a
 * TextView.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.ShopPayTypeItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单
 */
public class OrderPayTypeView extends ViewHolder<ShopPayTypeItem> {
    @BindView(R.id.car_order_shop_type)
    RelativeLayout type;

    public OrderPayTypeView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.orderconfirm_pay_type;
    }


    @Override
    public void load(int position, final ShopPayTypeItem rushItem) {
        // With exactly one entry, payType "1" shows online payment and any other value shows
        // payment on delivery.
        if (rushItem.list.size() == 1) {
            ((TextView) type.getChildAt(1)).setText(
                    rushItem.list.get(0).payType.equals("1") ? "在线支付" : "货到付款");
        } else {
            // y[0]: sum of pay types ("1" online, "2" on delivery), y[1]: count
            int[] y = {0, 0};
            // Summing works because the codes are 1 and 2: all "1" makes the sum equal the count,
            // and all "2" makes it twice the count. For example, "1","2","2" gives sum 5 and count
            // 3, which is neither, so the mixed label is shown. An empty list leaves both at 0 and
            // shows online payment. A non-numeric code throws NumberFormatException.
            for (int i = 0; i < rushItem.list.size(); i++) {
                y[0] += Integer.parseInt(rushItem.list.get(i).payType);
                y[1]++;
            }
            if (y[0] == y[1]) {
                ((TextView) type.getChildAt(1)).setText("在线支付");
            } else if (y[0] == y[1] * 2) {
                ((TextView) type.getChildAt(1)).setText("货到付款");
            } else {
                ((TextView) type.getChildAt(1)).setText("在线支付 + 货到付款");
            }
            Log.e("onItemList: ", "y[0]" + y[0] + "y[1]" + y[1]);
        }
        type.setVisibility(View.VISIBLE);
        // The click posts a new empty ShopPayTypeItem instead of rushItem.
        type.setOnClickListener(view -> EventBus.getDefault().post(new ShopPayTypeItem()));

    }
}
