// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown below the content while it is pulled up or loading more.
 */
public interface RefreshFooter {

    View getView();

    /** Told whenever the layout's state changes; state is one of SmartRefreshLayout.STATE_*. */
    void onStateChanged(RefreshLayout layout, int state);
}
