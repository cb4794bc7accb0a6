// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.util;

import android.content.Context;

import com.zcx.helper.app.AppApplication;

import java.io.File;
import java.util.Locale;

/** The app's cache directories (internal and external). */
public class UtilData {

    /** Deletes everything in the cache directories. */
    public static void clearAllCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File f : children) {
                    delete(f);
                }
            }
        }
    }

    /** Total size of the cache directories, e.g. "0K", "12.5K", "3.21M". */
    public static String getTotalCacheSize() {
        long bytes = 0;
        for (File dir : cacheDirs()) {
            bytes += size(dir);
        }
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"K", "M", "G", "T"};
        int u = 0;
        while (kb >= 1024 && u < units.length - 1) {
            kb /= 1024;
            u++;
        }
        String s = String.format(Locale.US, "%.2f", kb);
        s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        return s + units[u];
    }

    private static File[] cacheDirs() {
        Context c = AppApplication.INSTANCE;
        if (c == null) {
            return new File[0];
        }
        File external = c.getExternalCacheDir();
        return external != null ? new File[]{c.getCacheDir(), external} : new File[]{c.getCacheDir()};
    }

    private static long size(File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                total += size(c);
            }
        }
        return total;
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
