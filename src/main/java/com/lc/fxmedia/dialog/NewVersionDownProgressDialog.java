/*
 * Shows a download progress dialog that cannot be cancelled and can be driven from any thread.
 * Progress calls are throttled and posted to the main thread. The latest accepted values are also
 * cached so that onCreate, which runs on first show, can restore them if progress arrived before
 * the views were bound. show and dismiss re-post themselves to the main thread, skip showing for a
 * finishing activity and tolerate a window that is already detached.
 */
package com.lc.fxmedia.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;

import java.text.DecimalFormat;

public class NewVersionDownProgressDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Written by setCurrentProgress, possibly off the main thread, and read in onCreate on the
     * main thread.
     */
    private volatile int latestCurrSize, latestMaxSize;

    ProgressBar mBar;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    long lastTime = 0;

    TextView mTvTitle;
    Button mBtHide;

    Context context;

    public NewVersionDownProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_update_version_progress);
        ButterKnife.bind(this);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        int width = size.x;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 80% of the full physical display width, e.g. 1080 px becomes 864 px.
        lp.width = (int) (width * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setCanceledOnTouchOutside(false);
        // Back and outside taps are both disabled, so the close button, which leads to onClick and
        // dismiss, is the way to close it from the UI.
        setCancelable(false);
        mTvTitle.setText("下载进度:0%");
        mBar.setProgress(0);

        // Restores progress accepted before the views existed; the updates posted back then were
        // skipped because the views were still null.
        if (latestMaxSize > 0) {
            updateProgressUi(latestMaxSize, latestCurrSize);
        }
    }

    @Override
    public void show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::show);
            return;
        }
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            // Adding a window for a finishing or destroyed activity fails, so show does nothing in
            // that case.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::dismiss);
            return;
        }
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Log.w("NewVersionDialog", "Window already detached", e);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setCurrentProgress(int maxSize, int currSize) {
        // A max of zero or less would divide by zero in the percentage, so such calls are dropped.
        if (maxSize <= 0) return;
        long currentTimeMillis = SystemClock.elapsedRealtime();
        long timeDiff = currentTimeMillis - lastTime;
        // Only calls more than 200 ms after the last accepted one pass. With an accepted call at
        // 1000 ms, a call at 1150 ms is dropped (150) and one at 1250 ms passes (250). A dropped
        // call updates neither the cache nor the UI.
        if (timeDiff > 200) {
            lastTime = currentTimeMillis;
            latestMaxSize = maxSize;
            latestCurrSize = currSize;
            mainHandler.post(() -> updateProgressUi(maxSize, currSize));
        }

    }

    private void updateProgressUi(int maxSize, int currSize) {

        // The views stay null until onCreate binds them, so early posted updates are skipped here.
        if (maxSize > 0 && mBar != null && mTvTitle != null) {
            mBar.setMax(maxSize);
            mBar.setProgress(currSize);
            DecimalFormat df = new DecimalFormat("#.0");
            // Float division avoids integer truncation. For example, 512 of 2048 gives 25.0, which
            // the "#.0" pattern formats as "25.0", shown as "下载进度:25.0%".
            String format = df.format((float) currSize / (float) maxSize * 100);
            String string = "下载进度:" + format + "%";
            mTvTitle.setText(string);
        }
    }

}
