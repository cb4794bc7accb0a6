/*
 * Handles back-key double-press exit, long key presses, fast-click filtering and
 * single-versus-double click detection on one shared instance obtained through build(tag). The
 * instance's Handler is created on the thread that calls build, which therefore needs a Looper,
 * and it runs every delayed reset. The two isExit overloads share the same isExit flag. Because
 * clickOneOrTwo clears all pending callbacks on that Handler, it also cancels a pending exit-flag
 * reset.
 */
package com.miretix.utils;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * 关于点击事件的一些处理
 */

public class ClickUtil {

    private static ClickUtil instance;
    private Handler mHandler = new Handler();
    /**
     * 是否已在2秒内按过一次返回键
     */
    private boolean isExit;

    /**
     * clickOneOrTwo中累计的点击次数
     */
    private int clickSum = 0;
    private long lastClickTime;
    private ClickSumListener listener;
    /**
     * tag is static and starts at 0; a new instance is created on the first call or when
     * currentTag differs from the last tag passed in.
     */
    private static int tag;
    private boolean isLongClickFinish;

    private ClickUtil() {
    }

    /**
     * @return 与tag对应的实例，tag变化时重新创建
     */
    public static ClickUtil build(int currentTag) {
        // Any change of tag discards the old instance, losing its exit flag, click count, listener
        // and last click time.
        if (instance == null || tag != currentTag) {
            instance = new ClickUtil();
            tag = currentTag;
        }
        return instance;
    }

    /**
     * 针对于mainActivity 2秒内按两下退出app
     *
     * @param keyCode
     * @return
     */
    public boolean isExit(Activity context, int keyCode) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                ToastUtil.Toast(context, "再次点击退出");
                // Back presses within 2000 ms of the first reach the else branch. After that the
                // delayed runnable clears the flag, and the next press only shows the toast again.
                mHandler.postDelayed(() -> isExit = false, 2000);
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    context.finishAndRemoveTask();
                } else {
                    context.finish();
                }
                context.finishAffinity();
            }
            // Returning true for every back press tells the caller the key was handled.
            return true;
        }

        return false;
    }


    /**
     * 2秒内按两下返回键，第一次回调单击，第二次回调双击
     *
     * @param keyCode
     * @return
     */
    public boolean isExit(int keyCode, ClickSumListener mListener) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                if (mListener != null) {
                    mListener.onSingleClick();
                }
                mHandler.postDelayed(() -> isExit = false, 2000);
            } else {
                if (mListener != null) {
                    mListener.onDoubleClick();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 长按事件
     *
     * @param event       KeyEvent event
     * @param longPressMs 长按的重复次数
     * @return (LONG_CLICK_START =0, LONG_CLICK_ING=-1, LONG_CLICK_FINISH=1, 长按完成后=-999)
     */
    public int longClick(KeyEvent event, int longPressMs) {
        int state;
        // longPressMs is compared with the key repeat count, not with a time. With 20, repeat 0
        // gives START, repeats 1–19 give ING and repeat 20 gives FINISH. Later repeats and the
        // key-up then give -999 until a fresh press, while a key-up before the finish gives ING.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {//第一次按下时
            state = LONG_CLICK_START;
            isLongClickFinish = false;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == longPressMs) {// 长按完成
            state = LONG_CLICK_FINISH;
            isLongClickFinish = true;
        } else if (isLongClickFinish) {
            state = -999;
        } else {// 长按执行中
            state = LONG_CLICK_ING;
        }
        return state;
    }

    public static final int LONG_CLICK_START = 0;
    public static final int LONG_CLICK_ING = -1;
    public static final int LONG_CLICK_FINISH = 1;


    /**
     * 判断是否是快速点击
     *
     * @return 快速点击返回true, 否则false
     */
    public boolean isFastClick(int timeInterval) {
        long time = System.currentTimeMillis();
        boolean isFastClick;
        // lastClickTime only moves on accepted clicks, so the interval is measured from the last
        // accepted one. With 500 ms, clicks at 0, 300 and 600 return false, true and false.
        // Math.abs also treats a clock set back within the interval as a fast click.
        if (Math.abs(time - lastClickTime) < timeInterval) {
            isFastClick = true;
        } else {
            lastClickTime = time;
            isFastClick = false;
        }
        return isFastClick;
    }

    /**
     * 该方法  直到300毫秒后才会回调单击且  targetView不能添加点击事件
     * 判断是单击事件还是双击事件
     *
     * @param targetView 点击控件， 若为null则表示通过调用clickOneOrTwo(null)  判断单击或者双击
     * @param listener   点击监听
     */
    public void clickOneOrTwo(View targetView, ClickSumListener listener) {

        // Clearing pending callbacks cancels the 300 ms single-click timer when a second click
        // arrives.
        mHandler.removeCallbacksAndMessages(null);

        // Only the first listener and view are installed. Later calls keep the stored listener and
        // ignore the one passed in.
        if (this.listener == null) {
            this.listener = listener;
            if (targetView != null)
                targetView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        clickSum++;
                        clickOneOrTwo(view, ClickUtil.this.listener);
                    }
                });
        }

        // With a view, the installed click handler has already incremented clickSum before calling
        // back in. Without one, each direct call counts as a click.
        if (targetView == null)
            clickSum++;

        // The first click waits 300 ms for a second one. A second click inside that time has
        // already cancelled the timer, so onDoubleClick fires at once.
        if (clickSum == 1) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickSum = 0;
                    if (ClickUtil.this.listener != null)
                        ClickUtil.this.listener.onSingleClick();
                }
            }, 300);

        } else if (clickSum == 2) {
            clickSum = 0;
            if (this.listener != null)
                this.listener.onDoubleClick();
        }

    }

    /**
     * 长按屏蔽点击事件(长按状态为up不能回调到targetView的setOnClickListener)
     *
     * @param targetView
     * @param listener
     */
    public void setOnClickListener(View targetView, View.OnClickListener listener) {
        if ( listener == null) {
            targetView.setOnTouchListener(null);
        } else {
            targetView.setOnTouchListener(new View.OnTouchListener() {
                private long downTime;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downTime = System.currentTimeMillis();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A touch held for less than 200 ms counts as a click. Returning false
                        // lets the view process the events as well.
                        if (System.currentTimeMillis() - downTime < 200) {
                            listener.onClick(v);
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Callbacks used by both clickOneOrTwo and isExit(int, ClickSumListener).
     */
    public interface ClickSumListener {
        void onSingleClick();

        void onDoubleClick();
    }
}
