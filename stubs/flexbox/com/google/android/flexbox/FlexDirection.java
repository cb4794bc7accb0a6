// Stand-in for flexbox-layout 1.x (com.google.android.flexbox, support-library version not served by any registry): only the members this app calls.
package com.google.android.flexbox;

public final class FlexDirection {

    /** Items run left to right in lines stacked top to bottom. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
