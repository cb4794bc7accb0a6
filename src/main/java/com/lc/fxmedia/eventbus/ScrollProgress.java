/*
 * Carries an int progress from the constructor and a GoodTitleItem that stays null unless
 * assigned.
 */
package com.lc.fxmedia.eventbus;

import com.lc.fxmedia.recycler.item.GoodTitleItem;

public class ScrollProgress {
    public ScrollProgress(int progress) {
        this.progress = progress;
    }

    public int progress;

    public GoodTitleItem titleItem;
}
