// Stand-in for the appupdate library com.azhon.appupdate (not served by any registry): only the members this app calls.
package com.azhon.appupdate.utils;

import java.io.File;

/** File helpers. */
public final class FileUtil {
    private FileUtil() {
    }

    /** The file fileName in dirPath; the directory is made when missing. */
    public static File createFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }
}
