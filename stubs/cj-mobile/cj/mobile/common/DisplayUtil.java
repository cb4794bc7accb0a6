// Stand-in for a missing helper of the vendored cj.mobile ad SDK (its other files are in
// src/main/java/cj/mobile): only the members this app calls, written for real where they are plain
// utilities; nothing is sent to the ad server.
package cj.mobile.common;

import android.content.Context;

public class DisplayUtil {
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
