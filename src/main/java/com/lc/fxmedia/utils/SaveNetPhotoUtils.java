/*
 * Fetches an image over HttpURLConnection on a new thread, decodes it to a Bitmap and inserts it
 * into the MediaStore images collection, then posts a toast back to the main looper. Nothing is
 * returned; the toast is the only report of success or failure.
 */
package com.lc.fxmedia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a picture from the network to the phone's gallery.
 */
public class SaveNetPhotoUtils {

    /**
     * Downloads on a background thread and reports the outcome with a toast.
     */
    public static void savePhoto(Context context, final String url) {
        // The application context is captured because the thread may outlive the screen that
        // started it.
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved = false;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // 15 s to connect and 30 s between reads; a slower server ends in the failure
                // toast.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                // decodeStream returns null for data that is not an image, and that also counts as
                // a failure.
                if (bitmap != null) {
                    String name = "IMG_" + System.currentTimeMillis();
                    // insertImage returns the new item's URI or null; only a non-null URI counts
                    // as saved.
                    saved = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap, name, name) != null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Copied into a final local so the lambda posted to the main thread can read it.
            final boolean ok = saved;
            handler.post(() -> ToastUtils.showShort(ok ? "图片已保存到相册" : "图片保存失败"));
        }).start();
    }
}
