/*
 * Shows and hides the soft keyboard for a view and keeps the last requested state in one static
 * flag. show and hide update that flag; showKeyBoard and hideKeyBoard call them directly on the
 * main thread and post them to the view from any other thread. setOnVisibilityListener works out
 * the keyboard height from each window layout pass and notifies the listener when it changes. It
 * also saves that height to SharedPreferences, where getKeyboardHeight reads it. setEnterAction
 * links an IME action to a callback and then hides the keyboard.
 */
package com.miretix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class KeyboardUtil {
    /**
     * One flag is shared by every view and activity. It is written by show, hide and the layout
     * listener, so it reflects whichever of these ran last.
     */
    private static boolean isShow;

    /**
     * A click on the view shows the keyboard for it. Key events are forwarded to the callback, and
     * its boolean result decides whether the key is consumed.
     */
    public static void setViewInputListener(final Context context, View view, final ViewInputCallback viewInputCallback) {
        view.setOnClickListener(v -> showKeyBoard(context, v));
        view.setOnKeyListener(viewInputCallback::onKey);
    }

    public static void cancelViewInputListener(View view) {
        view.setOnClickListener(null);
        view.setOnKeyListener(null);
    }

    public static void setOnVisibilityListener(final Activity activity, final OnVisibilityListener onVisibilityListener) {
        VirtualBtnUtil.registerNavBarListener(activity);

        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();

            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();

            //高度差
            int heightDiff = 0;

            int virtualHeight = VirtualBtnUtil.getNavigationBarHeight();
            // The keyboard height is the root height minus the bottom of the visible frame minus
            // the navigation bar. For example, a root of 2000, a bottom of 1100 and a bar of 100
            // give 800.
            heightDiff = screenHeight - r.bottom - virtualHeight;
            // The decor view's tag holds the previous difference as a string. On the first layout
            // the tag is null, so the value is only recorded, and listeners fire only when the
            // difference changes.
            if (decorView.getTag() != null && Integer.parseInt(String.valueOf(decorView.getTag())) != heightDiff) {
                // More than a fifth of the screen counts as the keyboard being open. With a 2000
                // root the limit is 400, so 800 means shown and 0 means hidden.
                if (heightDiff > screenHeight / 5) {
                    isShow = true;

                    if (onVisibilityListener != null)
                        onVisibilityListener.onKeyboardShow(heightDiff);

                    // Uses the same preferences file and key that getKeyboardHeight reads.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("keyboardHeight", Context.MODE_PRIVATE).edit();
                    editor.putInt("keyboardHeight", heightDiff).apply();
                } else {
                    isShow = false;
                    if (onVisibilityListener != null)
                        onVisibilityListener.onKeyboardHide();
                }
            }
            decorView.setTag(String.valueOf(heightDiff));
        });
    }

    public static void toggleKeyboard(Context context, View view) {
        // Decides from the shared static flag, which may have been set for a different view.
        if (isShow()) {
            hide(context, view);
        } else {
            show(context, view);
        }
    }

    public static void showKeyBoard(final Context context, final View view) {
        // The view and the input method may only be touched on the main thread, so calls from
        // other threads are posted to the view.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(context, view);
        } else {
            view.post(() -> show(context, view));
        }
    }

    public static void hideKeyBoard(final Context context, final View view) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            hide(context, view);
        } else {
            view.post(() -> hide(context, view));
        }
    }

    private static void show(Context context, View view) {
        isShow = true;
        // The view is made focusable and given focus before showSoftInput, because the input
        // method opens for the view that has focus.
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    private static void hide(Context context, View view) {
        isShow = false;
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the view's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static boolean isShow() {
        return isShow;
    }

    public static int getKeyboardHeight(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("keyboardHeight", Context.MODE_PRIVATE);
        // Returns 0 until the layout listener has seen the keyboard open at least once.
        int height = sharedPreferences.getInt("keyboardHeight", 0);

        return height;
    }

    /**
     * enterDrawableRes is used both as the IME options and as the action id to match, so it must
     * be an IME action value. The callback runs before the keyboard is hidden. It must not be
     * null, and returning false leaves the default editor handling in place.
     */
    public static void setEnterAction(EditText editText, int enterDrawableRes, TextView.OnEditorActionListener onEditorActionListener) {
        editText.setImeOptions(enterDrawableRes);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == enterDrawableRes) {
                onEditorActionListener.onEditorAction(v, actionId, event);
                hideKeyBoard(editText.getContext(), editText);
            }
            return false;
        });
    }

    public interface OnVisibilityListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }

    public interface ViewInputCallback {
        boolean onKey(View v, int keyCode, KeyEvent event);
    }
}
