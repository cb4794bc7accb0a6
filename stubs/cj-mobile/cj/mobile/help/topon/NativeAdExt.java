// Stand-in for a missing helper of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls, written for real where they are plain
// utilities; nothing is sent to the ad server.
package cj.mobile.help.topon;

import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/** The native ad handed to TopOn: it carries the loaded ad view. */
public class NativeAdExt extends CustomNativeAd {
    private View view;

    public void setView(View view) {
        this.view = view;
    }
}
