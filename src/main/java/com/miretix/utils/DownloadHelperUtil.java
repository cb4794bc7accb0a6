/*
 * Downloads a URL through DownloadManager into the public Downloads directory. setFileInfo must be
 * called before down(), which enqueues the request and then polls its status once a second on a
 * Timer thread. The poller sends codes to a Handler on the main looper, which turns them into
 * OnUpdateProgress callbacks. downloadManager, downloadId, timerTask and the callback are fields
 * shared by these steps, so an instance follows one download at a time.
 */
package com.miretix.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 基于DownloadManager的文件下载工具，下载到公共Download目录并回调进度
 */
public class DownloadHelperUtil {
  /**
   * Each entry becomes a request header; null or empty means no extra headers are sent.
   */
  private HashMap<String, String> headerMap;
  private DownloadManager downloadManager;
  private OnUpdateProgress onUpdateProgress;
  private String fileName, fileDesc;
  /**
   * Set by enqueue. The poller uses it to query status, and the handler uses it to fetch the final
   * Uri.
   */
  private long downloadId;

  public DownloadHelperUtil addRequestHeader(HashMap<String, String> headerMap) {
    this.headerMap = headerMap;
    return this;
  }

  public DownloadHelperUtil setFileInfo(String fileName, String fileDesc) {
    this.fileName = fileName;
    this.fileDesc = fileDesc;
    return this;
  }

  /**
   * The callback is stored before the fileName check, and the method throws if no name was set. If
   * a file of that name already exists in Downloads, onSuccess is called at once on the caller's
   * thread and nothing is downloaded.
   */
  public void down(Context context, String url, OnUpdateProgress onUpdateProgress)
      throws Exception {
    this.onUpdateProgress = onUpdateProgress;
    if (TextUtils.isEmpty(fileName)) {
      throw new Exception("请调用setFileInfo()传入相关信息");
    }
    String rootPath = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    File outputFile = new File(rootPath, fileName);
    if (outputFile.exists()) {
      if (onUpdateProgress != null) {
        onUpdateProgress.onSuccess(getUriForFile(context, outputFile));
      }
      return;
    }
    Uri uri = Uri.parse(url);
    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    DownloadManager.Request request = new DownloadManager.Request(uri);
    if (headerMap != null && headerMap.size() > 0) {
      for (String key : headerMap.keySet()) {
        request.addRequestHeader(key, headerMap.get(key));
      }
    }
    // Mobile and Wi-Fi are both allowed, and roaming is permitted.
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
    request.setAllowedOverRoaming(true);
    // 通知
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setTitle(fileName);
    if (!TextUtils.isEmpty(fileDesc)) {
      request.setDescription(fileDesc);
    }
    // 设置可以在downloadManager ui可见
    // 下载完可以使用Android系统media scanner 扫描到
    // 保存到公共Download目录
    request.setVisibleInDownloadsUi(true);
    request.allowScanningByMediaScanner();
    // The destination uses the same directory and name as the existence check above, so a later
    // call with the same name takes the early-success path.
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
    downloadId = downloadManager.enqueue(request);
    refreshDownProgress();
  }

  private Uri getUriForFile(Context context, File file) {
    if (context == null || file == null) {
      throw new NullPointerException();
    }
    Uri uri;
    if (Build.VERSION.SDK_INT >= 24) {
      // From API 24 a content Uri is built through FileProvider, with an authority made from the
      // package name plus a fixed suffix; a provider with that authority must be declared, or
      // FileProvider throws. Earlier versions use a file Uri.
      uri = FileProvider.getUriForFile(context, String.format("%s.miretix_share_file_provider", context.getPackageName()), file);
    } else {
      uri = Uri.fromFile(file);
    }
    return uri;
  }

  private void refreshDownProgress() {
    Timer timer = new Timer();
    // The task first runs after 1000 ms and then every 1000 ms on the Timer's thread. It is stored
    // in the timerTask field so run() can cancel itself.
    timer.schedule(timerTask = new TimerTask() {
      @Override
      public void run() {
        DownloadManager.Query query = new DownloadManager.Query();
        Cursor cursor = downloadManager.query(query.setFilterById(downloadId));
        if (cursor != null && cursor.moveToFirst()) {
          int soFar = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
          int total = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
          if (soFar != -1 && total != -1) {
            long totalBytes = cursor.getLong(total);
            // 总大小未知时不计算进度
            if (totalBytes > 0) {
              // Multiplying before dividing keeps integer precision. Example: 512 of 2048 bytes
              // gives 51200 / 2048, which is 25. An unknown total, 0 or less, sends no progress.
              int per = (int) (cursor.getLong(soFar) * 100 / totalBytes);
              Message message = new Message();
              message.what = 1;
              message.obj = per;
              handler.sendMessage(message);
            }
          }
          // The column index variable is reused for the status column.
          soFar = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
          if (soFar != -1) {
            // Success sends code 0 and failure sends code -1, and both stop the polling. Any other
            // status keeps the timer running.
            if (cursor.getInt(soFar) == DownloadManager.STATUS_SUCCESSFUL) {
              Message message = new Message();
              message.what = 0;
              handler.sendMessage(message);
              timerTask.cancel();
            }
            //下载失败
            else if (cursor.getInt(soFar) == DownloadManager.STATUS_FAILED) {
              Message message = new Message();
              message.what = -1;
              handler.sendMessage(message);
              timerTask.cancel();
            }
          }
          //关闭cursor
          cursor.close();
        } else if (cursor != null) {
          // 下载记录已不存在（例如被用户删除）
          cursor.close();
          // An empty cursor means no row exists for downloadId, so an error is sent and polling
          // stops. A null cursor does nothing, and polling continues.
          Message message = new Message();
          message.what = -1;
          handler.sendMessage(message);
          timerTask.cancel();
        }
      }
    }, 1000, 1000);
  }

  /**
   * Posting to the main looper makes the callbacks run on the UI thread even though the polling
   * runs on the Timer thread. Code 1 carries a percent in obj, code 0 fetches the Uri from
   * DownloadManager, and any other code reports an error.
   */
  private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
    // 相应的处理
    if (message.what == 1) {
      int per = (int) message.obj;
      if (onUpdateProgress != null) {
        onUpdateProgress.onLoading(per);
      }
    } else if (message.what == 0) {
      Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
      if (onUpdateProgress != null) {
        onUpdateProgress.onSuccess(uri);
      }
    } else {
      if (onUpdateProgress != null) {
        onUpdateProgress.onError();
      }
    }
    return false;
  });
  /**
   * Assigned inside refreshDownProgress when the task is scheduled.
   */
  private TimerTask timerTask;

  /**
   * Callbacks that arrive through the handler run on the main thread. The early onSuccess from
   * down() for an existing file runs on whichever thread called down().
   */
  public interface OnUpdateProgress {
    void onLoading(int percent);

    void onSuccess(Uri uri);

    void onError();
  }
}
