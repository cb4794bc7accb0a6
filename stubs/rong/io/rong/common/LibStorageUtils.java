// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.common;

import android.content.Context;

import java.io.File;

public class LibStorageUtils {
    /** The folder downloaded media of that kind (image, video, file...) go to; created when missing. */
    public static String getMediaDownloadDir(Context context, String type) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "media" + File.separator + type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
