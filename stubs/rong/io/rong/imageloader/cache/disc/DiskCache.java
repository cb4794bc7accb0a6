// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imageloader.cache.disc;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

/** Files of loaded images, one per image uri, in the directory given at creation. */
public class DiskCache {
    private final File dir;

    public DiskCache(File dir) {
        this.dir = dir;
    }

    /** The cached file of that uri, or null when it has not been loaded yet. */
    public File get(String imageUri) {
        File file = fileFor(imageUri);
        return file.exists() ? file : null;
    }

    public File fileFor(String imageUri) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(imageUri).getBytes("UTF-8"));
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            return new File(dir, String.valueOf(String.valueOf(imageUri).hashCode()));
        }
    }
}
