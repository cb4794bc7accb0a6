// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.fragment.navigation;

/** Told which fragment (and its index in the order added) a NavigationManager now shows. */
public interface OnNavigationChangeCallBack {
    void onNavigationChange(Object fragment, int index);
}
