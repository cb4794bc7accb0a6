/*
 * Callback contract for the navigator's indicator layer; positions match the pager's, and the
 * title list follows the order of the row's children.
 */
package com.lc.fxmedia.view.indicator;

import android.view.View;

import java.util.List;

/**
 * The mark of a CommonNavigator that shows which title is current. It is given the title views
 * after each layout and follows the pager's scrolling.
 */
public interface IPagerIndicator {

    void onTitlesLaidOut(List<View> titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
