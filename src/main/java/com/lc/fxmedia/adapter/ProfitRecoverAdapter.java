/*
 * Registers three profit item classes on AppRecyclerAdapter, each paired with its view class from
 * the deleadapter package.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;

import com.lc.fxmedia.deleadapter.ProfitConView;
import com.lc.fxmedia.deleadapter.ProfitOrderView;
import com.lc.fxmedia.deleadapter.ProfitTitleView;
import com.lc.fxmedia.recycler.item.ProfitConItem;
import com.lc.fxmedia.recycler.item.ProfitOrderItem;
import com.lc.fxmedia.recycler.item.ProfitTitleItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

public class ProfitRecoverAdapter extends AppRecyclerAdapter {
    public ProfitRecoverAdapter(Context context) {
        super(context);

        // The cast through raw Class is unchecked, so the compiler does not verify that each view
        // class is really a ViewHolder.
        addItemHolder(ProfitOrderItem.class, (Class<? extends ViewHolder>) (Class) ProfitOrderView.class);
        addItemHolder(ProfitTitleItem.class, (Class<? extends ViewHolder>) (Class) ProfitTitleView.class);
        addItemHolder(ProfitConItem.class, (Class<? extends ViewHolder>) (Class) ProfitConView.class);
    }
}
