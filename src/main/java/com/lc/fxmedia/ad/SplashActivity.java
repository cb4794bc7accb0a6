/*
 * Shows a full-screen splash ad sized to the display, then moves the user on. The ad listener
 * shows the ad in flSplash once it has loaded. onError, onClick and onClose all call jump, which
 * lets login run only once. login opens the login screen after a review-mode refresh when a stored
 * token is empty, and otherwise starts the IM login. The ad is destroyed together with the
 * activity.
 */
package com.lc.fxmedia.ad;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import cj.mobile.CJSplash;
import cj.mobile.listener.CJSplashListener;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.utils.ReviewModeManager;

/**
 * 开屏
 */

public class SplashActivity extends BaseActivity {

    private FrameLayout flSplash;
    private int mTotalTime = 3000;
    private boolean mJumped;
    /**
     * One ad instance is shared by loadAd, by showAd in onLoad and by destroy in onDestroy.
     */
    CJSplash splash = new CJSplash();

    public boolean isBarDarkFont() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Log.e("BeiZisDemo","onCreate+++");
        flSplash = findViewById(R.id.adsFl);
        loadSplash(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
    }

    private boolean isDecideToShow() {
        return true;
    }

    /**
     * 加载开屏广告
     */
    private void loadSplash(int mWidth, int mHeight) {
        // Start time for the onLoad log line, which prints the milliseconds elapsed since the
        // request.
        long timeStart = System.currentTimeMillis();
        Log.e("广告请求日志：", "开屏调用start");
        splash.loadAd(this, "YOUR_SPLASH_AD_ID", mWidth, mHeight, new CJSplashListener() {
            //广告展示回调
            @Override
            public void onShow() {
                Log.e("ly_ad", "onShow");
            }

            @Override
            public void onError(String id, String failResult) {
                long endTime = System.currentTimeMillis();
                Log.e("ly_ad", "onError");
                // A failed load still calls jump, so the user does not stay on the splash screen.
                jump();
            }

            @Override
            public void onLoad() {
                Log.e("ly_ad", "onLoad");
                Log.e("广告请求日志：", "开屏回调onLoad,time:" + (System.currentTimeMillis() - timeStart));
                splash.showAd(SplashActivity.this,flSplash);
            }

            //广告点击回调
            @Override
            public void onClick() {
                Log.e("ly_ad", "onClick");
                jump();
            }

            //广告关闭回调
            @Override
            public void onClose() {
                Log.e("ly_ad", "onClose");
                jump();
            }
        });
    }

    private void jump() {
        // A click followed by a close would call jump twice; the flag turns every call after the
        // first into a no-op.
        if (mJumped) return;
        mJumped = true;
        login();
    }


    private void login() {
        // Both tokens must be non-empty to skip the login screen; otherwise the login activity
        // opens, and this one finishes, only when ReviewModeManager.refresh calls back.
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken()) || TextUtils.isEmpty(BaseApplication.basePreferences.getRongToken())) {
            ReviewModeManager.refresh(() -> {
                startVerifyActivity(NewLoginActivity.class);
                finish();
            });
        } else {
            IMController.login(this);
        }
    }


    @Override
    protected void onDestroy() {
        splash.destroy();
        super.onDestroy();
    }

    //禁用返回键和Home键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key codes return true, so they are consumed here and not passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
