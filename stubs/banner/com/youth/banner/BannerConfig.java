// Stand-in for banner 1.4 (com.youth.banner, not served at this API by any registry): only the members this app calls.
package com.youth.banner;

public class BannerConfig {

    /** A row of dots under the pages, the current one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
}
