/*
 * Builds a three-part bar by inflating a layout with a left label, a centred title and a right
 * label into this ConstraintLayout, then styling each label from XML attributes or from the public
 * setters. One shared click listener turns taps on the three labels into a ClickType value for the
 * registered OnClickCallback. When the bar sits in an Activity and isImmersiveStatusBar is set,
 * setImmersiveStatusBarTop pushes each label down by the status bar height plus top padding, and
 * onMeasure grows an exact-height bar by the same amount. Both depend on the flag being read
 * before the labels are styled. Size setters take SP; padding, margin and icon setters take DP;
 * XML values arrive in pixels.
 */
package com.miretix.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.miretix.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于解决Navigation Bar统一工具类
 * ActionBar 主要由 左中右模块组成
 * 本类现实了一个左中右布局，可对其进行设置字体颜色大小等设置
 * "@+id/tv_left", "@+id/tv_title", "@+id/tv_right" 控件
 */

public class ActionBarLayout extends ConstraintLayout {
    /**
     * Receives the click type; it may stay null, in which case taps on the labels are ignored.
     */
    private OnClickCallback onClickCallback;

    /**
     * The three labels come from the inflated layout and are fixed for the life of the view; all
     * styling goes through them.
     */
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;

    /**
     * The XML layout_height in pixels, or -99 when absent. Only a positive value lets onMeasure
     * add the status bar height, so match_parent (-1), wrap_content (-2) and the 0 left by a
     * code-built bar are not changed.
     */
    private int androidLayoutHeight;

    ////////// actionBarLayout 属性 /////////////
    // left属性
    private int ablLeftDrawablePad;
    // right属性
    private int ablRightDrawablePad;

    // 是否设置为透明状态栏 (有ActionBarLayout的都需要考虑这个问题)
    private boolean isImmersiveStatusBar;

    /**
     * Code-built instances pass no attributes, so none of the XML styling runs and
     * isImmersiveStatusBar stays false until set.
     */
    public ActionBarLayout(Context context) {
        this(context, null);
    }

