/*
 * Reuses CityView's rows and tap handling for provinces, and only overrides the view type.
 */
package com.lc.fxmedia.recycler.view;

import android.app.Activity;

import com.lc.fxmedia.deleadapter.CityView;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;

import java.util.List;

/**
 * Single-choice list of the provinces: the city list's rows and taps, under a view type of its own.
 */
public class CityProvinceView extends CityView {

    public CityProvinceView(Activity context, List<ExpressAddressItem> list) {
        super(context, list);
    }

    /**
     * Every position reports type 1, so all rows share one view type whatever CityView itself
     * returns.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
