/*
 * Banner: a frame holding a MyViewPage pager with indicator dots over its bottom edge, then an
 * optional titles row beneath. setPages copies the items, installs a PagerAdapter that builds
 * pages through the creator's holders, rebuilds the dots and titles and starts the turn timer. The
 * pager's own listener keeps the dots and titles in step with the page, pauses the timer while
 * dragging and restarts it at idle. It also forwards every event to the listeners added through
 * addPageChangeListener. The timer runs only while attached, with auto-turning on and two or more
 * items.
 */
package com.lc.fxmedia.view.homebanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyViewPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages built by MYViewHolders (one per item). It turns to the next page every few
 * seconds (setIsCanAutoLoop) and from the last back to the first (setCanLoop). Below the pages it
 * can show indicator dots (setIndicatorRes / setIndicatorVisible) and, when setPages is given
 * titles, a row of those titles that follows the pages and selects a page when tapped.
 */
public class HomeBannerView extends LinearLayout {

    private static final long INTERVAL = 3000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final LinearLayout titles;
    private final List<Object> items = new ArrayList<>();
    /**
     * Called with every pager event, always over a copy, so a listener may add another listener
     * during a callback without a ConcurrentModificationException.
     */
    private final List<ViewPager.OnPageChangeListener> listeners = new ArrayList<>();
    private MYHolderCreator creator;
    private int indicatorOff;
    private int indicatorOn;
    private boolean indicatorVisible = true;
    private boolean canLoop = true;
    private boolean canAutoLoop = true;
    /**
     * Mirrors window attachment; the timer checks it so turns stop once the view is detached.
     */
    private boolean attached;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = items.size();
            // Rechecks every condition at each run, since they can change between posts; any
            // failing one ends the chain.
            if (count > 1 && canAutoLoop && attached) {
                int next = pager.getCurrentItem() + 1;
                if (next >= count) {
                    // At the last page, next is 0 when looping and -1 otherwise, which stops the
                    // chain. With 3 items, page 2 gives next 3, which becomes 0.
                    next = canLoop ? 0 : -1;
                }
                if (next >= 0) {
                    // Jumps back to the first page without animation, so the wrap does not scroll
                    // back across every page; other turns are smooth.
                    pager.setCurrentItem(next, next != 0);
                    postDelayed(this, INTERVAL);
                }
            }
        }
    };

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        pager = new MyViewPage(context);
        frame.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // The dots sit 8 dp above the bottom of the pages.
        indicatorParams.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        frame.addView(indicator, indicatorParams);
        // A height of 0 with weight 1 gives the pages all the height the titles row leaves.
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        titles = new LinearLayout(context);
        titles.setOrientation(HORIZONTAL);
        titles.setVisibility(GONE);
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager.OnPageChangeListener listener : new ArrayList<>(listeners)) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showSelected(position);
                for (ViewPager.OnPageChangeListener listener : new ArrayList<>(listeners)) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A user drag cancels the pending turn, and idle restarts a full interval, so a
                // page reached by hand stays for INTERVAL before turning.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    removeCallbacks(turn);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startTurning();
                }
                for (ViewPager.OnPageChangeListener listener : new ArrayList<>(listeners)) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Shows one page per item, each built by a holder from creator.
     *
     * @param offscreen   how many pages on each side are kept built
     * @param showTitles  whether to show the titles row
     * @param titleTexts  the title of each page (null: no titles row)
     */
    @SuppressWarnings("unchecked")
    public void setPages(List<?> datas, MYHolderCreator creator, int offscreen, boolean showTitles, List<String> titleTexts) {
        this.creator = creator;
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        // ViewPager always keeps at least one page on each side, so values below 1 are raised to
        // 1.
        pager.setOffscreenPageLimit(Math.max(1, offscreen));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity test is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Makes a new holder for every page built; destroyItem only removes the view, so
                // pages are never recycled.
                MYViewHolder holder = HomeBannerView.this.creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, items.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        // The titles may differ in number from the items; a tapped title past the last page does
        // nothing.
        buildTitles(showTitles ? titleTexts : null);
        // Paints the dots and titles for the first page of the new adapter.
        showSelected(0);
        startTurning();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // Shows no dots for fewer than two items, or before setIndicatorRes has given a drawable.
        if (items.size() < 2 || indicatorOff == 0 && indicatorOn == 0) {
            indicator.setVisibility(GONE);
            return;
        }
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Margins of 3 dp on each side put 6 dp between neighbouring dots.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = gap;
            params.rightMargin = gap;
            indicator.addView(dot, params);
        }
        indicator.setVisibility(indicatorVisible ? VISIBLE : GONE);
    }

    private void buildTitles(List<String> titleTexts) {
        titles.removeAllViews();
        if (titleTexts == null || titleTexts.isEmpty()) {
            titles.setVisibility(GONE);
            return;
        }
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titleTexts.size(); i++) {
            final int page = i;
            TextView title = new TextView(getContext());
            title.setText(titleTexts.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(0, pad, 0, pad);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (page < items.size()) {
                        pager.setCurrentItem(page);
                    }
                }
            });
            titles.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        titles.setVisibility(VISIBLE);
    }

    private void showSelected(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(i == position ? indicatorOn : indicatorOff);
        }
        int main = mainColor();
        for (int i = 0; i < titles.getChildCount(); i++) {
            TextView title = (TextView) titles.getChildAt(i);
            // The chosen title takes the main colour and fake bold; the others use a fixed grey.
            title.setTextColor(i == position ? main : Color.parseColor("#666666"));
            title.getPaint().setFakeBoldText(i == position);
            // setFakeBoldText changes the Paint directly, which the TextView does not notice, so
            // it is redrawn by hand.
            title.invalidate();
        }
    }

    private void startTurning() {
        removeCallbacks(turn);
        if (attached && canAutoLoop && items.size() > 1) {
            postDelayed(turn, INTERVAL);
        }
    }

    /** The indicator dot drawables: unselected and selected. */
    public void setIndicatorRes(int unSelected, int selected) {
        indicatorOff = unSelected;
        indicatorOn = selected;
        buildIndicator();
        // Rebuilds the dots with the new drawables and repaints them for the current page, so this
        // works before or after setPages.
        showSelected(pager.getCurrentItem());
    }

    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        indicator.setPadding(left, top, right, bottom);
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        // Shows the dots only when there are two or more, so with fewer items they stay hidden
        // whatever the flag.
        indicator.setVisibility(visible && indicator.getChildCount() > 1 ? VISIBLE : GONE);
    }

    /** Whether the automatic turning goes from the last page back to the first. */
    public void setCanLoop(boolean canLoop) {
        // Only the timer reads this; swiping by hand is not limited by it.
        this.canLoop = canLoop;
    }

    /** Whether the pages turn by themselves. */
    public void setIsCanAutoLoop(boolean canAutoLoop) {
        this.canAutoLoop = canAutoLoop;
        if (canAutoLoop) {
            startTurning();
        } else {
            removeCallbacks(turn);
        }
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Uses the stored theme colour if it parses, otherwise the main_color resource. It is read at
     * each showSelected, so a changed preference shows at the next page change.
     */
    private int mainColor() {
        String color = BaseApplication.basePreferences == null ? null
                : BaseApplication.basePreferences.getMainTextColorString();
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                // falls back to the app colour
            }
        }
        return getResources().getColor(R.color.main_color);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
