// Stand-in for flexbox-layout 1.x (com.google.android.flexbox, support-library version not served by any registry): only the members this app calls.
package com.google.android.flexbox;

public final class JustifyContent {

    /** Each line's items are packed at its start. */
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
