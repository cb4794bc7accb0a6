/*
 * Loads an image file scaled down so neither side stays far above 1080 pixels, turns its ARGB
 * pixels into a zxing luminance source and decodes it with MultiFormatReader. The hybrid binarizer
 * is tried first and the global histogram one is the fallback. Every failure, from reading the
 * file to finding no code, ends in null.
 */
package com.lc.fxmedia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code (or another barcode zxing knows) from an image file.
 */
public class QRCodeDecoder {

    /**
     * Target bound in pixels for each side of the decoded bitmap; it keeps the pixel array and the
     * decode time small.
     */
    private static final int MAX_SIDE = 1080;

    /**
     * Blocks while decoding, so call it off the main thread. Returns the text, or null when the
     * file cannot be read or holds no code.
     */
    public static String syncDecodeQRCode(String path) {
        Bitmap bitmap = loadBitmap(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1080 × 810 bitmap needs 874,800 ints, about 3.5 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for a more thorough search of the image; CHARACTER_SET names the
        // encoding assumed for the code's bytes.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            // Second attempt on the same luminance source with a different thresholding method; if
            // this one fails too, the result is null.
            try {
                Result result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
                return result.getText();
            } catch (Exception ignored) {
                return null;
            }
        }
    }

    private static Bitmap loadBitmap(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // Doubles the sample size until both sides fit: a 4000 × 3000 image gives 2000 × 1500
            // at 2 and 1000 × 750 at 4, so 4 is used. An unreadable file leaves outWidth and
            // outHeight at -1, the loop stops at 1, and the second decodeFile returns null.
            while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            return null;
        }
    }
}
