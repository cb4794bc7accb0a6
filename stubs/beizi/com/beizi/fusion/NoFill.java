// Stand-in for the Beizi ad SDK (not served by any registry): only the members this app calls.
// Ads cannot be had here: every load reports "no ad" through the listener the caller registered.
package com.beizi.fusion;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers the "no ad" answer of every load on the main thread, after the load call has returned,
 * the way an ad request answers later.
 */
final class NoFill {
    /** Error code passed to the failure callbacks: no ad could be filled. */
    static final int CODE = -1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }
}
