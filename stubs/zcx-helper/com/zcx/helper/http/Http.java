// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.activity.ActivityStack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

/**
 * Settings shared by every request (time-outs, logging) and the loading dialog that requests
 * executed with showProgress = true show from onStart until their result is delivered.
 */
public class Http {

    /** System property naming the server that stands in for every host the app calls. */
    public static final String SERVER_PROPERTY = "fxmedia.server";

    private static final String TAG = "Http";
    private static Http instance;

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "zcx-http-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private OkHttpClient client;
    private int timeout = 10;
    private boolean log;

    private OnStartEndCreateDialog<Object> dialogCreator;
    private Object dialog;
    private Context dialogContext;
    private int progressCount;

    public static synchronized Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        return instance;
    }

    /**
     * Rewrites scheme://HOST/rest to ${fxmedia.server}/HOST/rest when the system property
     * fxmedia.server is set (e.g. http://127.0.0.1:8099); returns the url unchanged otherwise.
     */
    public static String url(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.trim().isEmpty()) {
            return url;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        if (url.startsWith(server + "/")) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        return server + "/" + url.substring(scheme + 3);
    }

    /** Connect, read and write time-out of every request, in seconds. */
    public void allTimeout(int seconds) {
        timeout = seconds;
    }

    public void setIsLog(boolean isLog) {
        log = isLog;
    }

    @SuppressWarnings("unchecked")
    public <D> void setOnStartEndCreateDialog(OnStartEndCreateDialog<D> onStartEndCreateDialog) {
        dialogCreator = (OnStartEndCreateDialog<Object>) onStartEndCreateDialog;
    }

    /** Shows the loading dialog on the activity at the top of the stack. */
    public void show() {
        show(null);
    }

    /** Shows the loading dialog built on the given context (the top activity if null). */
    public void show(final Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(context);
                }
            });
            return;
        }
        Context c = context;
        if (!(c instanceof Activity)) {
            Activity top = ActivityStack.getTopActivity();
            if (top != null || c == null) {
                c = top;
            }
        }
        if (c == null || dialogCreator == null) {
            return;
        }
        if (c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed())) {
            return;
        }
        if (dialog != null && dialogContext == c && (!(dialog instanceof Dialog) || ((Dialog) dialog).isShowing())) {
            return;
        }
        dismissDialog();
        try {
            dialogContext = c;
            dialog = dialogCreator.create(c);
            if (dialog != null) {
                dialogCreator.show(dialog);
            }
        } catch (Exception e) {
            Log.e(TAG, "loading dialog", e);
            dialog = null;
        }
    }

    /** Dismisses the loading dialog, whoever showed it. */
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        progressCount = 0;
        dismissDialog();
    }

    private void dismissDialog() {
        Object d = dialog;
        dialog = null;
        dialogContext = null;
        if (d != null && dialogCreator != null) {
            try {
                dialogCreator.dismiss(d);
            } catch (Exception e) {
                Log.e(TAG, "loading dialog", e);
            }
        }
    }

    /** Main thread: a request that shows progress starts. */
    void startProgress(Context context) {
        progressCount++;
        show(context);
    }

    /** Main thread: a request that shows progress has its result. */
    void endProgress() {
        if (progressCount > 0) {
            progressCount--;
        }
        if (progressCount == 0) {
            dismissDialog();
        }
    }

    synchronized OkHttpClient client(int connect, int read) {
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        return client.newBuilder()
                .connectTimeout(connect, TimeUnit.SECONDS)
                .readTimeout(read, TimeUnit.SECONDS)
                .writeTimeout(Math.max(connect, read), TimeUnit.SECONDS)
                .build();
    }

    int timeout() {
        return timeout;
    }

    void log(String message) {
        if (log) {
            Log.d(TAG, message);
        }
    }

    /** Builds, shows and dismisses the loading dialog. */
    public interface OnStartEndCreateDialog<D> {
        void show(D dialog);

        void dismiss(D dialog);

        D create(Context context);
    }
}
