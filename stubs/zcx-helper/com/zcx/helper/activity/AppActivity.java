// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.bound.BoundViewHelper;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Activity base (AppCompat, as the app theme is an AppCompat one). Content views are scaled by
 * ScaleScreenHelperFactory and their @BoundView fields filled; setContentViewAsy sets the layout
 * and then calls onAsyLayoutInit with the saved state of onCreate.
 */
public class AppActivity extends AppCompatActivity {

    public Activity context = this;

    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        ActivityStack.add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStack.toTop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterContent();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterContent();
    }

    private void afterContent() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            if (root instanceof ViewGroup) {
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) root);
            }
            BoundViewHelper.bound(this, root);
        }
    }

    /** Sets the layout, then calls onAsyLayoutInit with the state passed to onCreate. */
    public void setContentViewAsy(int layoutResID) {
        setContentView(layoutResID);
        onAsyLayoutInit(savedInstanceState);
    }

    /** Called by setContentViewAsy once the layout is set. */
    public void onAsyLayoutInit(Bundle savedInstanceState) {
    }

    public AppApplication getAppApplication() {
        return getApplication() instanceof AppApplication ? (AppApplication) getApplication() : AppApplication.INSTANCE;
    }

    public void startVerifyActivity(Class<?> cls) {
        startVerifyActivity(cls, new Intent());
    }

    /** Starts the activity of class cls with the extras of intent. */
    public void startVerifyActivity(Class<?> cls, Intent intent) {
        startActivity(intent.setClass(this, cls));
    }
}
