/*
 * Tab entry for the "All" label (the title string), with 0 for both icon resources, so the tab
 * shows text only.
 */
package com.lc.fxmedia.activity;

import com.flyco.tablayout.listener.CustomTabEntity;

class LifeHomeAllTabEntity implements CustomTabEntity {

    /**
     * Holds the activity it was created for; the tab methods below do not use it.
     */
    final LifeHomeActivity activity;

    LifeHomeAllTabEntity(final LifeHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getTabTitle() {
        return "全部";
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
