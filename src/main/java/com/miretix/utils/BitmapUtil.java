/*
 * Fetches a picture over HTTP with blocking calls and decodes it, turning every failure into null,
 * and wraps bitmaps as drawables.
 */
package com.miretix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loading pictures from the network.
 */
public class BitmapUtil {

    /**
     * Downloads and decodes the picture at url; null when it cannot be had. Call off the main
     * thread.
     */
    public static Bitmap getBitmapByNet(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second limits on connecting and on each read, so a stalled server ends in an
            // exception and null instead of blocking forever.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null when the body is not a picture it can decode.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, the early returns included, so the connection is released
                // each time.
                connection.disconnect();
            }
        }
    }

    /**
     * The bitmap as a drawable at the screen's density; null for a null bitmap.
     */
    public static Drawable bmpToDrawable(Context context, Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
