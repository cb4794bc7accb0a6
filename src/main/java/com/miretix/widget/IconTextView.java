/*
 * A LinearLayoutCompat that builds an icon and a text label as its own children from styled
 * attributes, then keeps their colors and icon in step with the selected or enabled state. The
 * constructor reads every attribute first, then calls setIconDrawable() before setText(), and that
 * order decides where each child lands. Later state changes go through setSelected or setEnabled,
 * and only one of them is active, chosen by selectTypeEnable. Both feed changeColor, which swaps
 * tint, icon and text color between their base and selected values. The icon can be replaced from
 * a Drawable, a resource or a bitmap loaded off the main thread.
 */
package com.miretix.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.constraint.utils.ImageFilterView;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.miretix.R;
import com.miretix.utils.AsyncUtil;
import com.miretix.utils.BitmapUtil;

/**
 * 一个图标和一个文本组成的视图的自定义控件
 * <p>
 * 可设置相关属性
 */

public class IconTextView extends LinearLayoutCompat {

    /**
     * Bit flags for the text typeface attribute, so values combine by sum or OR: for example 9
     * means bold plus underline. BOLD_ITALIC is 4, not 3, so that it has its own bit.
     */
    public static final int TYPEFACE_NORMAL = 0;
    public static final int TYPEFACE_BOLD = 1;
    public static final int TYPEFACE_ITALIC = 2;
    public static final int TYPEFACE_BOLD_ITALIC = 4;
    public static final int TYPEFACE_UNDERLINE = 8;
    public static final int TYPEFACE_STRIKE = 16;

    /**
     * Default for the optional color attributes; wherever a color equals this value,
     * setIconDrawable and changeColor skip applying it.
     */
    private final int noColor = View.generateViewId();
    //触摸时是否切换选中状态
    private boolean checkBoxMode;
    /**
     * 文字相关属性
     */
    //文字颜色
    private int textColor;
    //文字颜色选择器
    private ColorStateList textColorStateList;
    //选中的文字颜色
    private int textSelColor;
    //文字大小
    private int textSize;
    //文字内容
    private String text;
    //文字对齐方式
    private int textGravity;
    //文字的权重
    private int itvTextWeight;
    //文字最大行数
    private int maxLines;
    //文字样式
    private int textTypeface;
    /**
     * 图标相关属性
     */
    //是否按启用状态（而非选中状态）切换颜色
    private boolean selectTypeEnable;
    //图标圆角值
    private int iconCorner;
    //图标是否为圆形
    private boolean iconIsCircle;
    //图标大小
    private int iconSize;
    //图标内容
    private Drawable iconDrawable;
    //选中的图标内容
    private Drawable iconSelDrawable;
    //图标是否在前面
    private boolean iconIsStart;
    //图标角度
    private float iconRotateDegrees;
    //图标颜色
    private int iconColor;
    //选中的图标颜色
    private int iconSelColor;
    //图标与文字padding
    private int drawablePad;

    /**
     * Both children are created once in the constructor, so methods that reach them directly rely
     * on construction having finished.
     */
    private ImageFilterView ifvIcon;
    private TextView tvLabel;
    //缩放比点，X和Y轴
    private float pivotX;
    private float pivotY;
    //图标占剩余的权重
    private int itvIconWeight;

