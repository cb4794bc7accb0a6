/*
 * Keeps one ACache per cache folder in a static map, and every read, write and delete on an
 * instance runs under that instance's lock, so calls for the same folder within the process never
 * overlap. Each key maps to one file named by the URL-encoded key, and getKeys decodes those names
 * back. Texts are stored as UTF-8 bytes and objects by Java serialisation, both in one namespace,
 * so a key must be read with the getter that matches how it was written.
 */
package com.miretix.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A small key-value store on disk: one folder per cache name under the app's cache folder, one
 * file per key. Values are texts or serialised objects.
 */
public class ACache {

    private static final String TAG = "ACache";
    /**
     * Keyed by the folder's absolute path, so two cache names that resolve to the same folder
     * share one instance; guarded by the static synchronized get.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // A folder that cannot be made is only logged; later writes then fail inside write or put,
        // where they are logged and dropped.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
        }
    }

    /**
     * The cache named cacheName; the same object for the same folder.
     */
    public static synchronized ACache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        String key = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    public synchronized void put(String key, String value) {
        // Storing null removes the key instead of writing an empty file.
        if (value == null) {
            remove(key);
            return;
        }
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        File file = file(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            Log.e(TAG, "put " + key, e);
            // A failed serialisation can leave a partly written file; deleting it makes the key
            // read as absent rather than as a broken object.
            file.delete();
        }
    }

    /**
     * The text kept under key, or null.
     */
    public synchronized String getAsString(String key) {
        byte[] bytes = read(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * The object kept under key, or null when there is none or it cannot be read back.
     */
    public synchronized Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Any failure is caught and turned into null, including a text value written by the
            // other put and a class that no longer matches the stored bytes.
            return in.readObject();
        } catch (Exception e) {
            Log.w(TAG, "getAsObject " + key + ": " + e);
            return null;
        }
    }

    /**
     * All keys, sorted.
     */
    public synchronized ArrayList<String> getKeys() {
        ArrayList<String> keys = new ArrayList<>();
        // list returns null when the folder is missing or cannot be read, and that gives an empty
        // list.
        String[] names = dir.list();
        if (names != null) {
            for (String name : names) {
                try {
                    // Reverses the encoding done in file: the name a%2Fb+c gives back the key a/b
                    // c.
                    keys.add(URLDecoder.decode(name, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    keys.add(name);
                }
            }
        }
        // Sorted on the decoded keys, not on the file names.
        Collections.sort(keys);
        return keys;
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Each file is deleted on its own, and the result is not checked.
                f.delete();
            }
        }
    }

    private File file(String key) {
        try {
            // URL encoding makes any key a single file name: slashes and spaces are escaped, so
            // a/b c becomes a%2Fb+c inside this folder and not a subfolder.
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return new File(dir, String.valueOf(key.hashCode()));
        }
    }

    private void write(String key, byte[] bytes) {
        File file = file(key);
        // FileOutputStream truncates an existing file, so a put replaces the old value.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            Log.e(TAG, "put " + key, e);
            file.delete();
        }
    }

    private byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length, and the loop keeps reading until it is
            // full because one read may return fewer bytes than asked.
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            while (offset < bytes.length) {
                int n = in.read(bytes, offset, bytes.length - offset);
                if (n < 0) {
                    break;
                }
                offset += n;
            }
            return bytes;
        } catch (IOException e) {
            Log.e(TAG, "get " + key, e);
            return null;
        }
    }
}
