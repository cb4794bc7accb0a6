/*
 * Bundles an int type, a page number and a SmartRefreshLayout reference; the constructor takes
 * page last, after the layout.
 */
package com.lc.fxmedia.eventbus;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewShopEvent {
    public NewShopEvent(int type, SmartRefreshLayout smartRefreshLayout,int page) {
        this.type = type;
        this.smartRefreshLayout = smartRefreshLayout;
        this.page=page;
    }
    public int type;
    public int page;
    public SmartRefreshLayout smartRefreshLayout;
}
