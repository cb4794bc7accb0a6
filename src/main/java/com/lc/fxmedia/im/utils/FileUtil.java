/*
 * Two helpers. One writes a Bitmap to a JPEG file and registers it with the gallery; the other
 * turns a byte count into a short label. saveImageToGallery only reports success or failure of
 * saveImageToGalleryGetPath, so both save paths share the same steps and fail in the same cases.
 */
package com.lc.fxmedia.im.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * Saving pictures into the gallery, and file sizes for display.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Saves bitmap as a JPEG and adds it to the gallery. Returns false when it could not be
     * written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        return saveImageToGalleryGetPath(context, bitmap) != null;
    }

    /**
     * Saves bitmap as a JPEG under the app's picture folder, adds it to the gallery and returns the
     * file's path, or null when the bitmap is null or the file could not be written.
     */
    public static String saveImageToGalleryGetPath(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        // The app's own picture folder on external storage; the call returns null when that
        // storage is unavailable, and the folder then moves under internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // exists() is checked first because mkdirs() also returns false when the folder is already
        // there.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name is IMG_ followed by the current time in milliseconds.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        File file = new File(dir, name);
        // The stream is closed when the block ends, whether the write succeeds or not.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest setting; a false result from compress counts as a failed
            // save.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "save picture", e);
            return null;
        }
        // The gallery gets its own copy; the file above stays for the caller's path.
        try {
            // A failure to add the gallery copy is only logged; the saved file's path is still
            // returned.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (Exception e) {
            Log.w(TAG, "gallery insert: " + e);
        }
        // Asks the media scanner to index the saved file itself.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    /**
     * Bytes as B, KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5KB".
     */
    public static String formatFileSize(long size) {
        // The "#.##" pattern drops trailing zeros, so 1048576 gives "1MB" and 1572864 gives
        // "1.5MB".
        DecimalFormat df = new DecimalFormat("#.##");
        // Zero and negative sizes both read "0B".
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            // GB is the largest unit, so 2 TB (2199023255552 bytes) shows as "2048GB".
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }
}
