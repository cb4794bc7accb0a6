/*
 * Turns on the layout manager's auto-measure mode as soon as the staggered grid is built, so a
 * wrap-content grid measures its own items.
 */
package com.miretix.adapters;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid used inside scrolling parents: it measures all its items when its height wraps
 * its content, so the parent sees the full grid.
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        setAutoMeasureEnabled(true);
    }
}
