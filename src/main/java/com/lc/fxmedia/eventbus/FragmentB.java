/*
 * Carries one boolean isShow, set by the constructor.
 */
package com.lc.fxmedia.eventbus;

public class FragmentB {
    public FragmentB(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow;

}
