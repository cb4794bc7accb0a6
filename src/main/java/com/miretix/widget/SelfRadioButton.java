/*
 * A radio button that replaces the standard button graphic with a checked or unchecked icon drawn
 * on one side of its text. It also switches typeface with the checked state. The constructor reads
 * attributes and builds a text color list from two colors when no list is given, then calls
 * setCheckStatus. setChecked and sendAccessibilityEventUnchecked call setCheckStatus again so the
 * icon and style follow later state changes. getNewIcon scales the icon so its longer side equals
 * btnSize.
 */
package com.miretix.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.accessibility.AccessibilityEvent;

import com.miretix.R;

/**
 * 单选按钮，用于RadioGroup
 * <p>
 * srb_text_color : 文字颜色
 * srb_text_def_color: 文字默认颜色
 * srb_text_sel_color: 文字点击颜色
 * srb_btn_size : 按钮图标尺寸
 * srb_btn_check_icon: 选中态的按钮图标
 * srb_btn_uncheck_icon: 未选中态的按钮图标
 * srb_text_def_style: 未选中态的按钮文字样式
 * srb_text_sel_style: 选中态的按钮文字样式
 * srb_bg_selector: 按钮背景色选择器
 * srb_direction: 图标文字对齐方式
 */

public class SelfRadioButton extends AppCompatRadioButton {
    /**
     * Text styles hold 0 to 3, mapped to typefaces in createTextStyle.
     */
    private final int btnSize, textDefStyle, textSelStyle;
    private final Drawable checkDrawable, uncheckDrawable, srbBgSelector;
    /**
     * Passed as the getColor default so an unset color attribute can be recognised by comparison.
     */
    private int no_color = generateViewId();
    private final int direction;
    // 定义按钮的显示位置
    private final int DIRECTION_LEFT = 0, DIRECTION_TOP = 1, DIRECTION_RIGHT = 2, DIRECTION_BOTTOM = 3;
    // 定义文字默认样式
    private final int TEXT_STYLE_NORMAL = 0, TEXT_STYLE_ITALIC = 1, TEXT_STYLE_BOLD = 2;