    /**
     * When attrs is null, every field keeps its Java default (zero, false, null) instead of the
     * attribute defaults below.
     */
    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (null != attrs) {
            int defaultSizeTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());

            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);
            // The fallback 14 here is raw pixels, unlike the text size fallback, which is 14sp
            // converted to pixels.
            iconSize = array.getDimensionPixelSize(R.styleable.IconTextView_itv_icon_size, 14);
            // -1 marks "no corner set", so rounding is skipped.
            iconCorner = array.getDimensionPixelSize(R.styleable.IconTextView_itv_icon_corner, -1);
            iconIsCircle = array.getBoolean(R.styleable.IconTextView_itv_icon_is_circle, false);
            iconDrawable = array.getDrawable(R.styleable.IconTextView_itv_icon_drawable);
            iconSelDrawable = array.getDrawable(R.styleable.IconTextView_itv_icon_sel_drawable);
            iconIsStart = array.getBoolean(R.styleable.IconTextView_itv_icon_is_start, true);
            iconRotateDegrees = array.getFloat(R.styleable.IconTextView_itv_icon_rotate_degrees, 0f);
            iconColor = array.getColor(R.styleable.IconTextView_itv_icon_color, noColor);
            iconSelColor = array.getColor(R.styleable.IconTextView_itv_icon_sel_color, noColor);
            itvIconWeight = array.getInt(R.styleable.IconTextView_itv_icon_weight, 0);

            text = array.getString(R.styleable.IconTextView_itv_text);
            textSize = array.getDimensionPixelSize(R.styleable.IconTextView_itv_text_size, defaultSizeTextSize);
            textColor = array.getColor(R.styleable.IconTextView_itv_text_color, Color.parseColor("#333333"));
            textColorStateList = array.getColorStateList(R.styleable.IconTextView_itv_text_color_state_list);
            textSelColor = array.getColor(R.styleable.IconTextView_itv_text_sel_color, noColor);
            // 1 selects centered text; setText maps 0 to start and 2 to end.
            textGravity = array.getInt(R.styleable.IconTextView_itv_text_gravity, 1);
            itvTextWeight = array.getInt(R.styleable.IconTextView_itv_text_weight, 0);
            maxLines = array.getInt(R.styleable.IconTextView_itv_max_line, 1);

            drawablePad = array.getDimensionPixelSize(R.styleable.IconTextView_itv_drawable_pad, 0);

            //是否按启用状态切换颜色
            selectTypeEnable = array.getBoolean(R.styleable.IconTextView_itv_select_type_enable, false);

            checkBoxMode = array.getBoolean(R.styleable.IconTextView_itv_check_box_mode, false);

            textTypeface = array.getInt(R.styleable.IconTextView_itv_text_typeface, 0);

            pivotX = array.getFloat(R.styleable.IconTextView_itv_pivot_x, 0.5f);
            pivotY = array.getFloat(R.styleable.IconTextView_itv_pivot_y, 0.5f);
            array.recycle();
        }
        // The icon must be added before the label: with no children yet, it is appended at index
        // 0, and setText then places the label after it or in front of it.
        setIconDrawable();
        setText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Scales the stored fractions by the new size; with the default 0.5 and a width of 200 px,
        // pivotX becomes 100 px.
        setPivotX(pivotX * w);
        setPivotY(pivotY * h);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Toggles selection on the down event, before children receive it. When selectTypeEnable
        // is set, setSelected ignores the call, so the toggle has no visible effect.
        if (checkBoxMode && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setSelected(!isSelected());
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setText() {
        tvLabel = new TextView(getContext());
        tvLabel.setIncludeFontPadding(false);
        tvLabel.setMaxLines(maxLines);
        tvLabel.setEllipsize(TextUtils.TruncateAt.END);
        TextPaint tp = tvLabel.getPaint();
        // Each flag is tested on its own bit. BOLD only adds the fake-bold paint flag, while the
        // italic variants replace the paint's typeface.
        if ((textTypeface & TYPEFACE_BOLD) == TYPEFACE_BOLD) {
            tp.setFlags(Paint.FAKE_BOLD_TEXT_FLAG | tvLabel.getPaintFlags());
        }
        if ((textTypeface & TYPEFACE_ITALIC) == TYPEFACE_ITALIC) {
            tp.setTypeface(Typeface.create(tvLabel.getTypeface(), Typeface.ITALIC));
        }
        // Runs after the ITALIC check, so when both bits are set, the bold-italic typeface is the
        // one left on the paint.
        if ((textTypeface & TYPEFACE_BOLD_ITALIC) == TYPEFACE_BOLD_ITALIC) {
            tp.setTypeface(Typeface.create(tvLabel.getTypeface(), Typeface.BOLD_ITALIC));
        }
        if ((textTypeface & TYPEFACE_UNDERLINE) == TYPEFACE_UNDERLINE) {
            tp.setFlags(Paint.UNDERLINE_TEXT_FLAG | tvLabel.getPaintFlags());
        }
        if ((textTypeface & TYPEFACE_STRIKE) == TYPEFACE_STRIKE) {
            tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | tvLabel.getPaintFlags());
        }
        tvLabel.setText(text);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A state list takes precedence over the plain color; changeColor also leaves the text
        // color alone while one is set, so the list follows the label's own state.
        if (null == textColorStateList) {
            tvLabel.setTextColor(textColor);
        } else {
            tvLabel.setTextColor(textColorStateList);
        }
        tvLabel.setIncludeFontPadding(false);
        switch (textGravity) {
            case 1:
                tvLabel.setGravity(Gravity.CENTER);
                break;
            case 2:
                tvLabel.setGravity(Gravity.END);
                break;
            case 0:
                tvLabel.setGravity(Gravity.START);
                break;
        }
        // A nonzero weight sets the width to 0, so the label's width comes only from its share of
        // the leftover space.
        LayoutParams lp = new LayoutParams(itvTextWeight != 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (itvTextWeight != 0) {
            lp.weight = itvTextWeight;
        }
        // With the icon first, the label is appended after it; otherwise it is inserted at index
        // 0, ahead of the icon.
        if (iconIsStart || getChildCount() == 0) {
            addView(tvLabel, lp);
        } else {
            addView(tvLabel, 0, lp);
        }
    }

    private void setIconDrawable() {
        // Later calls only swap the image; rotation, tint, rounding and layout stay as first set.
        if (null != ifvIcon) {
            ifvIcon.setImageDrawable(iconDrawable);
            return;
        }
        ifvIcon = new ImageFilterView(getContext());
        ifvIcon.setAdjustViewBounds(true);
        ifvIcon.setImageDrawable(iconDrawable);
        ifvIcon.setRotation(iconRotateDegrees);
        if (iconColor != noColor) {
            ifvIcon.setColorFilter(iconColor);
        }
        // Corner and circle rounding are applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (iconCorner != -1) {
                ifvIcon.setRound(iconCorner);
            }
            if (iconIsCircle) {
                ifvIcon.setRoundPercent(1.0f);
            }
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (itvIconWeight != 0) {
            lp.weight = itvIconWeight;
        }
        // The padding goes on the icon's side facing the label, for example the bottom margin when
        // a vertical layout puts the icon first.
        if (getOrientation() == VERTICAL) {
            if (iconIsStart) {
                lp.bottomMargin = drawablePad;
            } else {
                lp.topMargin = drawablePad;
            }
        } else {
            if (iconIsStart) {
                lp.rightMargin = drawablePad;
            } else {
                lp.leftMargin = drawablePad;
            }
        }
        // A fixed square size replaces WRAP_CONTENT, so any icon weight only adds extra space
        // beyond iconSize.
        lp.width = iconSize;
        lp.height = iconSize;
        // At construction there are no children yet, so the icon is appended. Only a later add
        // with children present inserts it at index 0.
        if (iconIsStart && getChildCount() > 0) {
            addView(ifvIcon, 0, lp);
        } else {
            addView(ifvIcon, lp);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only in enabled mode. The label's enabled state is mirrored so a text color state list
        // can react to it.
        if (selectTypeEnable) {
            changeColor(enabled);
            tvLabel.setEnabled(enabled);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // In enabled mode the call is dropped entirely, including the super call, so isSelected()
        // stays unchanged.
        if (!selectTypeEnable) {
            super.setSelected(selected);
            changeColor(selected);
            tvLabel.setSelected(selected);
        }
    }

    private void changeColor(boolean selected) {
        // In the selected branch, each selected value applies only if it was given; a missing
        // iconSelDrawable keeps the current image.
        if (selected) {
            if (null != ifvIcon && iconSelColor != noColor) {
                ifvIcon.setColorFilter(iconSelColor);
            }
            if (null != ifvIcon && null != iconSelDrawable) {
                ifvIcon.setImageDrawable(iconSelDrawable);
            }
            if (null != tvLabel && textSelColor != noColor && null == textColorStateList) {
                tvLabel.setTextColor(textSelColor);
            }
        } else {
            if (null != ifvIcon && iconColor != noColor) {
                ifvIcon.setColorFilter(iconColor);
            }
            if (null != ifvIcon && null != iconDrawable) {
                ifvIcon.setImageDrawable(iconDrawable);
            }
            // The unselected branch always restores textColor when no state list is set, even if
            // setTextColor set another color in the meantime.
            if (null != tvLabel && null == textColorStateList) {
                tvLabel.setTextColor(textColor);
            }
        }
    }

    /**
     * Changes only the label, not the stored text field; getText reads the label, so it returns
     * this value.
     */
    public void setText(CharSequence charSequence) {
        if (null != tvLabel) {
            tvLabel.setText(charSequence);
        }
    }

    /**
     * The stored textColor is not updated, so the next state change replaces this color.
     */
    public void setTextColor(@ColorInt int color) {
        if (null != tvLabel) {
            tvLabel.setTextColor(color);
        }
    }

    /**
     * The stored tints are not updated, so the next state change reapplies iconColor or
     * iconSelColor over this one.
     */
    public void setIconColor(@ColorInt int color) {
        if (null != ifvIcon) {
            ifvIcon.setColorFilter(color);
        }
    }

    public void setTextColorRes(@ColorRes int color) {
        int rColor = ContextCompat.getColor(getContext(), color);
        if (null != tvLabel) {
            tvLabel.setTextColor(rColor);
        }
    }

    public void setTextColorStateList(@ColorRes int color) {
        // Stored in the field, so from now on changeColor stops setting plain text colors.
        textColorStateList = ContextCompat.getColorStateList(getContext(), color);
        if (null != tvLabel) {
            tvLabel.setTextColor(textColorStateList);
        }
    }

    public void setIconRotate(float r) {
        if (null != ifvIcon) {
            ifvIcon.setRotation(r);
        }
    }

    /**
     * Calls the icon directly, with no null check; it relies on the constructor having created it.
     */
    public void setIconVisible(int v) {
        ifvIcon.setVisibility(v);
    }

    public void setIconDrawableRes(@DrawableRes int res) {
        iconDrawable = ContextCompat.getDrawable(getContext(), res);
        setIconDrawable();
    }

    /**
     * Updates the base drawable as well, so returning to the unselected state restores this image
     * rather than the XML one.
     */
    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        setIconDrawable();
    }

    public void setIconUrl(String url) {
        // The bitmap is fetched on a worker thread. It is converted and set in onMainThread, since
        // the view may only be changed on the main thread.
        AsyncUtil.getInstance().execute(url, new AsyncUtil.OnAsyncListener<Bitmap, String>() {
            @Override
            public Bitmap onChildThread(String s) {
                return BitmapUtil.getBitmapByNet(s);
            }

            @Override
            public void onMainThread(Bitmap bitmap) {
                iconDrawable = BitmapUtil.bmpToDrawable(getContext(), bitmap);
                setIconDrawable();
            }
        });
    }

    public String getText() {
        // Reads the label's current text, so it reflects setText(CharSequence) and not the text
        // attribute read in the constructor.
        return tvLabel.getText().toString();
    }
}
