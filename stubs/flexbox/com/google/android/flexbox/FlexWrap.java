// Stand-in for flexbox-layout 1.x (com.google.android.flexbox, support-library version not served by any registry): only the members this app calls.
package com.google.android.flexbox;

public final class FlexWrap {

    /** An item that does not fit on the current line starts the next one. */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
