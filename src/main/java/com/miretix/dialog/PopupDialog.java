/*
 * Hosts a popup view full screen with its own dim layer instead of the window's. initDialog wraps
 * the content in a FrameLayout whose background colour carries the dim. It makes the window
 * non-touch-modal with no system dim and a transparent background, and it cancels on clicks that
 * reach the wrapper. setDimAmount later repaints that wrapper.
 */
package com.miretix.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class PopupDialog extends BaseDialog {
    private float dimAmount;

    protected PopupDialog(Context context, int layoutId) {
        this(context, View.inflate(context, layoutId, null), 0);
    }

    protected PopupDialog(Context context, int layoutId, int themeResId) {
        this(context, View.inflate(context, layoutId, null), themeResId);
    }

    protected PopupDialog(Context context, View inflate) {
        this(context, inflate, 0);
    }

    protected PopupDialog(Context context, View inflate, int themeResId) {
        super(context, inflate, themeResId);
    }

    @Override
    protected void initDialog() {
        // Swapped before super.initDialog() so anything that step does with inflate sees the
        // wrapper.
        inflate = createLayout(inflate);
        super.initDialog();
        setFullScreen(0, 0, 0, 0);
        setClickCancel(true, false);

        //非模式窗口,背景透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setDimAmount(0f);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public PopupDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        // Maps 0..1 to alpha over black; for example 0.5 gives (int) 127.5 = 127.
        inflate.setBackgroundColor(Color.argb((int) (dimAmount * 255), 0, 0, 0));
        return this;
    }

    private View createLayout(View inflate) {
        Context context = inflate.getContext();
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // dimAmount is still 0 here unless set earlier, so the wrapper starts fully transparent.
        layout.setBackgroundColor(Color.argb((int) (dimAmount * 255), 0, 0, 0));
        layout.setClickable(true);
        layout.setFocusable(true);
        layout.addView(inflate, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOnClickListener(v -> cancel());
        return layout;
    }
}
