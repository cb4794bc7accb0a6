/*
 * Shows one indefinite Snackbar at a time, pinned just below the status bar, with an inflated
 * custom layout as its content. The static currSnackBar holds the last bar shown, so show can
 * dismiss it first and dismiss can hide it from anywhere. Because the duration is
 * LENGTH_INDEFINITE, a bar stays on screen until dismiss or the next show removes it.
 */
package com.lc.fxmedia.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.miretix.utils.StatusBarUtil;

public class SnackBarUtil {

    private static Snackbar currSnackBar;

    /**
     * Returns null instead of a bar if any step throws; the error message is only logged.
     */
    public static Snackbar show(Activity act, View parentView, String title, String tip) {
        try {
            SnackBarUtil.dismiss();
            // The text is left empty because the title and tip come from the inflated layout added
            // below.
            Snackbar snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_INDEFINITE);
            if (Build.VERSION.SDK_INT >= 21) {
                snackbar.getView().setElevation(500);
            }
            // A transparent background and zero padding leave only the custom layout visible.
            snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
            snackbar.getView().setPadding(0, 0, 0, 0);
            //设置snackContainer的布局位置
            Snackbar.SnackbarLayout snackContainer = (Snackbar.SnackbarLayout) snackbar.getView();
            FrameLayout.LayoutParams snackContainerLP = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            snackContainerLP.gravity = Gravity.CENTER | Gravity.TOP;
            // Offsetting the top margin by the status bar height keeps the bar from sliding under
            // it.
            snackContainerLP.topMargin = StatusBarUtil.getStatusBarHeight(act);
            snackContainer.setLayoutParams(snackContainerLP);
            //加载自己的布局
            View selfContentView = LayoutInflater.from(act).inflate(R.layout.snack_bar_layout, null);
            TextView tvTitle = (TextView) selfContentView.findViewById(R.id.snacl_bar_title);
            tvTitle.setText(title);
            TextView tvTip = (TextView) selfContentView.findViewById(R.id.snacl_bar_tip);
            // Long tips are cut to three lines.
            tvTip.setMaxLines(3);
            tvTip.setText(tip);
            snackContainer.addView(selfContentView);
            // The bar is recorded before show() so a later dismiss() call can reach it.
            currSnackBar = snackbar;
            snackbar.show();
            return snackbar;
        } catch (Exception error) {
            Log.e("SnackBarUtil", "" + error.getMessage());
            return null;
        }
    }

    public static void dismiss() {
        if (currSnackBar != null) {
            currSnackBar.dismiss();
            currSnackBar = null;
        }
    }
}
