// Stand-in for the Baidu map, location and panorama SDK (not served by any registry; the real one is
// native): only the members this app calls. Map views show an empty area; location and searches
// report failure.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty area: no panorama can be loaded here, and the listener is told so. */
public class PanoramaView extends FrameLayout {
    public enum ImageDefinition {
        ImageDefinitionHigh
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private PanoramaViewListener listener;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here.
     */
    public void setPanoramaImageLevel(ImageDefinition definition) {
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    /**
     * Only posts begin then error to the listener (none set: nothing), where Baidu's view loads
     * the panorama at those coordinates.
     */
    public void setPanorama(double lon, double lat) {
        final PanoramaViewListener l = listener;
        if (l == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                l.onLoadPanoramaBegin();
                l.onLoadPanoramaError("panorama service not available");
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listener = null;
    }
}
