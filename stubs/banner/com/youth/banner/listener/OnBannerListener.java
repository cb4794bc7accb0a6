// Stand-in for banner 1.4 (com.youth.banner, not served at this API by any registry): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** A tap on the page showing image number position (0-based). */
    void OnBannerClick(int position);
}
