/*
 * Extends ImageFilterView to style an icon from XML attributes: the constructor reads a drawable,
 * two tint colors, a shared corner radius, a circle flag and four per-corner radii, then applies
 * them once through setIconDrawable. Shared rounding and the circle flag go to ImageFilterView's
 * setRound and setRoundPercent, while per-corner radii are handled here: a Path is created only
 * when some corner is set, rebuilt in onSizeChanged and used to clip the canvas in onDraw. Tint
 * switching goes through changeColor and follows either the selected state or, when
 * selectTypeEnable is set, the enabled state.
 */
package com.miretix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.constraint.utils.ImageFilterView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.miretix.R;

/**
 * @description icon的封装
 */
public class IconView extends ImageFilterView {
    /**
     * Sentinel meaning no color attribute was given; every tint step compares against it and
     * leaves the current filter alone when it matches.
     */
    private final int noColor = View.generateViewId();

    //通用圆角
    private int iconCorner;

    //蒙版圆角
    private int iconCornerLt;
    private int iconCornerRt;
    private int iconCornerLb;
    private int iconCornerRb;
    /**
     * Clip outline for per-corner radii; stays null when none of the four corners is set, which
     * turns clipping off in onDraw.
     */
    private Path mPath = null;

    private boolean iconIsCircle;
    private Drawable iconDrawable;
    private int iconColor;
    private int iconSelColor;

    //控件不会根据是否选中切换选中的icon，当前是根据是否可用切换icon
    //如果用selectTypeEnable则selected设置失效
    private boolean selectTypeEnable;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setScaleType(ImageView.ScaleType.FIT_CENTER);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconView);
            // -1 marks a corner as not set; the same value fills every corner field when there are
            // no attributes.
            iconCorner = typedArray.getDimensionPixelSize(R.styleable.IconView_icv_icon_corner, -1);
            iconCornerLt = typedArray.getDimensionPixelSize(R.styleable.IconView_icv_icon_corner_lt, -1);
            iconCornerRt = typedArray.getDimensionPixelSize(R.styleable.IconView_icv_icon_corner_rt, -1);
            iconCornerLb = typedArray.getDimensionPixelSize(R.styleable.IconView_icv_icon_corner_lb, -1);
            iconCornerRb = typedArray.getDimensionPixelSize(R.styleable.IconView_icv_icon_corner_rb, -1);
            iconIsCircle = typedArray.getBoolean(R.styleable.IconView_icv_icon_is_circle, false);
            iconDrawable = typedArray.getDrawable(R.styleable.IconView_icv_icon_drawable);
            iconColor = typedArray.getColor(R.styleable.IconView_icv_icon_color, noColor);
            iconSelColor = typedArray.getColor(R.styleable.IconView_icv_icon_sel_color, noColor);
            selectTypeEnable = typedArray.getBoolean(R.styleable.IconView_icv_select_type_enable, false);
            typedArray.recycle();
        } else {
            iconCorner = -1;
            iconCornerLt = -1;
            iconCornerRt = -1;
            iconCornerLb = -1;
            iconCornerRb = -1;
            iconColor = noColor;
            iconSelColor = noColor;
        }
        // Only per-corner radii need the Path; the shared corner and the circle flag are applied
        // by ImageFilterView instead.
        if (iconCornerLt != -1 || iconCornerRt != -1 || iconCornerLb != -1 || iconCornerRb != -1) {
            mPath = new Path();
        }
        setIconDrawable();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (selectTypeEnable) {
            changeColor(enabled);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // With selectTypeEnable on, selection calls are dropped entirely, including
        // super.setSelected, so the view's selected state never changes.
        if (!selectTypeEnable) {
            super.setSelected(selected);
            changeColor(selected);
        }
    }

    /**
     * true applies iconSelColor and false applies iconColor; if the chosen one is the sentinel,
     * the previous color filter stays, so with only iconColor set, selecting keeps that tint.
     */
    private void changeColor(boolean isChange) {
        if (isChange) {
            if (iconSelColor != noColor) {
                setColorFilter(iconSelColor);
            }
        } else {
            if (iconColor != noColor) {
                setColorFilter(iconColor);
            }
        }
    }

    private void setIconDrawable() {
        if (iconDrawable != null) {
            setImageDrawable(iconDrawable);
        }
        if (iconColor != noColor) {
            setColorFilter(iconColor);
        }
        if (iconCorner != -1) {
            setRound(iconCorner);
        }
        // A round percent of 1 is ImageFilterView's fully rounded setting.
        if (iconIsCircle) {
            setRoundPercent(1f);
        }
    }

    public void setIconColor(int color) {
        setColorFilter(color);
    }

    public void setIconRotate(float degree) {
        setRotation(degree);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radii are fixed but the rectangle follows the view size, so the path is rebuilt
        // whenever the size changes.
        if (mPath != null) {
            createPath(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPath != null) {
            // Clipping before super.onDraw confines the image drawing to the rounded rectangle.
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }

    private void createPath(int w, int h) {
        // Eight values as x and y radius pairs in Path order: top-left, top-right, bottom-right,
        // bottom-left; unset corners get 0, so lt=12 alone gives {12,12,0,0,0,0,0,0}.
        float[] floats = new float[8];
        if (iconCornerLt != -1) {
            floats[0] = iconCornerLt;
            floats[1] = iconCornerLt;
        } else {
            floats[0] = 0f;
            floats[1] = 0f;
        }
        if (iconCornerRt != -1) {
            floats[2] = iconCornerRt;
            floats[3] = iconCornerRt;
        } else {
            floats[2] = 0f;
            floats[3] = 0f;
        }
        if (iconCornerRb != -1) {
            floats[4] = iconCornerRb;
            floats[5] = iconCornerRb;
        } else {
            floats[4] = 0f;
            floats[5] = 0f;
        }
        if (iconCornerLb != -1) {
            floats[6] = iconCornerLb;
            floats[7] = iconCornerLb;
        } else {
            floats[6] = 0f;
            floats[7] = 0f;
        }
        // Reset discards the outline built for the previous size before the new rectangle is
        // added.
        mPath.reset();
        mPath.addRoundRect(0, 0, w, h, floats, Path.Direction.CW);
        mPath.close();
    }
}
