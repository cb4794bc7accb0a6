/*
 * Base for the app's dialogs. The one-argument constructor applies the Dialog theme and bottom
 * animation, and both constructors allow cancelling on an outside touch. Layouts set through
 * setContentView go through the screen-scaling helper, onCreate widens the window to the display
 * width, dismiss can be called from any thread, and setBroad sends a user-state event over
 * EventBus.
 */
package com.lc.fxmedia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.UserInfo;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class BaseDialog extends Dialog {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
        getWindow().setWindowAnimations(R.style.AnimBottom);
        setCanceledOnTouchOutside(true);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        // A call from another thread reposts this same method to the main looper and returns, so
        // the real dismiss only runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::dismiss);
            return;
        }
        // A dialog that is not showing is skipped, and a window that is already detached is logged
        // rather than thrown.
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Log.w("BaseDialog", "Window already detached", e);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The MATCH_PARENT width is replaced by the display's pixel width, for example 1080 on a
        // 1080-pixel-wide screen, while the height stays WRAP_CONTENT.
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.width = width;
        window.setAttributes(lp);

        ButterKnife.bind(window, this);
    }

    /**
     * Posts a UserInfo with state 2 and the stored token to the default EventBus.
     */
    public void setBroad() {
        UserInfo userInfo = new UserInfo();
        userInfo.state = 2;
        userInfo.token = BaseApplication.basePreferences.getToken();
        EventBus.getDefault().post(userInfo);
    }
}
