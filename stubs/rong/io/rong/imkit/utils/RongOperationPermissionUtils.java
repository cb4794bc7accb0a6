// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.utils;

import android.content.Context;

public class RongOperationPermissionUtils {
    /** False while a call holds the media; calls are not available here, so always true. */
    public static boolean isMediaOperationPermit(Context context) {
        return true;
    }
}
