/*
 * Transparent loading dialog that plays an animated drawable through Glide and cannot be closed by
 * an outside touch. show and onStart both check the owning Activity, and they skip or close the
 * dialog when that Activity is finishing or destroyed. dismiss ignores the error from a window
 * that is no longer attached.
 */
package com.lc.fxmedia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class LoadingDialog extends Dialog {

    private ImageView imageView;

    public LoadingDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
        // Outside touches do not close it, but the back key can still cancel it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading);

        imageView = findViewById(R.id.iv);

        // Applies the screen-scale helper once to the whole decor view.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());
    }

    @Override
    public void show() {
        if (isActivityUnavailable()) return;
        super.show();
    }

    @Override
    public void dismiss() {
        if (getWindow() == null) return;
        // Dismissing a window that is no longer attached throws, so that exception is ignored.
        try {
            super.dismiss();
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Unwraps ContextWrapper layers down to the first Activity. A context chain with no Activity
     * returns false, so show goes ahead.
     */
    private boolean isActivityUnavailable() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Checked again here because the Activity may end between show and start, and Glide
        // refuses to load for a destroyed Activity.
        if (isActivityUnavailable()) {
            dismiss();
            return;
        }

        Glide.with(getContext()).load(R.drawable.loading1)
                .into(imageView);
    }
}
