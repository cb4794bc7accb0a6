package com.lc.fxmedia;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a video to the public Movies folder. The work runs on a background thread and every
 * callback arrives on the main thread.
 */
public class VideoDownloader {

    private static final VideoDownloader INSTANCE = new VideoDownloader();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static VideoDownloader getInstance() {
        return INSTANCE;
    }

    public interface DownloadListener {
        void onProgress(int progress);

        void onSuccess(String filePath);

        void onFailed(String errorMessage);
    }

    public void downloadVideo(final String videoUrl, final DownloadListener listener) {
        executor.execute(() -> {
            HttpURLConnection connection = null;
            File file = null;
            try {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IllegalStateException("无法创建保存目录");
                }
                file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
                connection = (HttpURLConnection) new URL(videoUrl).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IllegalStateException("下载失败，状态码" + code);
                }
                long total = connection.getContentLength();
                long done = 0;
                int lastProgress = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            final int progress = (int) (done * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mainHandler.post(() -> listener.onProgress(progress));
                            }
                        }
                    }
                }
                final String path = file.getAbsolutePath();
                mainHandler.post(() -> listener.onSuccess(path));
            } catch (Exception e) {
                if (file != null) {
                    file.delete();
                }
                final String message = e.getMessage() == null ? e.toString() : e.getMessage();
                mainHandler.post(() -> listener.onFailed(message));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
