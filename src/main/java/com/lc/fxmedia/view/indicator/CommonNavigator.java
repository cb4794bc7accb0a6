/*
 * Lays the titles out in a row, with an indicator layer stacked above it in the same frame, and
 * passes pager events to both. The titles and the indicator come from the adapter, and build
 * recreates them whenever an adapter is set. current remembers the selected page, so a rebuild or
 * the end of a scroll can apply the selection again. Events arrive through MagicIndicator, which
 * forwards what ViewPagerHelper receives from the pager.
 */
package com.lc.fxmedia.view.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip of a MagicIndicator: the adapter's titles share the width equally, with the
 * adapter's indicator drawn over them. It follows the pager it is bound to (ViewPagerHelper) and
 * a tap on a title turns that pager to the title's page.
 */
public class CommonNavigator extends FrameLayout {

    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    /**
     * Holds only the adapter titles that are Views, in the same order as titleContainer's
     * children.
     */
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private ViewPager viewPager;
    /**
     * Last position given to onPageSelected; starts at 0.
     */
    private int current;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the title row, so the indicator layer is drawn on top of the titles.
        indicatorContainer = new FrameLayout(context);
        addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    /** The row holding the title views, in the adapter's order. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /**
     * Clears the old titles and indicator first, so a second setAdapter never stacks views; with a
     * null adapter the navigator stays empty.
     */
    private void build() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        titles.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // Titles that are not Views are skipped entirely and get neither clicks nor events.
            if (!(title instanceof View)) {
                continue;
            }
            // Copied into a final local so that each listener keeps its own index.
            final int index = i;
            View view = (View) title;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a pager bound, turning it lets the page-change callbacks update the
                    // titles; without one, the selection is applied directly.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    } else {
                        onPageSelected(index);
                    }
                }
            });
            titles.add(title);
            // Width 0 with weight 1 splits the row equally: four titles in a 400px row get 100px
            // each.
            titleContainer.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Clamps the remembered page to the new title count: current 5 with 3 titles selects 2,
        // and with no titles it selects 0, which touches no title.
        onPageSelected(Math.min(current, Math.max(0, titles.size() - 1)));
    }

    /**
     * Syncs the titles and the indicator to the pager's page at bind time, before any callback has
     * fired.
     */
    void bindPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null) {
            List<View> views = new ArrayList<>();
            for (int i = 0; i < titleContainer.getChildCount(); i++) {
                views.add(titleContainer.getChildAt(i));
            }
            indicator.onTitlesLaidOut(views);
        }
    }

    /**
     * Only a positive offset changes colours: at position 1 with offset 0.3, title 1 leaves by 0.3
     * and title 2 enters by 0.3; the last title has no successor to enter.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titles.size();
        if (position >= 0 && position < count && positionOffset > 0) {
            titles.get(position).onLeave(position, count, positionOffset);
            if (position + 1 < count) {
                titles.get(position + 1).onEnter(position + 1, count, positionOffset);
            }
        }
    }

    void onPageSelected(int position) {
        // Every title is told its state, so at most one of them shows as selected.
        current = position;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    /**
     * When scrolling stops, the last selection is applied again, so titles left part-blended by
     * onLeave and onEnter get their final colours.
     */
    void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            onPageSelected(current);
        }
    }
}
