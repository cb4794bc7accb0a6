// Stand-in for the private QR scan module com.module.zxing (not served by any registry): only the members this app calls.
package com.module.zxing.camera;

import android.util.Log;

/** The scanner's camera. There is no camera here: preview never starts. */
public final class CameraManager {
    private final Runnable onUnavailable;

    public CameraManager(Runnable onUnavailable) {
        this.onUnavailable = onUnavailable;
    }

    public void startPreview() {
        Log.w("QRCodeView", "camera not available here: no preview, no scan result");
        onUnavailable.run();
    }

    public void closeDriver() {
    }
}
