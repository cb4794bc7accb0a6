// Stand-in for ShareSDK (not served by any registry): only the members this app calls. Sharing and
// sign-in go through the WeChat app, which is not here: every share or sign-in reports an error to
// the PlatformActionListener the caller registered.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * A sharing / sign-in target (WeChat friends or moments). Its actions need the WeChat app, so each
 * one ends in onError on the registered listener, delivered on the main thread.
 */
public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_VIDEO = 6;

    /** Action codes passed to the listener. */
    private static final int ACTION_USER_INFOR = 8;
    /**
     * These codes, ACTION_USER_INFOR above included, are private here. ShareSDK exposes them as
     * public constants of Platform, so callers can compare them with the action a listener
     * receives.
     */
    private static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** No sign-in can succeed here, so there is never a valid authorization. */
    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        // The removeCookie argument is ignored here. ShareSDK, given true, also clears the web
        // cookies of its sign-in pages besides the stored account.
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    private void fail(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action, new IllegalStateException(name + " is not available: the WeChat app is not installed"));
            }
        });
    }

    /** What to share; the stand-in only keeps the values. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private Bitmap imageData;
        private String videoUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
