/*
 * Extends TabLayout so each tab can carry a queued custom view whose text size, weight, color and
 * background follow selection. It also keeps the selected position in step with a ViewPager, a
 * RadioGroup and a second TabLayout. Callers queue views with addTab, set styles with the setters,
 * then call commit, or setupWithViewPager, which calls it. Colors and backgrounds are applied only
 * at commit, while text size and weight are read again on every selection change. Selection moves
 * between the linked widgets through three listeners that share the guard flags below. Margin
 * changes and setTab are posted to a main-thread handler.
 */
package com.miretix.viewpages;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class SelfTabLayout extends TabLayout {

    private String defTabBgColorHex, selTabBgColorHex;
    private ColorStateList textColorSelector;
    /**
     * -Integer.MAX_VALUE and -1 mark the background color and resource as unset, and
     * updateTabBackground uses a pair only when both of its members differ from the marker.
     * typedValue holds the TypedValue unit for the two text sizes. The sizes stay 0, and so are
     * not applied, until a setTabTextSize overload runs.
     */
    private int defTabBgColor = -Integer.MAX_VALUE, selTabBgColor = -Integer.MAX_VALUE,
            defTabBgRes = -1, selTabBgRes = -1, typedValue;
    private float defTabTextSize, selTabTextSize;
    /**
     * Tab paddings in pixels, converted from dp by setTabPadding. They go on every tab view at
     * commit whenever all four are zero or more, so the default zeros replace the TabLayout's own
     * tab padding.
     */
    private int tabPadStart = 0, tabPadTop = 0, tabPadEnd = 0, tabPadBottom = 0;
    /**
     * These flags guard against re-entry. Each source sets its flag while it pushes a selection to
     * the others, so their listeners do not echo it back. All flags start false, so the
     * RadioGroup and bound TabLayout are followed from the start.
     */
    private boolean isBold, isOnlySelBold, isClickTab = false, isClickRg, isOtherTab;
    private TabLayout tlOtherTab;
    /**
     * Views queued by addTab. Index i becomes the custom view of tab i at commit. The text and
     * background helpers index this list by tab position and skip positions past its end.
     */
    private final ArrayList<View> customViewList = new ArrayList<>();
    /**
     * Main-looper handler that defers margin changes and setTab until work already queued on the
     * UI thread has run.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSelfTabLayoutListener onSelfTabLayoutListener;
    private ViewPager viewPager;
    private RadioGroup rgTab;


    public SelfTabLayout(Context context) {
        this(context, null);
    }

    public SelfTabLayout(Context context, AttributeSet attrs) {
        // super reads any XML attributes first, so the calls below override those attributes with
        // fixed defaults.
        super(context, attrs);
        setTabMode(TabLayout.MODE_SCROLLABLE);
        setTabGravity(TabLayout.GRAVITY_FILL);
        setBackgroundColor(Color.TRANSPARENT);
        setTabTextColors(Color.BLACK, Color.BLUE);
        setTabIndicatorFullWidth(false);
        setTabRippleColorResource(android.R.color.transparent);
        setMinimumHeight(0);
        setSelectedTabIndicatorColor(Color.TRANSPARENT);
        setSelectedTabIndicator(android.R.color.transparent);
    }

    /**
     * Queues a 14sp, black, centered TextView; nothing is added to the TabLayout until commit,
     * where a configured color selector replaces the black.
     */
    public SelfTabLayout addTab(String title) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(14);
        textView.setText(title);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        customViewList.add(textView);
        return this;
    }

    public SelfTabLayout addTab(View view) {
        customViewList.add(view);
        return this;
    }

    public SelfTabLayout bindRadioGroup(RadioGroup radioGroup) {
        rgTab = radioGroup;
        // Fires for user checks and programmatic ones alike. Changes pushed by this layout or by
        // the bound TabLayout are ignored through isClickTab and isOtherTab, including the
        // checkedId -1 call that their clearCheck produces.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (isClickTab || isOtherTab) return;
            isClickRg = true;
            // position is the child index of the first checked RadioButton, counting
            // non-RadioButton children too, so buttons must sit at the same indices as the tabs.
            // For children [divider, A, B] with B checked, the result is 2. It stays -1 when
            // nothing is checked, and then nothing is selected.
            int position = -1;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!(group.getChildAt(i) instanceof RadioButton)) continue;
                position = ((RadioButton) group.getChildAt(i)).isChecked() ? i : -1;
                if (position != -1) break;
            }
            if (position != -1) {
                // While isClickRg is set, the bound TabLayout's listener returns early, and this
                // layout's own listener skips pushing the selection back to the group.
                if (tlOtherTab != null) {
                    Tab tab = tlOtherTab.getTabAt(position);
                    if (tab != null) tab.select();
                }
                Tab tab = getTabAt(position);
                if (tab != null) tab.select();
            }
            isClickRg = false;
        });
        return this;
    }

    public SelfTabLayout bindTabLayout(TabLayout tabLayout) {
        tlOtherTab = tabLayout;
        // Mirrors a selection made on the other TabLayout into the RadioGroup and this layout, and
        // ignores selections that this layout or the group pushed to it.
        tabLayout.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (isClickTab || isClickRg) return;
                isOtherTab = true;
                int position = tab.getPosition();
                // Touches the group only when its child at that index is a RadioButton. The
                // clearCheck call fires the group listener with -1, which returns at once because
                // isOtherTab is set.
                if (rgTab != null && rgTab.getChildAt(position) instanceof RadioButton) {
                    rgTab.clearCheck();
                    ((RadioButton) rgTab.getChildAt(position)).setChecked(true);
                }
                Tab tabLay = getTabAt(position);
                // Selecting here runs this layout's listener, which still updates the text, the
                // ViewPager and the user callback but does not push back while isOtherTab is true.
                if (tabLay != null) tabLay.select();
                isOtherTab = false;
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
        return this;
    }

    /**
     * 提交
     */
    public void commit() {
        // Each call registers one more selection listener on this layout.
        setTabSelectedListener();
        // Reuses tabs that already exist, such as those setupWithViewPager created from the
        // adapter, and appends new tabs for extra queued views. Tabs past the end of the list get
        // no custom view here.
        for (int i = 0; i < customViewList.size(); i++) {
            Tab tab = getTabAt(i);
            if (tab == null) addTab(tab = newTab());
            tab.setCustomView(customViewList.get(i));
        }
        // These steps need the custom views attached first. The text size and weight step treats
        // index 0 as the selected tab.
        updateTabTextColor();

        updateTabBackground();

        initTabTextSizeAndBold();
    }

    /**
     * 与ViewPager进行绑定
     *
     * @param viewPager
     */
    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Stored before super so the selection listener can move the pager. commit comes after
        // super because, with an adapter set, super creates the tabs that then receive the queued
        // views.
        this.viewPager = viewPager;
        super.setupWithViewPager(viewPager);
        commit();
    }

    /**
     * 设置Tab选中监听
     */
    private void setTabSelectedListener() {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Only selections that start here (a tap, setTab, or a pager page change) are
                // pushed to the group and the bound TabLayout. isClickTab is held during the push
                // so their listeners stay quiet.
                if (!isClickRg && !isOtherTab) {
                    isClickTab = true;
                    int position = tab.getPosition();
                    if (rgTab != null && rgTab.getChildAt(position) instanceof RadioButton) {
                        rgTab.clearCheck();
                        ((RadioButton) rgTab.getChildAt(position)).setChecked(true);
                    }
                    if (tlOtherTab != null) {
                        Tab tabLay = tlOtherTab.getTabAt(position);
                        if (tabLay != null) tabLay.select();
                    }
                    isClickTab = false;
                }
                // Runs for every selection whatever its source, so text style, pager page and the
                // user callback also follow selections pushed in from the group or the other
                // TabLayout.
                updateTabTextSizeAndBold(tab);
                if (viewPager != null) viewPager.setCurrentItem(tab.getPosition());
                if (onSelfTabLayoutListener != null)
                    onSelfTabLayoutListener.onTabSelected(tab, tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
                updateTabTextSizeAndBold(tab);
                if (onSelfTabLayoutListener != null)
                    onSelfTabLayoutListener.onTabUnselected(tab, tab.getPosition());
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /**
     * 是否做沉浸式状态栏，改变间距
     *
     * @param isImmersiveStatusBar
     */
    public void isImmersiveStatusBar(boolean isImmersiveStatusBar) {
        // Sets the top margin to the status bar height plus the current top padding, converted
        // from px to dp because setMarginTop takes dp. At density 3, a 72px bar and 0 padding give
        // 24dp, which setMarginTop turns back into 72px. In a full-screen window the bar counts as
        // 0.
        if (getContext() instanceof Activity && isImmersiveStatusBar) {
            int paddingTop = getStatusBarHeight2((Activity) getContext()) + getPaddingTop();
            setMarginTop(px2dip(getContext(), paddingTop));
        }
    }

    /**
     * 切换Tab
     *
     * @param position
     */
    public void setTab(int position) {
        // The tab is looked up now but selected in a posted runnable. An out-of-range position
        // does nothing. The pager jumps without animation first, then the selection listener does
        // the rest.
        Tab tab = getTabAt(position);
        if (tab != null) handler.post(() -> {
            if (viewPager != null) viewPager.setCurrentItem(position, false);
            tab.select();
        });
    }

    /**
     * 设置Tab文字加粗
     *
     * @param isBold
     * @param isOnlySelBold
     */
    public void setTabTextBold(boolean isBold, boolean isOnlySelBold) {
        // isBold alone makes every TextView tab bold at commit. Adding isOnlySelBold makes only
        // the selected tab bold, and the weight then follows selection.
        this.isBold = isBold;
        this.isOnlySelBold = isOnlySelBold;
    }

    /**
     * 设置Tab文字颜色
     *
     * @param textColor
     */
    public void setTabTextColor(@ColorRes int textColor) {
        // Uses the same color for both states, so selection does not change the text color. The
        // resource is resolved now, and the selector is applied to TextView tabs at commit.
        textColorSelector = createColorEffect(ContextCompat.getColor(getContext(), textColor),
                ContextCompat.getColor(getContext(), textColor));
    }

    /**
     * 设置Tab文字颜色
     *
     * @param defTextColor
     * @param selTextColor
     */
    public void setTabTextColorRes(@ColorRes int defTextColor, @ColorRes int selTextColor) {
        textColorSelector = createColorEffect(ContextCompat.getColor(getContext(), defTextColor), ContextCompat.getColor(getContext(), selTextColor));
    }

    /**
     * 设置Tab文字颜色
     *
     * @param defTextColor
     * @param selTextColor
     */
    public void setTabTextColor(int defTextColor, int selTextColor) {
        textColorSelector = createColorEffect(defTextColor, selTextColor);
    }

    /**
     * 设置Tab文字颜色
     *
     * @param defTextColor
     * @param selTextColor
     */
    public void setTabTextColor(String defTextColor, String selTextColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        textColorSelector = createColorEffect(Color.parseColor(defTextColor), Color.parseColor(selTextColor));
    }

    /**
     * 设置Tab文字颜色
     *
     * @param textColorSelector
     */
    public void setTabTextColor(ColorStateList textColorSelector) {
        this.textColorSelector = textColorSelector;
    }

    /**
     * 设置Tab文字大小
     *
     * @param textSize 单位sp
     */
    public void setTabTextSize(float textSize) {
        // Sets both sizes equal, in sp. Like the other overloads, the sizes only take effect when
        // non-zero.
        typedValue = TypedValue.COMPLEX_UNIT_SP;
        this.defTabTextSize = this.selTabTextSize = textSize;
    }

    /**
     * 设置Tab文字大小
     *
     * @param defTabTextSize 单位sp
     * @param selTabTextSize 单位sp
     */
    public void setTabTextSize(float defTabTextSize, float selTabTextSize) {
        this.typedValue = TypedValue.COMPLEX_UNIT_SP;
        this.defTabTextSize = defTabTextSize;
        this.selTabTextSize = selTabTextSize;
    }

    /**
     * 设置Tab文字大小
     *
     * @param typedValue     {@link TypedValue}
     * @param defTabTextSize 默认Tab文字大小
     * @param selTabTextSize 选中Tab文字大小
     */
    public void setTabTextSize(int typedValue, float defTabTextSize, float selTabTextSize) {
        // typedValue is a TypedValue.COMPLEX_UNIT_* constant that TextView.setTextSize uses for
        // both sizes.
        this.typedValue = typedValue;
        this.defTabTextSize = defTabTextSize;
        this.selTabTextSize = selTabTextSize;
    }

    /**
     * 设置Tab背景资源
     *
     * @param defTabBgRes 默认Tab背景资源ID
     * @param selTabBgRes 选中Tab背景资源ID
     */
    public void setTabBackgroundResource(@DrawableRes int defTabBgRes, @DrawableRes int selTabBgRes) {
        // Used only when no color pair is set, and both ids must differ from -1.
        this.defTabBgRes = defTabBgRes;
        this.selTabBgRes = selTabBgRes;
    }

    /**
     * 设置Tab背景颜色
     *
     * @param defColor 默认Tab背景颜色
     * @param selColor 选中Tab背景颜色
     */
    public void setTabBackgroundColor(int defColor, int selColor) {
        // Takes priority over resources and hex strings in updateTabBackground.
        this.defTabBgColor = defColor;
        this.selTabBgColor = selColor;
    }

    /**
     * 设置Tab背景颜色
     *
     * @param defColorHex 默认Tab背景颜色hex
     * @param selColorHex 选中Tab背景颜色hex
     */
    public void setTabBackgroundColor(String defColorHex, String selColorHex) {
        // Lowest priority. If either string is empty and nothing else is set, tab backgrounds are
        // left as they are.
        this.defTabBgColorHex = defColorHex;
        this.selTabBgColorHex = selColorHex;
    }

    /**
     * 设置Tab内边距
     *
     * @param paddingStart  单位dp
     * @param paddingTop    单位dp
     * @param paddingEnd    单位dp
     * @param paddingBottom 单位dp
     */
    public void setTabPadding(int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        // Converts dp to px, rounding half up: 10dp at density 2.75 is 27.5px, and adding 0.5 then
        // truncating gives 28. A negative input stays negative, which makes updateTabBackground
        // skip padding for every tab.
        this.tabPadStart = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingStart, getResources().getDisplayMetrics()) + 0.5f);
        this.tabPadTop = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingTop, getResources().getDisplayMetrics()) + 0.5f);
        this.tabPadEnd = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingEnd, getResources().getDisplayMetrics()) + 0.5f);
        this.tabPadBottom = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingBottom, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * 设置四个方向的间距
     *
     * @param marginLeft   单位dp
     * @param marginTop    单位dp
     * @param marginRight  单位dp
     * @param marginBottom 单位dp
     */
    public void setMargin(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        int marL = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginLeft, getResources().getDisplayMetrics()) + 0.5f);
        int marT = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginTop, getResources().getDisplayMetrics()) + 0.5f);
        int marR = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginRight, getResources().getDisplayMetrics()) + 0.5f);
        int marB = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginBottom, getResources().getDisplayMetrics()) + 0.5f);
        // Posted so the layout params are read when the runnable runs. The cast needs a parent
        // whose layout params are MarginLayoutParams.
        handler.post(() -> {
            MarginLayoutParams mlp = (MarginLayoutParams) getLayoutParams();
            mlp.leftMargin = marL;
            mlp.topMargin = marT;
            mlp.rightMargin = marR;
            mlp.bottomMargin = marB;
            setLayoutParams(mlp);
        });
    }

    /**
     * 设置底部间距
     *
     * @param margin 单位dp
     */
    public void setMarginBottom(int margin) {
        // Same conversion and posting as setMargin, changing only one side and keeping the other
        // three.
        int marB = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, getResources().getDisplayMetrics()) + 0.5f);
        handler.post(() -> {
            MarginLayoutParams mlp = (MarginLayoutParams) getLayoutParams();
            mlp.bottomMargin = marB;
            setLayoutParams(mlp);
        });
    }

    /**
     * 设置右边间距
     *
     * @param margin 单位dp
     */
    public void setMarginRight(int margin) {
        int marR = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, getResources().getDisplayMetrics()) + 0.5f);
        handler.post(() -> {
            MarginLayoutParams mlp = (MarginLayoutParams) getLayoutParams();
            mlp.rightMargin = marR;
            setLayoutParams(mlp);
        });
    }

    /**
     * 设置顶部间距
     *
     * @param margin 单位dp
     */
    public void setMarginTop(int margin) {
        // Also called by isImmersiveStatusBar with a dp value it derived from pixels.
        int marT = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, getResources().getDisplayMetrics()) + 0.5f);
        handler.post(() -> {
            MarginLayoutParams mlp = (MarginLayoutParams) getLayoutParams();
            mlp.topMargin = marT;
            setLayoutParams(mlp);
        });
    }

    /**
     * 设置左边间距
     *
     * @param margin 单位dp
     */
    public void setMarginLeft(int margin) {
        int marL = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, getResources().getDisplayMetrics()) + 0.5f);
        handler.post(() -> {
            MarginLayoutParams mlp = (MarginLayoutParams) getLayoutParams();
            mlp.leftMargin = marL;
            setLayoutParams(mlp);
        });
    }

    @Override
    public void setSelectedTabIndicatorColor(int color) {
        super.setSelectedTabIndicatorColor(color);
    }

    @Override
    public void setSelectedTabIndicator(int tabSelectedIndicatorResId) {
        super.setSelectedTabIndicator(tabSelectedIndicatorResId);
    }

    @Override
    public void setSelectedTabIndicator(@Nullable Drawable tabSelectedIndicator) {
        super.setSelectedTabIndicator(tabSelectedIndicator);
    }

    /**
     * 去除底部指示器
     */
    public void removeSelectedTabIndicator() {
        super.setSelectedTabIndicator(null);
    }

    /**
     * 设置底部指示器
     *
     * @param width   单位dp
     * @param height  单位dp
     * @param color   颜色
     * @param isRound 是否圆角
     */
    public void setSelectedTabIndicatorRes(int width, int height, @ColorRes int color, boolean isRound) {
        setSelectedTabIndicator(width, height, ContextCompat.getColor(getContext(), color), isRound);
    }

    /**
     * 设置底部指示器
     *
     * @param width   单位dp
     * @param height  单位dp
     * @param color   颜色
     * @param isRound 是否圆角
     */
    public void setSelectedTabIndicator(int width, int height, int color, boolean isRound) {
        // Converts width and height to px. A width of 0 tells IndicatorDrawable to take the full
        // width of its bounds.
        width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics()) + 0.5f);
        height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics()) + 0.5f);
        setSelectedTabIndicator(new IndicatorDrawable(width, height, color, isRound));
    }

    /**
     * 设置底部指示器位置
     *
     * @param indicatorGravity
     */
    public void setTabIndicatorGravity(int indicatorGravity) {
        setSelectedTabIndicatorGravity(indicatorGravity);
    }

    /**
     * 设置Tab的模式
     *
     * @param mode
     */
    @Override
    public void setTabMode(int mode) {
        super.setTabMode(mode);
    }

    /**
     * 设置Tab的位置
     *
     * @param gravity
     */
    @Override
    public void setTabGravity(int gravity) {
        super.setTabGravity(gravity);
    }

    /**
     * 初始化Tab文字大小和加粗
     */
    private void initTabTextSizeAndBold() {
        // Runs at commit, before any selection event, so index 0 gets the selected size (and bold,
        // with isOnlySelBold) and the rest get the default size. Views that aren't TextViews are
        // skipped.
        float oldTextSize = 0;
        for (int i = 0; i < customViewList.size(); i++) {
            View view = customViewList.get(i);
            if (!(view instanceof TextView)) continue;
            TextView textView = (TextView) view;
            oldTextSize = Math.max(oldTextSize, textView.getTextSize());
            // Sizes apply only when both are non-zero; otherwise each view keeps the size it was
            // created with.
            if (selTabTextSize != 0 && defTabTextSize != 0) {
                if (i == 0) textView.setTextSize(typedValue, selTabTextSize);
                else textView.setTextSize(typedValue, defTabTextSize);
            }
            // Without isOnlySelBold every tab turns bold. Bold is never removed here, so with
            // isBold false the weights stay untouched.
            if (isBold) {
                if (isOnlySelBold)
                    textView.setTypeface(i == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                else if (textView.getTypeface() != Typeface.DEFAULT_BOLD)
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    /**
     * 更新Tab文字颜色
     */
    private void updateTabTextColor() {
        // Only TextView views get the selector, which shows its selected color while the view's
        // selected state is set.
        if (textColorSelector != null)
            for (int i = 0; i < customViewList.size(); i++) {
                View view = customViewList.get(i);
                if (view instanceof TextView)
                    ((TextView) view).setTextColor(textColorSelector);
            }
    }

    /**
     * 更新Tab文字大小和加粗
     */
    private void updateTabTextSizeAndBold(Tab tab) {
        // Tabs without a custom view keep the default look. Otherwise the tab position is used
        // directly as a list index.
        if (tab.getPosition() >= customViewList.size()) return;
        View view = customViewList.get(tab.getPosition());
        if (!(view instanceof TextView)) return;
        TextView textView = (TextView) view;
        // Called for both the newly selected and the unselected tab, each switching to its own
        // size. Weight changes only when only-selected bold is on, because full bold was set once
        // at commit.
        if (selTabTextSize != 0 && defTabTextSize != 0) {
            if (tab.isSelected())
                textView.setTextSize(typedValue, selTabTextSize);
            else
                textView.setTextSize(typedValue, defTabTextSize);
        }
        if (isBold && isOnlySelBold)
            textView.setTypeface(tab.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * 更新Tab的背景
     */
    private void updateTabBackground() {
        StateListDrawable stateListDrawable = null;
        // Loops over all tabs, not just queued views. Padding goes on every tab view; backgrounds
        // go only on custom views the list holds.
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                if (tabPadStart >= 0 && tabPadTop >= 0 && tabPadEnd >= 0 && tabPadBottom >= 0)
                    ViewCompat.setPaddingRelative(tab.view, tabPadStart, tabPadTop, tabPadEnd, tabPadBottom);
                // Priority is int colors, then drawable resources, then hex strings. A fresh
                // drawable is built for each tab so no two views share one StateListDrawable.
                if (selTabBgColor != -Integer.MAX_VALUE && defTabBgColor != -Integer.MAX_VALUE) {
                    stateListDrawable = createBgEffect(getDrawable(defTabBgColor, 0, 0, 0), getDrawable(selTabBgColor, 0, 0, 0));
                } else if (selTabBgRes != -1 && defTabBgRes != -1) {
                    stateListDrawable = createBgEffect(defTabBgRes, selTabBgRes);
                } else {
                    // no background configured: leave this tab's background untouched
                    if (TextUtils.isEmpty(selTabBgColorHex) || TextUtils.isEmpty(defTabBgColorHex))
                        continue;
                    stateListDrawable = createBgEffect(defTabBgColorHex, selTabBgColorHex);
                }
                if (i < customViewList.size())
                    ViewCompat.setBackground(customViewList.get(i), stateListDrawable);
            }
        }
    }

    /**
     * 创建颜色控制器
     *
     * @param defColor
     * @param selColor
     * @return
     */
    private ColorStateList createColorEffect(int defColor, int selColor) {
        // The selected spec must come first: ColorStateList returns the color of the first spec
        // that matches, and the empty spec matches every state, so placing it first would hide the
        // selected color.
        int[] colors = new int[]{selColor, defColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{};
        return new ColorStateList(states, colors);
    }

    /**
     * 创建背景控制器
     *
     * @param defBgId
     * @param selBgId
     * @return
     */
    private StateListDrawable createBgEffect(@DrawableRes int defBgId, @DrawableRes int selBgId) {
        // Both resources are loaded from this view's context on each call, once per tab.
        Drawable selBg = ContextCompat.getDrawable(getContext(), selBgId);
        Drawable defBg = ContextCompat.getDrawable(getContext(), defBgId);
        return createBgEffect(defBg, selBg);
    }

    /**
     * 创建背景控制器
     *
     * @param defBgColorHex
     * @param selBgColorHex
     * @return
     */
    private StateListDrawable createBgEffect(String defBgColorHex, String selBgColorHex) {
        Drawable selBg = getDrawable(Color.parseColor(selBgColorHex), 0, 0, 0);
        Drawable defBg = getDrawable(Color.parseColor(defBgColorHex), 0, 0, 0);
        return createBgEffect(defBg, selBg);
    }

    /**
     * 获取一个背景
     *
     * @param color
     * @param radius
     * @param strokeWidth
     * @param strokeColor
     * @return
     */
    private GradientDrawable getDrawable(int color, float radius, int strokeWidth, int strokeColor) {
        // Builds a filled rectangle; every caller here passes radius 0 and no stroke.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setCornerRadius(radius);
        if (strokeWidth != 0) {
            gd.setStroke(strokeWidth, strokeColor);
        }
        return gd;
    }

    /**
     * 创建背景控制器
     *
     * @param defDrawable
     * @param selDrawable
     * @return
     */
    private StateListDrawable createBgEffect(Drawable defDrawable, Drawable selDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selDrawable);
        stateListDrawable.addState(new int[]{}, defDrawable);
        return stateListDrawable;
    }

    /**
     * 获取状态栏高度
     *
     * @param activity
     * @return
     */
    private int getStatusBarHeight2(Activity activity) {
        // A full-screen window reports a height of 0.
        if (!isStatusBarShown(activity)) {
            return 0;
        } else {
            //获取status_bar_height资源的ID
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
        }
    }

    private boolean isStatusBarShown(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        // Clearing the FLAG_FULLSCREEN bit leaves flags unchanged only when that bit was already
        // clear, so the result is true exactly when the window isn't full screen.
        return (param.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) == param.flags;
    }

    private int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half up: 72px at density 3 gives 24.
        return (int) (pxValue / scale + 0.5f);
    }

    public void setOnSelfTabLayoutListener(OnSelfTabLayoutListener onSelfTabLayoutListener) {
        this.onSelfTabLayoutListener = onSelfTabLayoutListener;
    }

    /**
     * Called by the selection listener that commit installs, after the text style and the pager
     * have been updated.
     */
    public interface OnSelfTabLayoutListener {
        /**
         * 选中Tab
         */
        void onTabSelected(Tab tab, int position);

        /**
         * 取消选中
         */
        void onTabUnselected(Tab tab, int position);
    }

    /**
     * Draws the indicator as a rectangle, with pill-shaped ends when isRound is set, centered
     * horizontally in the bounds the TabLayout gives it.
     */
    private class IndicatorDrawable extends Drawable {
        private int indicatorWidth;
        private final int indicatorHeight;
        private final boolean isRound;
        private final Paint mPaint;

        public IndicatorDrawable(int indicatorWidth, int indicatorHeight, int indicatorColor, boolean isRound) {
            this.indicatorHeight = indicatorHeight;
            this.isRound = isRound;
            this.indicatorWidth = indicatorWidth;
            mPaint = new Paint();
            mPaint.setColor(indicatorColor);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // getResources and getHeight resolve to the enclosing SelfTabLayout because Drawable
            // has neither. This places the bar 2dp above the layout's bottom edge.
            int padding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()) + 0.5f);
            float left = getBounds().left;
            float right = getBounds().right;
            float top = getHeight() - indicatorHeight - padding;
            float bottom = getHeight() - padding;
            // With isRound the corner radius is half the height: a 4px bar gets 2px, which gives
            // semicircular ends.
            float cornerRadius = isRound ? indicatorHeight / 2f : 0;
            // A width of 0 is replaced by the first bounds width and stored in the field, so later
            // draws reuse that width even if the bounds grow.
            if (indicatorWidth == 0) indicatorWidth = (int) (right - left);
            float space = (right + left) / 2f;
            // Draws nothing when the bounds start left of 0, are empty, or are narrower than the
            // bar. With bounds from 100 to 300 and width 60, the center is 200 and the bar spans
            // 170 to 230.
            if (left < 0 || right <= left || indicatorWidth > right - left) return;
            canvas.drawRoundRect(new RectF(space - indicatorWidth / 2f, top,
                    space + indicatorWidth / 2f, bottom), cornerRadius, cornerRadius, mPaint);
        }

        /**
         * Alpha and color filter requests are ignored, so the paint keeps the color given to the
         * constructor.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public void setColorFilter(int color, @NonNull PorterDuff.Mode mode) {
            super.setColorFilter(color, mode);
        }

        @Override
        public void setTint(int tint) {
            super.setTint(tint);
        }

        @Override
        public int getOpacity() {
            return 0;
        }
    }
}
