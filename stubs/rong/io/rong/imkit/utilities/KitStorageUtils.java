// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.rong.common.RLog;

public class KitStorageUtils {
    /** True on Android 10+ with the app targeting 10+: public files go through MediaStore. */
    public static boolean isBuildAndTargetForQ(Context context) {
        return Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().targetSdkVersion >= 29;
    }

    /** Copies in to out; streams are left open. */
    public static void copy(InputStream in, OutputStream out) {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            RLog.e("KitStorageUtils", "copy", e);
        }
    }

    /** Tells the media scanner about the picture. */
    public static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /** The folder pictures are saved to (created when missing). */
    public static String getImageSavePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getImgMimeType(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outMimeType == null ? "image/jpeg" : options.outMimeType;
    }

    public static Uri insertImageIntoMediaStore(Context context, String name, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static void writeToPublicDir(File source, ParcelFileDescriptor target) {
        try {
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(target.getFileDescriptor());
            try {
                copy(in, out);
            } finally {
                in.close();
                out.close();
                target.close();
            }
        } catch (IOException e) {
            RLog.e("KitStorageUtils", "writeToPublicDir", e);
        }
    }

    /** Saves an image or video file to the public Pictures / Movies folder; false when it cannot. */
    public static boolean saveMediaToPublicDir(Context context, File source, String type) {
        if (source == null || !source.isFile()) {
            return false;
        }
        boolean video = "video".equals(type);
        if (isBuildAndTargetForQ(context)) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, source.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : getImgMimeType(source));
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
            Uri uri = context.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try {
                writeToPublicDir(source, context.getContentResolver().openFileDescriptor(uri, "w"));
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return false;
        }
        File target = new File(dir, source.getName());
        try {
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(target);
            try {
                copy(in, out);
            } finally {
                in.close();
                out.close();
            }
            updatePhotoMedia(target, context);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
