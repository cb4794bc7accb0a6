/*
 * Tab entry built from a server activity item: the title comes from item.title and both icon ids
 * are 0, so the tab shows text only.
 */
package com.lc.fxmedia.activity;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lc.fxmedia.conn.GetLifeActivityListsPost;

class LifeHomeTabEntity implements CustomTabEntity {

    final LifeHomeActivity activity;
    /**
     * Source of the tab title; a null item would make getTabTitle throw.
     */
    final GetLifeActivityListsPost.ActivityItem item;

    LifeHomeTabEntity(final LifeHomeActivity activity, GetLifeActivityListsPost.ActivityItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public String getTabTitle() {
        return item.title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
