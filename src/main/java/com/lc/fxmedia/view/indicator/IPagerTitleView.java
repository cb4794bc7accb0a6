/*
 * Callback contract for each navigator title; index is the title's place in the row and totalCount
 * is the number of titles built.
 */
package com.lc.fxmedia.view.indicator;

/**
 * A title of a CommonNavigator. It is told when its page becomes (or stops being) the current
 * one, and, while the pages are dragged, how far it is being left or entered (0..1).
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent);

    void onEnter(int index, int totalCount, float enterPercent);
}
