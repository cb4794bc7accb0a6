/*
 * Header row of the cart's invalid-goods section. It shows how many invalid items there are and
 * wires a clear button. The button deletes those cart entries through one of two requests held by
 * CarAdapter, chosen by whether a login token is stored.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.CarAdapter;
import com.lc.fxmedia.recycler.item.InvalidTitleItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

public class InvalidTitleView extends ViewHolder<InvalidTitleItem> {
    TextView number;
    TextView clear;

    public InvalidTitleView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, final InvalidTitleItem overflowItem) {
        // For example, number 3 gives "失效宝贝3件".
        number.setText("失效宝贝" + overflowItem.number + "件");
        // The listener is rebuilt on each load, so it always captures the item currently bound.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when TextUtil.isNull reports car_ids as empty.
                if (!TextUtil.isNull(overflowItem.car_ids)) {
                    // With a non-empty stored token, the logged-in request gets the ids as
                    // cart_id. Otherwise the guest request gets them as login_cart_id. In both
                    // cases the item itself is passed to execute.
                    if (!TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                        ((CarAdapter) adapter).deleteGoodPost.cart_id = overflowItem.car_ids;
                        ((CarAdapter) adapter).deleteGoodPost.execute(overflowItem);
                    } else {
                        ((CarAdapter) adapter).deleteGoodNoLoginPost.login_cart_id = overflowItem.car_ids;
                        ((CarAdapter) adapter).deleteGoodNoLoginPost.execute(overflowItem);
                    }
                }

            }
        });
        // Runs on every bind, after the click listener is in place.
        ChangeUtils.setTextColor(clear);
    }

    @Override
    public int resourceId() {
        return R.layout.item_invalid_title;
    }
}
