// Stand-in for the Beizi ad SDK (not served by any registry): only the members this app calls.
// Ads cannot be had here: every load reports "no ad" through the listener the caller registered.
package com.beizi.fusion;

import android.view.View;

public interface NativeAdListener {
    void onAdLoaded(View view);

    void onAdShown();

    void onAdFailed(int code);

    void onAdClosed();

    void onAdClosed(View view);

    void onAdClick();
}
