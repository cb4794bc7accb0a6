// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.imageloader.cache.disc.DiskCache;
import io.rong.imageloader.core.assist.FailReason;
import io.rong.imageloader.core.assist.ImageSize;
import io.rong.imageloader.core.listener.ImageLoadingListener;
import io.rong.imageloader.core.listener.ImageLoadingProgressListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads an image (http(s), file, content or plain path) on a background thread into a disk cache
 * file, decodes it and hands the bitmap to the listener on the main looper.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private OkHttpClient http;
    private Context context;
    private DiskCache diskCache;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * A null configuration is silently ignored here, where the library throws
     * IllegalArgumentException.
     */
    public synchronized void init(ImageLoaderConfiguration configuration) {
        if (context == null && configuration != null) {
            context = configuration.context;
            diskCache = new DiskCache(new File(context.getCacheDir(), "image_cache"));
        }
    }

    public void clearMemoryCache() {
        memory.evictAll();
    }

    /**
     * Before init this stub falls back to a folder under java.io.tmpdir and still loads images
     * (only content URIs fail); the library throws IllegalStateException when it is used
     * uninitialised.
     */
    public synchronized DiskCache getDiskCache() {
        if (diskCache == null) {
            diskCache = new DiskCache(new File(System.getProperty("java.io.tmpdir"), "image_cache"));
        }
        return diskCache;
    }

    public void loadImage(String uri, ImageLoadingListener listener) {
        loadImage(uri, null, DisplayImageOptions.createSimple(), listener, null);
    }

    /**
     * targetSize, imageScaleType, considerExifParams and cacheOnDisk are ignored here, so images
     * always decode at full size; the library samples them down towards the target size.
     */
    public void loadImage(final String uri, ImageSize targetSize, DisplayImageOptions options,
                          final ImageLoadingListener listener, final ImageLoadingProgressListener progressListener) {
        final DisplayImageOptions opts = options == null ? DisplayImageOptions.createSimple() : options;
        if (listener != null) {
            listener.onLoadingStarted(uri, null);
        }
        Bitmap cached = uri == null ? null : memory.get(uri);
        if (cached != null) {
            if (listener != null) {
                listener.onLoadingComplete(uri, null, cached);
            }
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Throwable error = null;
                try {
                    File file = fetch(uri, progressListener);
                    BitmapFactory.Options decode = new BitmapFactory.Options();
                    decode.inPreferredConfig = opts.bitmapConfig;
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), decode);
                    if (bitmap == null) {
                        error = new IOException("not an image: " + uri);
                    } else if (opts.cacheInMemory) {
                        memory.put(uri, bitmap);
                    }
                } catch (Throwable t) {
                    error = t;
                }
                final Bitmap result = bitmap;
                final Throwable failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (failure != null) {
                            listener.onLoadingFailed(uri, null, new FailReason(failure));
                        } else {
                            listener.onLoadingComplete(uri, null, result);
                        }
                    }
                });
            }
        });
    }

    /** Local sources are read in place; remote and content ones are copied into the disk cache. */
    private File fetch(final String uri, final ImageLoadingProgressListener progress) throws IOException {
        if (uri == null) {
            throw new IOException("no uri");
        }
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            File file = new File(scheme == null ? uri : parsed.getPath());
            if (!file.exists()) {
                throw new IOException("missing file " + uri);
            }
            return file;
        }
        File target = getDiskCache().fileFor(uri);
        if (target.exists() && target.length() > 0) {
            return target;
        }
        File part = new File(target.getPath() + ".part");
        InputStream in;
        long total = -1;
        Response response = null;
        if ("content".equals(scheme) || "android.resource".equals(scheme)) {
            if (context == null) {
                throw new IOException("image loader not initialised");
            }
            in = context.getContentResolver().openInputStream(parsed);
        } else {
            synchronized (this) {
                if (http == null) {
                    http = new OkHttpClient();
                }
            }
            response = http.newCall(new Request.Builder().url(uri).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                throw new IOException("HTTP " + response.code() + " for " + uri);
            }
            total = body.contentLength();
            in = body.byteStream();
        }
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(part);
        try {
            byte[] buffer = new byte[8192];
            int read;
            int done = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (progress != null) {
                    final int current = done;
                    final int size = (int) total;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.onProgressUpdate(uri, null, current, size);
                        }
                    });
                }
            }
        } finally {
            out.close();
            in.close();
            if (response != null) {
                response.close();
            }
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot store " + uri);
        }
        return target;
    }
}