    public ActionBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates the bar's children directly into this view, so the ids looked up below must
        // exist in that layout.
        View.inflate(context, R.layout.layout_action_bar, this);

        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);

        // One listener serves all three labels and maps the clicked view's id to a ClickType. The
        // callback is read at click time, so setting it after construction still takes effect.
        OnClickListener onClickListener = view -> {
            if (onClickCallback == null) {
                return;
            }

            int viewId = view.getId();
            if (viewId == R.id.tv_left) {
                onClickCallback.onClick(ClickType.LEFT);
            } else if (viewId == R.id.tv_title) {
                onClickCallback.onClick(ClickType.TITLE);
            } else if (viewId == R.id.tv_right) {
                onClickCallback.onClick(ClickType.RIGHT);
            }
        };

        tvLeft.setOnClickListener(onClickListener);
        tvTitle.setOnClickListener(onClickListener);
        tvRight.setOnClickListener(onClickListener);

        // Without attributes every step below is skipped, including the status bar offsets.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
            androidLayoutHeight = ta.getLayoutDimension(R.styleable.ActionBarLayout_android_layout_height, -99);

            String lText = ta.getString(R.styleable.ActionBarLayout_abl_left_text);
            // The fallback 14 is used as raw pixels, not SP, because getDimensionPixelSize returns
            // its default unchanged; the title's fallback is likewise 12 pixels.
            int lTextSize = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_left_size, 14);
            int lTextColor = ta.getColor(R.styleable.ActionBarLayout_abl_left_color, Color.BLACK);
            int lPadding = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_left_padding, 0);
            int lPaddingLeft = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_left_pad_left, 0);
            int lPaddingTop = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_left_pad_top, 0);
            int lPaddingRight = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_left_pad_right, 0);
            int lPaddingBottom = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_left_pad_bottom, 0);
            // Kept in a field, unlike the other values, because setLeftIcon reuses it when the
            // icon is changed at runtime.
            ablLeftDrawablePad = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_left_drawable_pad, 0);
            Drawable lIcon = ta.getDrawable(R.styleable.ActionBarLayout_abl_left_icon);
            int lIconWidth = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_left_icon_width, 0);
            int lIconHeight = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_left_icon_height, 0);
            // A color of 0 means no tint; setIcon only applies a filter for a nonzero color.
            int lIconColor = ta.getColor(R.styleable.ActionBarLayout_abl_left_icon_color, 0);

            String tText = ta.getString(R.styleable.ActionBarLayout_abl_title_text);
            int tTextSize = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_title_size, 12);
            int tTextColor = ta.getColor(R.styleable.ActionBarLayout_abl_title_color, Color.BLACK);
            int tPadding = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_title_padding, 0);
            int tPaddingLeft = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_title_pad_left, 0);
            int tPaddingTop = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_title_pad_top, 0);
            int tPaddingRight = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_title_pad_right, 0);
            int tPaddingBottom = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_title_pad_bottom, 0);
            boolean tIsBold = ta.getBoolean(R.styleable.ActionBarLayout_abl_title_is_bold, false);

            String rText = ta.getString(R.styleable.ActionBarLayout_abl_right_text);
            int rTextSize = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_right_size, 14);
            int rTextColor = ta.getColor(R.styleable.ActionBarLayout_abl_right_color, Color.BLACK);
            int rPadding = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_right_padding, 0);
            int rPaddingLeft = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_right_pad_left, 0);
            int rPaddingTop = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_right_pad_top, 0);
            int rPaddingRight = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_right_pad_right, 0);
            int rPaddingBottom = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_right_pad_bottom, 0);
            ablRightDrawablePad = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_right_drawable_pad, 0);
            Drawable rIcon = ta.getDrawable(R.styleable.ActionBarLayout_abl_right_icon);
            int rIconWidth = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_right_icon_width, 0);
            int rIconHeight = ta.getDimensionPixelSize(R.styleable.ActionBarLayout_abl_right_icon_height, 0);
            int rIconColor = ta.getColor(R.styleable.ActionBarLayout_abl_right_icon_color, 0);

            // Defaults to true for bars declared in XML. It must be read before the labels are
            // styled, because setImmersiveStatusBarTop checks it.
            isImmersiveStatusBar = ta.getBoolean(R.styleable.ActionBarLayout_abl_is_immersive_status_bar, true);
            // Returns the array to the pool; every attribute has been copied into locals or fields
            // above, since none can be read afterwards.
            ta.recycle();

            // left view xml属性配置
            tvLeft.setText(lText);
            // Sizes from XML are already pixels, so the unit is PX here, whereas setLeftSize and
            // its siblings use SP.
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, lTextSize);
            tvLeft.setTextColor(lTextColor);
            tvLeft.setGravity(Gravity.CENTER);
            // A nonzero overall padding wins and sets all four sides; the per-side values are only
            // used when it is 0. For example, padding 8 with pad_left 20 gives 8 on every side.
            if (lPadding != 0) {
                tvLeft.setPadding(lPadding, lPadding, lPadding, lPadding);
            } else {
                tvLeft.setPadding(lPaddingLeft, lPaddingTop, lPaddingRight, lPaddingBottom);
            }

            // Sets the left icon or, when none is given, just the label's wrap-content height, and
            // in both cases applies the status bar top margin.
            setIcon(tvLeft, lIcon, lIconWidth, lIconHeight, lIconColor, ablLeftDrawablePad, true);

            // title view xml属性配置
            tvTitle.setText(tText);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tTextSize);
            tvTitle.setTextColor(tTextColor);
            tvTitle.setGravity(Gravity.CENTER);
            if (tPadding != 0) {
                tvTitle.setPadding(tPadding, tPadding, tPadding, tPadding);
            } else {
                tvTitle.setPadding(tPaddingLeft, tPaddingTop, tPaddingRight, tPaddingBottom);
            }
            // Only turns bold on; false leaves the inflated typeface as it is.
            if (tIsBold) {
                tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }

            // right view xml属性配置
            tvRight.setText(rText);
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rTextSize);
            tvRight.setTextColor(rTextColor);
            tvRight.setGravity(Gravity.CENTER);
            if (rPadding != 0) {
                tvRight.setPadding(rPadding, rPadding, rPadding, rPadding);
            } else {
                tvRight.setPadding(rPaddingLeft, rPaddingTop, rPaddingRight, rPaddingBottom);
            }

            // 处理透明状态栏
            setImmersiveStatusBarTop(tvTitle, -2);

            // As with the left label, the right label gets its icon or wrap-content height plus
            // the status bar offset. The title was offset just above with -2, which is
            // WRAP_CONTENT.
            setIcon(tvRight, rIcon, rIconWidth, rIconHeight, rIconColor, ablRightDrawablePad, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first; the code below only replaces the bar's own measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Holds the height spec's mode at first, and the final height only inside the branch.
        int height = View.MeasureSpec.getMode(heightMeasureSpec);
        if (height == View.MeasureSpec.EXACTLY) {
            // Only an explicit positive layout_height is extended. For example, 48dp at density 3
            // is 144px; with a 72px status bar the bar is measured at 216px, while the labels sit
            // 72px lower through their top margins.
            if (getContext() instanceof Activity && isImmersiveStatusBar && androidLayoutHeight > 0) {
                int statusBarHeight = getStatusbarHeight2((Activity) getContext());
                height = androidLayoutHeight + statusBarHeight;
                setMeasuredDimension(width, height);
            }
        }
    }

    /**
     * Source-retention IntDef: the constants are plain ints at runtime, and the annotation only
     * guides lint checks on onClick arguments.
     */
    @IntDef({ClickType.LEFT, ClickType.TITLE, ClickType.RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickType {
        int LEFT = 100;
        int TITLE = 101;
        int RIGHT = 102;
    }

    public interface OnClickCallback {
        void onClick(@ClickType int clickType);
    }

    /**
     * 设置点击回调函数
     */
    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    ////////////////////// 是否实现状态栏透明 ///////////////////////
    public void isImmersiveStatusBar(boolean isImmersiveStatusBar) {
        // Only the flag changes. Labels already offset in the constructor keep their margins,
        // while later onMeasure passes and later setLeftIcon or setRightIcon calls use the new
        // value.
        this.isImmersiveStatusBar = isImmersiveStatusBar;
    }

    ////////////////////// 设置左左边字体 ///////////////////////

    /**
     * 设置左标题
     */
    public void setLeftText(CharSequence cs) {
        this.tvLeft.setText(cs);
    }

    /**
     * 获取左标题
     */
    public CharSequence getLeftText() {
        return this.tvLeft.getText();
    }

    /**
     * 设置左标题颜色
     */
    public void setLeftColor(@ColorInt int color) {
        this.tvLeft.setTextColor(color);
    }

    /**
     * 设置左标题字体大小
     *
     * @param size 单位SP
     */
    public void setLeftSize(int size) {
        this.tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置左标题 padding 默认全为0
     */
    public void setLeftPadding(int paddingLeft, int paddingTop,
                               int paddingRight, int paddingBottom) {
        // Each side is converted from DP to pixels and truncated by the int cast; for example,
        // 10dp at density 2.75 gives 27px.
        paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeft, getResources().getDisplayMetrics());
        paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingTop, getResources().getDisplayMetrics());
        paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingRight, getResources().getDisplayMetrics());
        paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingBottom, getResources().getDisplayMetrics());
        this.tvLeft.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * 设置左标题 margin 默认全为0
     */
    public void setLeftMargin(int left, int top,
                              int right, int bottom) {
        int finalLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, getResources().getDisplayMetrics());
        int finalTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, getResources().getDisplayMetrics());
        int finalRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, getResources().getDisplayMetrics());
        int finalBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom, getResources().getDisplayMetrics());

        // The margins are written in a runnable posted to the label, so they take effect later on
        // the UI thread. A read of the layout params right after this call still sees the old
        // values. The cast holds because ConstraintLayout params extend MarginLayoutParams.
        tvLeft.post(() -> {
            MarginLayoutParams layoutParams = (MarginLayoutParams) tvLeft.getLayoutParams();
            layoutParams.leftMargin = finalLeft;
            layoutParams.topMargin = finalTop;
            layoutParams.rightMargin = finalRight;
            layoutParams.bottomMargin = finalBottom;
            tvLeft.setLayoutParams(layoutParams);
        });
    }

    /**
     * 设置左图标颜色
     */
    public void setLeftIconColor(@ColorInt int color) {
        setIconColor(tvLeft, color, true);
    }

    /**
     * 设置左边图标
     */
    public void setLeftIcon(@DrawableRes int drawableRes, int width, int height, @ColorInt int color) {
        // 单位转换
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());

        // Loads the drawable from the resource; a width or height of 0 is resolved from its
        // intrinsic size in setIcon.
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);

        // Uses the drawable padding read from XML, which is 0 when the bar was built without
        // attributes.
        setIcon(tvLeft, drawable, width, height, color, ablLeftDrawablePad, true);
    }

    ////////////////////// 设置title字体 ///////////////////////

    /**
     * 设置 title 标题
     */
    public void setTitleText(CharSequence cs) {
        this.tvTitle.setText(cs);
    }

    /**
     * 获取 title 标题
     */
    public CharSequence getTitleText() {
        return this.tvTitle.getText();
    }

    /**
     * 设置 title 标题颜色
     */
    public void setTitleColor(@ColorInt int color) {
        this.tvTitle.setTextColor(color);
    }

    /**
     * 设置 title 标题字体大小
     *
     * @param size 单位SP
     */
    public void setTitleSize(int size) {
        this.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置title 字体加粗
     *
     * @param style Typeface.Bold
     */
    public void setTitleTypeface(int style) {
        // Sets any Typeface style on the default family, so passing Typeface.NORMAL undoes bold.
        this.tvTitle.setTypeface(Typeface.DEFAULT, style);
    }

    /**
     * 设置 title 标题 padding 默认全为0
     */
    public void setTitlePadding(int paddingLeft, int paddingTop,
                                int paddingRight, int paddingBottom) {
        paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeft, getResources().getDisplayMetrics());
        paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingTop, getResources().getDisplayMetrics());
        paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingRight, getResources().getDisplayMetrics());
        paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingBottom, getResources().getDisplayMetrics());
        this.tvTitle.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * 设置 title 标题 margin 默认全为0
     */
    public void setTitleMargin(int left, int top,
                               int right, int bottom) {
        int finalLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, getResources().getDisplayMetrics());
        int finalTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, getResources().getDisplayMetrics());
        int finalRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, getResources().getDisplayMetrics());
        int finalBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom, getResources().getDisplayMetrics());

        // Posted like the left margins, so the title's params change on a later UI-thread turn.
        tvTitle.post(() -> {
            MarginLayoutParams layoutParams = (MarginLayoutParams) tvTitle.getLayoutParams();
            layoutParams.leftMargin = finalLeft;
            layoutParams.topMargin = finalTop;
            layoutParams.rightMargin = finalRight;
            layoutParams.bottomMargin = finalBottom;
            tvTitle.setLayoutParams(layoutParams);
        });
    }

    ////////////////////// 设置右边字体 ///////////////////////

    /**
     * 设置右标题
     */
    public void setRightText(CharSequence cs) {
        this.tvRight.setText(cs);
    }

    /**
     * 获取右标题
     */
    public CharSequence getRightText() {
        return this.tvRight.getText();
    }

    /**
     * 设置右标题颜色
     */
    public void setRightColor(@ColorInt int color) {
        this.tvRight.setTextColor(color);
    }

    /**
     * 设置右标题字体大小
     *
     * @param size 单位SP
     */
    public void setRightSize(int size) {
        this.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置右图标
     */
    public void setRightIcon(@DrawableRes int drawableRes, int width, int height, @ColorInt int color) {
        // 单位转换
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());

        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);

        // Same steps as setLeftIcon, but the drawable goes to the right side with the right
        // drawable padding.
        setIcon(tvRight, drawable, width, height, color, ablRightDrawablePad, false);
    }

    /**
     * 设置右标题 padding 默认全为0
     */
    public void setRightPadding(int paddingLeft, int paddingTop,
                                int paddingRight, int paddingBottom) {
        paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeft, getResources().getDisplayMetrics());
        paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingTop, getResources().getDisplayMetrics());
        paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingRight, getResources().getDisplayMetrics());
        paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingBottom, getResources().getDisplayMetrics());
        this.tvRight.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * 设置右标题 margin 默认全为0
     */
    public void setRightMargin(int left, int top,
                               int right, int bottom) {
        int finalLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, getResources().getDisplayMetrics());
        int finalTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, getResources().getDisplayMetrics());
        int finalRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, getResources().getDisplayMetrics());
        int finalBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom, getResources().getDisplayMetrics());

        // Posted like the other margin setters; the right label's params change later on the UI
        // thread.
        tvRight.post(() -> {
            MarginLayoutParams layoutParams = (MarginLayoutParams) tvRight.getLayoutParams();
            layoutParams.leftMargin = finalLeft;
            layoutParams.topMargin = finalTop;
            layoutParams.rightMargin = finalRight;
            layoutParams.bottomMargin = finalBottom;
            tvRight.setLayoutParams(layoutParams);
        });
    }

    /**
     * 设置右图标颜色
     */
    public void setRightIconColor(@ColorInt int color) {
        setIconColor(tvRight, color, false);
    }

    /**
     * Retints the icon already on one side: index 0 of getCompoundDrawables is the left drawable
     * and index 2 the right. It expects a drawable already placed on that side, for example by
     * setLeftIcon or setRightIcon.
     */
    private void setIconColor(TextView textView, @ColorInt int color, boolean isLeft) {
        Drawable drawable = textView.getCompoundDrawables()[isLeft ? 0 : 2];
        if (color != 0) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        // Resets the bounds to the intrinsic size, so a width or height chosen in setIcon is
        // replaced; a 48x24 icon shown at 24x12 returns to 48x24.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Setting the drawables replaces all four, so the opposite side, top and bottom end up
        // empty.
        textView.setCompoundDrawables(isLeft ? drawable : null, null, isLeft ? null : drawable, null);
    }

    /**
     * Shared by the constructor and the icon setters. It tints the drawable, works out its size,
     * places it on the left or right of the label, then gives the label that height plus the
     * status bar offset.
     */
    private void setIcon(TextView textView, Drawable drawable, int width, int height, @ColorInt int color, int ablRightDrawablePad, boolean isLeft) {
        // 空图标代表不显示图标
        if (drawable == null) {
            // 处理透明状态栏
            setImmersiveStatusBarTop(textView, -2);
            // A null icon leaves the label's existing drawables untouched and sets its height to
            // -2, which is WRAP_CONTENT.
            return;
        }

        // A nonzero color tints with SRC_ATOP, which keeps the icon's alpha and replaces its
        // color.
        if (color != 0) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Height-to-width ratio, used to fill in a missing dimension.
        float whRatio = intrinsicHeight * 1f / intrinsicWidth;

        // If both are 0, the intrinsic size is kept; if one is 0, the aspect ratio is kept. For
        // example, a 48x24 icon (ratio 0.5) with height 30 gets width 60, and with width 40 gets
        // height 20.
        if (width == 0 && height == 0) {
            width = intrinsicWidth;
            height = intrinsicHeight;
        } else if (width == 0) {
            width = (int) (height / whRatio);
        } else if (height == 0) {
            height = (int) (width * whRatio);
        }

        // setCompoundDrawables draws at these bounds, unlike the variant that uses intrinsic
        // bounds.
        drawable.setBounds(0, 0, width, height);
        textView.setCompoundDrawables(isLeft ? drawable : null, null, isLeft ? null : drawable, null);
        // Sets the gap between icon and text; after this the label's layout height becomes the
        // icon's height instead of wrap-content.
        textView.setCompoundDrawablePadding(ablRightDrawablePad);

        // 处理透明状态栏
        setImmersiveStatusBarTop(textView, height);
    }

    /**
     * 正对透明状态栏做处理
     */
    private void setImmersiveStatusBarTop(TextView textView, int height) {
        // The cast relies on the labels being direct children of this ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        // Outside an Activity, or with the flag off, the top margin is left as it is and only the
        // height changes.
        if (getContext() instanceof Activity && isImmersiveStatusBar) {
            int statusbarHeight = getStatusbarHeight2((Activity) getContext());
            // The status bar height plus this bar's top padding; with a hidden status bar the
            // height part is 0, so only the padding is added.
            layoutParams.topMargin = statusbarHeight + getPaddingTop();
        }
        // -2 (WRAP_CONTENT) for text-only labels, or the icon's pixel height.
        layoutParams.height = height;
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Returns 0 when the window is fullscreen or the framework has no status_bar_height dimension;
     * otherwise returns that dimension in pixels.
     */
    private int getStatusbarHeight2(Activity activity) {
        if (!isStatusBarShown(activity)) {
            return 0;
        }
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    private boolean isStatusBarShown(Activity activity) {
        final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // True when clearing FLAG_FULLSCREEN changes nothing, that is, when the window does not
        // have the flag set.
        return (attrs.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) == attrs.flags;
    }

}