    public SelfRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelfRadioButton);
        // 0 keeps the icon's intrinsic size in getNewIcon.
        btnSize = ta.getDimensionPixelSize(R.styleable.SelfRadioButton_srb_btn_size, 0);// 默认图片自适应
        ColorStateList textColor = ta.getColorStateList(R.styleable.SelfRadioButton_srb_text_color);
        int textDefColor = ta.getColor(R.styleable.SelfRadioButton_srb_text_def_color, no_color);
        int textSelColor = ta.getColor(R.styleable.SelfRadioButton_srb_text_sel_color, no_color);
        textDefStyle = ta.getInt(R.styleable.SelfRadioButton_srb_text_def_style, TEXT_STYLE_NORMAL);
        textSelStyle = ta.getInt(R.styleable.SelfRadioButton_srb_text_sel_style, TEXT_STYLE_NORMAL);
        checkDrawable = ta.getDrawable(R.styleable.SelfRadioButton_srb_btn_check_icon);
        uncheckDrawable = ta.getDrawable(R.styleable.SelfRadioButton_srb_btn_uncheck_icon);
        srbBgSelector = ta.getDrawable(R.styleable.SelfRadioButton_srb_bg_selector);
        direction = ta.getInt(R.styleable.SelfRadioButton_srb_direction, DIRECTION_LEFT);
        // 图标和文字间的间隔
        int drawableSpace = ta.getDimensionPixelSize(R.styleable.SelfRadioButton_srb_drawable_space, dip2px(getContext(), 0f));
        ta.recycle();
        // An explicit color list wins. Otherwise both the default and selected colors must be set
        // to build one.
        if (textColor == null && (textDefColor != no_color && textSelColor != no_color)) {
            textColor = createColorEffect(textDefColor, textSelColor);
        }
        // An empty ColorDrawable hides the standard radio graphic, so only the compound icon
        // shows.
        setButtonDrawable(new ColorDrawable());
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Starts with no compound icons; setCheckStatus adds one if the matching drawable exists.
        setCompoundDrawables(null, null, null, null);
        // 图片和文本之间的距离
        setCompoundDrawablePadding(drawableSpace);
        // 设置选中背景色选择器，未设置时背景透明
        if (srbBgSelector == null) {
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            setBackground(srbBgSelector);
        }
        if (textColor != null) setTextColor(textColor);
        setCheckStatus();
    }

    @Override
    public void sendAccessibilityEventUnchecked(AccessibilityEvent event) {
        super.sendAccessibilityEventUnchecked(event);
        setCheckStatus();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setCheckStatus();
    }

    private void createTextStyle(int textStyle) {
        // 3 gives bold italic; any other unlisted value leaves the typeface unchanged.
        switch (textStyle) {
            case TEXT_STYLE_NORMAL:
                setTypeface(null, Typeface.NORMAL);
                break;
            case TEXT_STYLE_ITALIC:
                setTypeface(null, Typeface.ITALIC);
                break;
            case TEXT_STYLE_BOLD:
                setTypeface(null, Typeface.BOLD);
                break;
            case 3:
                setTypeface(null, Typeface.BOLD_ITALIC);
                break;
        }
    }

    private void setCheckStatus() {
        Drawable d;
        if (isChecked()) {
            d = checkDrawable;
            createTextStyle(textSelStyle);
        } else {
            d = uncheckDrawable;
            createTextStyle(textDefStyle);
        }
        // The typeface is already updated here, but without the matching icon the previous
        // compound drawable stays.
        if (d == null) return;
        // 设置按钮图标显示的位置
        if (direction == DIRECTION_LEFT)
            setCompoundDrawables(getNewIcon(d), null, null, null);
        if (direction == DIRECTION_TOP)
            setCompoundDrawables(null, getNewIcon(d), null, null);
        if (direction == DIRECTION_RIGHT)
            setCompoundDrawables(null, null, getNewIcon(d), null);
        if (direction == DIRECTION_BOTTOM)
            setCompoundDrawables(null, null, null, getNewIcon(d));
    }

    private Drawable getNewIcon(Drawable d) {
        int newIconWidth;
        int newIconHeight;
        int iconWidth = d.getIntrinsicWidth();
        int iconHeight = d.getIntrinsicHeight();
        // Width over height. For a 48x24 icon with btnSize 30, the proportion is 2.0, giving
        // 30x15. For 20x40, the proportion is 0.5, giving 15x30.
        float iconProportion = (iconWidth * 1.0f) / iconHeight;

        if (btnSize == 0) {
            newIconWidth = iconWidth;
            newIconHeight = iconHeight;
        } else if (iconWidth > iconHeight) {
            newIconWidth = btnSize;
            newIconHeight = (int) (btnSize / iconProportion);
        } else if (iconWidth < iconHeight) {
            newIconHeight = btnSize;
            newIconWidth = (int) (btnSize * iconProportion);
        } else {
            newIconWidth = btnSize;
            newIconHeight = btnSize;
        }
        // Sets bounds on the drawable held in the field itself, and returns that same instance.
        d.setBounds(0, 0, newIconWidth, newIconHeight);
        return d;
    }

    /**
     * 初始化颜色选择器(默认，被选中)
     *
     * @param defaultColor  默认
     * @param selectedColor 被选中
     * @return 颜色选择器
     */
    private static ColorStateList createColorEffect(int defaultColor, int selectedColor) {
        // ColorStateList uses the first matching state set, so the checked entry must precede the
        // empty set that matches everything.
        int[] colors = new int[]{selectedColor, defaultColor};
        int[][] states = new int[][]{{android.R.attr.state_checked}, {}};
        return new ColorStateList(states, colors);
    }

    private int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest. For 1dp at density 2.75, 2.75 + 0.5 = 3.25, which becomes
        // 3.
        return (int) (dpValue * density + 0.5f);
    }

}
