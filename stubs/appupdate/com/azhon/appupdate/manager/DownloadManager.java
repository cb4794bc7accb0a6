// Stand-in for the appupdate library com.azhon.appupdate (not served by any registry): only the members this app calls.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Download and install of a new app version. Installing another app build can't happen here, so
 * download() says so instead of starting.
 */
public final class DownloadManager {
    private static DownloadManager instance;

    private final Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** Icon of the progress notification. */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Only logs and toasts here, unlike the appupdate library, which downloads the APK in a
     * service and prompts to install it.
     */
    public void download() {
        Log.w("AppUpdate", "update download not available here: " + apkUrl + " -> " + apkName);
        Toast.makeText(context, "无法下载更新", Toast.LENGTH_SHORT).show();
    }
}
