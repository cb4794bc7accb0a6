// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown above the content while it is pulled down or refreshing.
 */
public interface RefreshHeader {

    View getView();

    /** Told whenever the layout's state changes; state is one of SmartRefreshLayout.STATE_*. */
    void onStateChanged(RefreshLayout layout, int state);
}
