// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.common;

import android.content.Context;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /** Writes the bytes to dir/name, creating dir; returns the file or null on failure. */
    public static File byte2File(byte[] data, String dir, String name) {
        if (data == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return file;
        } catch (IOException e) {
            RLog.e("FileUtils", "byte2File", e);
            return null;
        }
    }

    /** Copies the file to dir/name (dir may end with a separator); returns the copy or null. */
    public static File copyFile(File source, String dir, String name) {
        if (source == null || !source.exists()) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File target = new File(folder, name);
        try {
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
            return target;
        } catch (IOException e) {
            RLog.e("FileUtils", "copyFile", e);
            return null;
        }
    }

    /** The app's cache folder path (external when there is one). */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static File getCacheDirectory(Context context) {
        return new File(getCachePath(context));
    }

    /** The rotation (0, 90, 180, 270) the picture's EXIF data asks for. */
    public static int readPictureDegree(Context context, String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
