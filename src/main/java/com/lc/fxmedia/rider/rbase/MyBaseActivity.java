/*
 * Base Activity for these screens. It wraps the base context with a fixed font scale, sets a
 * StrictMode VM policy and makes the status bar transparent with light-mode styling. It also
 * exposes small helpers for reading trimmed TextView text and setting a title view. activity is
 * assigned in onCreate, so it is null before that callback.
 */
package com.lc.fxmedia.rider.rbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.lc.fxmedia.R;
import com.miretix.utils.DisplayMetricsUtil;
import com.zcx.helper.activity.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class MyBaseActivity extends AppActivity {

    protected Activity activity;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(DisplayMetricsUtil.getFixedFontScaleContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        StatusBarUtil.setLightMode(this);

        StatusBarUtil.setColor(this, ContextCompat.getColor(MyBaseActivity.this,android.R.color.transparent),0);
    }

    /**
     * Builds placeholder strings. Concatenation runs left to right, so i = 0 yields "i= 01" and i
     * = 2 yields "i= 21".
     */
    public List<String> getLists(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add("i= " + i + 1);
        }
        return list;
    }

    /**
     * Returns the trimmed text, or an empty string when the text is only whitespace.
     */
    public String getText(TextView textView) {
        return textView.getText().toString().trim().length() == 0
                ? "" : textView.getText().toString().trim();
    }

    public void setTitleName(String str) {
        // If the layout has no R.id.title_name view, findViewById gives null and the resulting
        // exception is swallowed, so the call does nothing.
        try {
            TextView mTitle = (TextView) findViewById(R.id.title_name);
            mTitle.setText(str);
        } catch (Exception e) {

        }
    }

    public String getUID() {
        return "";
    }


}
