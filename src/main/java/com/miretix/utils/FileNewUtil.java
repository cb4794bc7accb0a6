/*
 * Saves local files and bitmaps into shared storage through MediaStore, loads a bitmap from a path
 * or an HTTP URL, deletes indexed media, and lists files by folder or by media collection. Saving
 * runs through saveFile. It splits the target name from its subfolders, resolves a MIME type and
 * builds a relative path under the chosen public directory and the app name. It then inserts a row
 * in the matching collection and streams the source bytes into the returned content Uri via
 * saveToExternal. The bitmap overload first writes the bitmap to one fixed PNG file in Downloads,
 * so each call overwrites what the previous one left there.
 */
package com.miretix.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class FileNewUtil {

    /**
     * Registers a folder by inserting a MediaStore row that carries only a relative path, then
     * returns the absolute path it maps to. The path is dirType/appName/keyRef, and the package
     * name is used in place of the app name when that lookup throws.
     */
    public static String createDir(Context context, String dirType, String keyRef) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        String relativePath = dirType + File.separator;
        try {
            relativePath += AppUtil.getAppName2(context);
        } catch (PackageManager.NameNotFoundException e) {
            relativePath += context.getPackageName();
        }
        relativePath += File.separator + keyRef;
        Uri insertUri;
        // DCIM and Pictures go to Images, Movies to Video, Music and Audiobooks to Audio, and
        // Downloads to Downloads; anything else goes to the generic Files collection, with the
        // same relative path in each case.
        if (BaseUtil.equals(dirType, Environment.DIRECTORY_DCIM) || BaseUtil.equals(dirType, Environment.DIRECTORY_PICTURES)) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            insertUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else if (BaseUtil.equals(dirType, Environment.DIRECTORY_MOVIES)) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath);
            insertUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else if (BaseUtil.equals(dirType, Environment.DIRECTORY_MUSIC)) {
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, relativePath);
            insertUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else if (BaseUtil.equals(dirType, Environment.DIRECTORY_AUDIOBOOKS)) {
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, relativePath);
            insertUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else if (BaseUtil.equals(dirType, Environment.DIRECTORY_DOWNLOADS)) {
            values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath);
            insertUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, relativePath);
            insertUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        }

        resolver.insert(insertUri, values);
        // Swaps the leading directory name for the device's public directory path, e.g.
        // Pictures/Demo/icons becomes something like /storage/emulated/0/Pictures/Demo/icons,
        // depending on the storage root.
        return relativePath.replace(dirType, Environment.getExternalStoragePublicDirectory(dirType).getPath());
    }

    /**
     * Writes the bitmap as PNG, which ignores the quality value, to a fixed file named
     * bmp_2_file_cache in the public Downloads folder, replacing any earlier content. Exceptions
     * are swallowed, so the returned File object is non-null even when nothing was written.
     */
    public static File bmp2File(Bitmap bitmap) {
        File file = null;
        try {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "bmp_2_file_cache");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
        }
        return file;
    }

    /**
     * Decodes a bitmap from a local path, or, if opening or reading the file throws, treats the
     * same string as an HTTP URL and downloads it. A local file that opens but cannot be decoded
     * gives null without an exception, so no download is tried. Null is returned when both routes
     * fail.
     */
    public static Bitmap file2Bmp(String url) {
        // The reference carries the result out of the worker lambda and is also the monitor for
        // the wait/notify handshake below.
        AtomicReference<Bitmap> ref = new AtomicReference<>();
        try {
            File file = new File(url);
            FileInputStream inputStream = new FileInputStream(file);
            ref.set(BitmapFactory.decodeStream(inputStream));
            inputStream.close();
        } catch (Exception e) {
            // Network access on the main thread throws on Android, so on the main looper the
            // download runs on a new thread while the caller blocks; on any other thread it runs
            // inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread worker = new Thread(() -> {
                    HttpURLConnection connection = createConnection(url);
                    if (connection != null) {
                        try {
                            ref.set(BitmapFactory.decodeStream(connection.getInputStream()));
                            connection.disconnect();
                        } catch (IOException ignored) {
                        }
                    }
                    // Reached also when createConnection returned null or an IOException was
                    // caught, so the waiting caller is released in those cases too.
                    synchronized (ref) {
                        ref.notify();
                    }
                });
                // The worker is started while the caller holds the monitor, and it can enter its
                // own synchronized block only after wait releases it, so the notify cannot fire
                // before the caller is waiting.
                synchronized (ref) {
                    worker.start();
                    try {
                        // An interrupt ends the wait early, and the method then returns whatever
                        // the reference holds, possibly null.
                        ref.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            } else {
                HttpURLConnection connection = createConnection(url);
                if (connection != null) {
                    try {
                        ref.set(BitmapFactory.decodeStream(connection.getInputStream()));
                        connection.disconnect();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return ref.get();
    }

    public static Uri saveImgByPictures(Context context, File file, String filePath) {
        return saveFile(context, file, filePath, Environment.DIRECTORY_PICTURES);
    }

    public static Uri saveImgByDCIM(Context context, File file, String filePath) {
        return saveFile(context, file, filePath, Environment.DIRECTORY_DCIM);
    }

    public static Uri cacheFile(Context context, File file) {
        return saveFile(context, file, String.format("cacheFile/%s", file.getName()), Environment.DIRECTORY_DCIM);
    }

    /**
     * Converts the bitmap to the shared PNG cache file via bmp2File, then saves that file into
     * DCIM as the File overload does.
     */
    public static Uri saveImgByDCIM(Context context, Bitmap bitmap, String filePath) {
        return saveFile(context, bmp2File(bitmap), filePath, Environment.DIRECTORY_DCIM);
    }

    /**
     * Copies file into shared storage under envType/appName, then any subfolders, then the name,
     * and returns the Uri that insert produced. The part of filePath after its last slash is the
     * display name and the part before it is the subfolders; envType selects the collection.
     */
    public static Uri saveFile(Context context, File file, String filePath, String envType) {
        String path = filePath;
        String newDir = "";
        // Splits at the last slash, e.g. "trips/beach/a.png" gives the display name "a.png" and
        // newDir "trips/beach", while path keeps the original string for the media scan.
        if (filePath.contains("/")) {
            filePath = filePath.substring(filePath.lastIndexOf("/") + 1);
            newDir = path.substring(0, path.lastIndexOf("/"));
        }
        String mime = BaseUtil.getFileMimeType(file.getAbsolutePath());
        if (mime == null) {
            mime = BaseUtil.getFileMimeType(filePath);
        }
        if (mime == null) {
            mime = "*/*";
        }

        String relativePath = envType + File.separator;
        try {
            relativePath += AppUtil.getAppName2(context);
        } catch (PackageManager.NameNotFoundException e) {
            relativePath += context.getPackageName();
        }
        if (!BaseUtil.isEmpty(newDir)) {
            relativePath += File.separator + newDir;
        }
        // generateFileName treats relativePath as a java.io.File parent and creates an empty file
        // there, adding (1), (2) and so on when the name is taken. When it succeeds, that file's
        // absolute path replaces relativePath in the values below; when it returns null, the plain
        // relative path is kept.
        File ext = generateFileName(filePath, relativePath);
        if (ext != null) {
            relativePath = ext.getAbsolutePath();
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // At most one of these flags is true for a given envType; they choose the collection and
        // decide whether the media scanner runs.
        boolean isVideo = Environment.DIRECTORY_MOVIES.equals(envType);
        boolean isMusic = Environment.DIRECTORY_MUSIC.equals(envType);
        boolean isAudiobooks = Environment.DIRECTORY_AUDIOBOOKS.equals(envType);
        boolean isImg = Environment.DIRECTORY_DCIM.equals(envType) || Environment.DIRECTORY_PICTURES.equals(envType);
        boolean isDownloadFile = Environment.DIRECTORY_DOWNLOADS.equals(envType);
        boolean isDocument = Environment.DIRECTORY_DOCUMENTS.equals(envType);

        Uri insertUri;
        if (isVideo) {
            values.put(MediaStore.Video.Media.DISPLAY_NAME, filePath);
            values.put(MediaStore.Video.Media.TITLE, filePath);
            values.put(MediaStore.Video.Media.MIME_TYPE, mime);
            values.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath);
            insertUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else if (isAudiobooks || isMusic) {
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, filePath);
            values.put(MediaStore.Audio.Media.TITLE, filePath);
            values.put(MediaStore.Audio.Media.MIME_TYPE, mime);
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, relativePath);
            insertUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else if (isImg) {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filePath);
            values.put(MediaStore.Images.Media.TITLE, filePath);
            values.put(MediaStore.Images.Media.MIME_TYPE, mime);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            insertUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else if (isDownloadFile) {
            values.put(MediaStore.Downloads.DISPLAY_NAME, filePath);
            values.put(MediaStore.Downloads.TITLE, filePath);
            values.put(MediaStore.Downloads.MIME_TYPE, mime);
            values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath);
            insertUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else if (isDocument) {
            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, filePath);
            values.put(MediaStore.Files.FileColumns.TITLE, filePath);
            values.put(MediaStore.Files.FileColumns.MIME_TYPE, mime);
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, relativePath);
            insertUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, filePath);
            values.put(MediaStore.Files.FileColumns.TITLE, filePath);
            values.put(MediaStore.Files.FileColumns.MIME_TYPE, mime);
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, relativePath);
            insertUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        }
        final Uri uri = resolver.insert(insertUri, values);
        saveToExternal(file, resolver, uri);
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
        // Only video and image saves ask the media scanner to index, and the scanner is given the
        // caller's original filePath string rather than the resolved storage location.
        if (isVideo || isImg) {
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{mime}, null);
        }
        return uri;
    }

    /**
     * Opens a GET connection with a 10-second connect timeout and a 5-second read timeout and
     * returns it only when the server answers 200. Any other status, a malformed URL or any
     * exception gives null. On success the caller owns the open connection and disconnects it.
     */
    private static HttpURLConnection createConnection(String url) {
        try {
            URL uri = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) uri.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(5 * 1000);
            connection.connect();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return connection;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies source into the content Uri in 1 KB chunks, and copies nothing if openOutputStream
     * returns null. I/O errors are logged rather than thrown, and both streams are closed in
     * finally, output first.
     */
    private static void saveToExternal(File source, ContentResolver resolver, Uri uri) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = Files.newInputStream(source.toPath());
            outputStream = resolver.openOutputStream(uri);
            if (outputStream != null) {
                byte[] b = new byte[1024];
                int count;
                while ((count = inputStream.read(b)) != -1) {
                    outputStream.write(b, 0, count);
                }
                outputStream.flush();
            }
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                LogUtil.e(e.getMessage());
            }
        }
    }

    /**
     * Finds a free name for name inside extPath and creates it as an empty file. Returns that
     * File, or null when name is null, when creation fails, or on an IOException such as a missing
     * extPath.
     */
    public static File generateFileName(String name, String extPath) {
        if (name == null) {
            return null;
        }
        File file = new File(extPath, name);
        if (file.exists()) {
            String fileName = name;
            String extension = "";
            // 46 is the character code of '.', so this finds where the extension starts; index > 0
            // keeps a leading-dot name such as ".nomedia" whole, and its variants become
            // ".nomedia(1)".
            int index = name.lastIndexOf(46);
            if (index > 0) {
                fileName = name.substring(0, index);
                extension = name.substring(index);
            }
            // Counts up until a name is free, e.g. with a.png and a(1).png taken, the loop ends at
            // a(2).png.
            int i = 0;
            while (file.exists()) {
                i++;
                String newName = fileName + '(' + i + ')' + extension;
                file = new File(extPath, newName);
            }
        }
        try {
            // createNewFile returns false if the name was created by someone else after the exists
            // check, and that is reported as null.
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Removes a media file by matching its path against the DATA column and deleting that row by
     * id, returning true only when a row was deleted. An empty path, a file missing on disk, an
     * unknown MIME type, or anything other than image, audio or video returns false.
     */
    public static boolean deleteFile(Context context, final String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            ContentResolver resolver = context.getContentResolver();
            Uri contentUri = null;
            String idKey = null, selection = null;
            String mimeType = BaseUtil.getFileMimeType(filePath);
            if (mimeType == null) {
                return false;
            }
            if (mimeType.startsWith("image")) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                idKey = MediaStore.Images.Media._ID;
                selection = MediaStore.Images.Media.DATA;
            } else if (mimeType.startsWith("audio")) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                idKey = MediaStore.Audio.Media._ID;
                selection = MediaStore.Audio.Media.DATA;
            } else if (mimeType.startsWith("video")) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                idKey = MediaStore.Video.Media._ID;
                selection = MediaStore.Video.Media.DATA;
            }
            if (contentUri == null) {
                return false;
            }
            // DATA must equal filePath exactly, so a relative or differently written path finds no
            // row.
            Cursor cursor = resolver.query(contentUri, new String[]{idKey}, String.format("%s=?", selection), new String[]{filePath}, null);
            if (cursor != null) {
                // Only the first matching row is deleted; on the success path the cursor is closed
                // before the delete.
                if (cursor.moveToFirst()) {
                    int id = cursor.getColumnIndex(idKey);
                    if (id >= 0) {
                        long contentId = cursor.getLong(id);
                        cursor.close();
                        Uri deleteUri = ContentUris.withAppendedId(contentUri, contentId);
                        return resolver.delete(deleteUri, null, null) > 0;
                    }
                }
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Lists the direct children of file that pass the filters, without recursing. An empty
     * mimeType or fileNameKey turns that filter off; mimeType is a prefix test ("image" matches
     * "image/png"), and fileNameKey is a case-insensitive substring of the name.
     */
    public static ArrayList<File> getFilesToDir(File file, String fileNameKey, String mimeType) {
        ArrayList<File> arrayList = new ArrayList<>();
        if (file.exists() || file.isDirectory()) {
            File[] files = file.listFiles((dir, name) -> {
                String mime = BaseUtil.getFileMimeType(String.format("%s/%s", dir.getAbsoluteFile(), name));
                String lowerName = name.toLowerCase();
                boolean notEmptyMime = !TextUtils.isEmpty(mimeType);
                boolean notEmptyKey = !TextUtils.isEmpty(fileNameKey);
                if (!notEmptyMime && !notEmptyKey) {
                    return true;
                } else if (notEmptyMime && !notEmptyKey) {
                    return mime != null && mime.startsWith(mimeType);
                } else if (!notEmptyMime && notEmptyKey) {
                    return lowerName.contains(fileNameKey.toLowerCase());
                } else {
                    return mime != null && mime.startsWith(mimeType) && lowerName.contains(fileNameKey.toLowerCase());
                }
            });
            // listFiles returns null for a regular file or on an I/O error, which leaves the list
            // empty.
            if (files != null) {
                arrayList.addAll(Arrays.asList(files));
            }
        }
        return arrayList;
    }

    /**
     * Reads the DATA path of every row in the collections chosen by queryType and groups them by
     * parent folder into ImageInfo entries, newest folder first. Rows without a DATA column or a
     * parent folder are skipped, and a queryType with no branch yields an empty list.
     */
    public static ArrayList<ImageInfo> getFiles(Context context, QueryType queryType) {
        HashMap<String, ImageInfo> hashMap = new HashMap<>();
        String[] fileColumns = {MediaStore.Files.FileColumns.DATA};
        ArrayList<Uri> extUris = new ArrayList<>();
        if (queryType == QueryType.IMAGE) {
            extUris.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else if (queryType == QueryType.AUDIO) {
            extUris.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        } else if (queryType == QueryType.MOVIES) {
            extUris.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        } else if (queryType == QueryType.IMAGE_AUDIO) {
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            extUris.add(imageUri);
            extUris.add(audioUri);
        } else if (queryType == QueryType.IMAGE_MOVIES) {
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            extUris.add(imageUri);
            extUris.add(videoUri);
        } else if (queryType == QueryType.AUDIO_MOVIES) {
            Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            extUris.add(audioUri);
            extUris.add(videoUri);
        } else if (queryType == QueryType.ALL) {
            Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            extUris.add(audioUri);
            extUris.add(videoUri);
            extUris.add(imageUri);
        }

        for (Uri contentUri : extUris) {
            Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int index = cursor.getColumnIndex(fileColumns[0]);
                    if (index >= 0) {
                        String tmpPath = cursor.getString(index);
                        File tmpFile = new File(tmpPath);
                        File parentFile = tmpFile.getParentFile();
                        if (parentFile != null) {
                            String dirName = parentFile.getName();
                            long dirTime = parentFile.lastModified();
                            String dirPath = parentFile.getAbsolutePath();
                            // Folders are keyed by absolute path, so same-named folders in
                            // different places stay separate, and files from different collections
                            // in one folder share an entry.
                            ImageInfo info = hashMap.get(dirPath);
                            if (info == null) {
                                info = new ImageInfo(dirName, dirPath, dirTime);
                                ArrayList<String> list = info.getFileList();
                                list.add(tmpPath);
                                hashMap.put(dirPath, info);
                            } else {
                                ArrayList<String> list = info.getFileList();
                                list.add(tmpPath);
                            }
                        }
                    }
                }
                cursor.close();
            }
        }

        ArrayList<ImageInfo> result = new ArrayList<>(hashMap.values());
        // An ascending sort on folder time followed by reverse gives descending order, e.g. times
        // 5, 9, 7 end as 9, 7, 5.
        Collections.sort(result, (o1, o2) -> Long.compare(o1.getDirTime(), o2.getDirTime()));
        Collections.reverse(result);
        return result;
    }

    /**
     * One folder found by getFiles: its name, absolute path, lastModified time, and the paths of
     * its media files in cursor order.
     */
    public static class ImageInfo {
        private String dirName;
        private String dirPath;
        private long dirTime;
        private ArrayList<String> fileList = new ArrayList<>();

        public ImageInfo(String dirName, String dirPath, long dirTime) {
            this.dirName = dirName;
            this.dirPath = dirPath;
            this.dirTime = dirTime;
        }

        public String getDirName() {
            return dirName;
        }

        public void setDirName(String dirName) {
            this.dirName = dirName;
        }

        public String getDirPath() {
            return dirPath;
        }

        public void setDirPath(String dirPath) {
            this.dirPath = dirPath;
        }

        public long getDirTime() {
            return dirTime;
        }

        public void setDirTime(long dirTime) {
            this.dirTime = dirTime;
        }

        public ArrayList<String> getFileList() {
            return fileList;
        }

        public void setFileList(ArrayList<String> fileList) {
            this.fileList = fileList;
        }
    }

    /**
     * Picks which MediaStore collections getFiles queries; the combined values query each listed
     * collection in turn.
     */
    public enum QueryType {
        IMAGE, AUDIO, MOVIES, IMAGE_AUDIO, IMAGE_MOVIES, AUDIO_MOVIES, ALL
    }
}
