/*
 * Recycler row holder for one courier entry, built on the logistics_courier layout;
 * CourierView_ViewBinding assigns its view fields, and load writes the company and number into one
 * text and resets the star view.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.CourierItem;
import com.lc.fxmedia.view.EvaluateStartSetView;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

public class CourierView extends ViewHolder<CourierItem> {


    /**
     * Package-private so the binding class in the same package can assign these fields.
     */
    ImageView pic;
    TextView courierName;
    TextView company;
    EvaluateStartSetView evaluateStartSetView;

    public CourierView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(final int position, final CourierItem goodItem) {
      // Company and number are joined with no separator, so "ABC" and "123" give "ABC123".
      company.setText(goodItem.company+goodItem.number);

        // The star view is set to 0 on every bind, so a recycled row does not keep an earlier
        // selection.
        evaluateStartSetView.setSelect(0);
    }

    @Override
    public int resourceId() {
        return R.layout.logistics_courier;
    }
}
