// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Two-state image: getCheckYes / getCheckNo are the drawables of the checked / unchecked state.
 * When getOnClick() is true a tap toggles it and tells the OnCheckChangeListener. When
 * isReColor() is true the images are tinted with the colour given to setColorId.
 */
public abstract class AppCheck extends ImageView {

    private boolean check;
    private int color;
    private OnCheckChangeListener onCheckChangeListener;

    public AppCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClick()) {
                    setCheck(!check);
                    if (onCheckChangeListener != null) {
                        onCheckChangeListener.onCheckChange(AppCheck.this, check);
                    }
                }
            }
        });
        draw();
    }

    protected abstract int getCheckNo();

    protected abstract int getCheckYes();

    /** Whether a tap toggles the check. */
    protected boolean getOnClick() {
        return false;
    }

    /** Whether the images are tinted with the colour of setColorId. */
    protected boolean isReColor() {
        return false;
    }

    /** Colour (an ARGB value) used to tint the images when isReColor() is true. */
    public void setColorId(int color) {
        this.color = color;
        draw();
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        draw();
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    private void draw() {
        int res = check ? getCheckYes() : getCheckNo();
        if (res != 0) {
            setImageResource(res);
        }
        if (color != 0 && isReColor()) {
            setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            clearColorFilter();
        }
    }

    public interface OnCheckChangeListener {
        void onCheckChange(View view, boolean isCheck);
    }
}
