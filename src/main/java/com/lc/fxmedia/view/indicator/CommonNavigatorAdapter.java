/*
 * Abstract source that the navigator reads during each build: the count first, then one title per
 * index, then the indicator.
 */
package com.lc.fxmedia.view.indicator;

import android.content.Context;

/**
 * Supplies a CommonNavigator: how many titles, the view of each title and the indicator view.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
