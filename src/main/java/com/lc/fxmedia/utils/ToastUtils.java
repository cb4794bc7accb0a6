/*
 * Shows short text toasts from any thread by posting each call to the main looper. Null text is
 * ignored.
 */
package com.lc.fxmedia.utils;

import android.os.Handler;
import android.os.Looper;

import com.zcx.helper.util.UtilToast;

/**
 * 全局Toast类，在主线程显示
 */
@SuppressWarnings("unused")
public final class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so UtilToast.show always runs on the UI
     * thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 显示Toast
     *
     * @param text 显示文本
     */
    public static void showShort(CharSequence text) {
        if (null == text) {
            return;
        }
        // The lambda captures text and runs later, after this method has returned.
        MAIN_HANDLER.post(() ->UtilToast.show(text));
    }

    /**
     * 显示Toast
     *
     * @param text 显示文本
     */
    public static void showLong(CharSequence text) {
        if (null == text) {
            return;
        }
        MAIN_HANDLER.post(() -> UtilToast.show(text));
    }
}
