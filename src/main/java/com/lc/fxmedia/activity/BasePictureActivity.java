/*
 * Base screen for the in-app image picker. It pins the font scale when the context is attached and
 * resets the status bar in onCreate. It also hides the soft keyboard when a touch-down lands
 * outside the focused EditText. Subclasses call setTitleName and wire onBack to their own layouts.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.lc.fxmedia.R;
import com.miretix.utils.DisplayMetricsUtil;
import com.zcx.helper.activity.AppPictureActivity;

/**
 * 内部图像选择器
 */
public abstract class BasePictureActivity extends AppPictureActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(DisplayMetricsUtil.getFixedFontScaleContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty VM policy is built and installed here, which replaces any VM policy set before
        // this point.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, android.R.color.transparent), 0);
    }

    public void setTitleName(String name) {
        // Any exception is swallowed, so a layout without a title_name TextView leaves the title
        // unchanged instead of crashing.
        try {
            ((TextView) findViewById(R.id.title_name)).setText(name);
        } catch (Exception e) {

        }
    }

    public void onBack(View v) {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super afterwards, so
        // the touch still reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. The bounds are strict, so a touch exactly on an edge counts as outside.
     * Example: left 100, top 200, width 300 and height 50 give right 400 and bottom 250; a touch
     * at (150,220) returns false and one at (150,300) returns true. A null or non-EditText view
     * returns false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean hideSoftInput = false;
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)
                hideSoftInput = false;
            else
                hideSoftInput = true;
        }
        return hideSoftInput;
    }
}
