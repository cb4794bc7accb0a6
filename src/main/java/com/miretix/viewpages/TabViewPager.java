/*
 * A vertical LinearLayout that builds one ViewPager child, fills it with a list of fragments and
 * ties it to a TabLayout. Callers add pages with addPager and may attach arguments to the page
 * added last with setParam or setParams. They then call one of the public commit overloads, which
 * picks the FragmentManager and hands off to the private commit that installs MyAdapter. MyAdapter
 * adds each fragment to that manager on demand and shows the fragment's root view as the page. The
 * page-change listener uses lastPosition to switch setUserVisibleHint between the old and new
 * page, and clear removes the fragments so a new list can be committed.
 */
package com.miretix.viewpages;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.miretix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Tab/ViewPager控件
 */

@SuppressWarnings({"unused", "unchecked"})
public class TabViewPager extends LinearLayout {

    // Page order of the pager: MyAdapter, getFragment and the visibility toggling all index into
    // this list, so a list index is a tab position.
    private final ArrayList<Fragment> fragList = new ArrayList<>();
    // Set by the public commit overloads before the adapter is built, and reused by clear to
    // remove the fragments.
    private FragmentManager mFM;
    private ViewPager viewPager;
    private boolean isWrapHeight;
    private boolean isNest;
    // Read only from XML. A height of 0 makes the pager fill the remaining space with weight 1,
    // and the width default of -1 equals MATCH_PARENT.
    private int viewPagerWidth, viewPagerHeight, pageMargin;
    private TabLayout tabLayout;

    // 记录当前添加的 fragment
    private Fragment currAddFrag;

    // 设置懒加载
    private boolean isLazyLoading;

    // Position last marked visible, -1 while none is. commit marks page 0 and clear resets it.
    private int lastPosition = -1;

    public TabViewPager(Context context) {
        this(context, null);
    }

    // With XML attributes, initUI waits for onFinishInflate so the styled values are read first.
    // Created from code, it runs at once with the fields at their Java defaults (height 0, margin
    // 0).
    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabViewPager);
            isNest = typedArray.getBoolean(R.styleable.TabViewPager_tvp_is_nest, false);
            isWrapHeight = typedArray.getBoolean(R.styleable.TabViewPager_tvp_is_wrap_height, false);
            viewPagerWidth = typedArray.getDimensionPixelSize(R.styleable.TabViewPager_tvp_view_pager_width, -1);
            viewPagerHeight = typedArray.getDimensionPixelSize(R.styleable.TabViewPager_tvp_view_pager_height, 0);
            pageMargin = typedArray.getDimensionPixelSize(R.styleable.TabViewPager_tvp_page_margin, -2);
            isLazyLoading = typedArray.getBoolean(R.styleable.TabViewPager_tvp_is_lazy_loading, true);
            typedArray.recycle();
        } else {
            initUI();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initUI();
    }

    /**
     * 初始化UI
     */
    private void initUI() {

        // Only creating the pager is guarded; the addView and the listener below run every time
        // initUI runs.
        if (viewPager == null) {
            // Wrap-height wins over nesting when both attributes are true.
            if (isWrapHeight) {
                viewPager = new WrapHeightViewpager(getContext());
            } else {
                if (isNest) {
                    viewPager = new NestedViewPager(getContext());
                } else {
                    viewPager = new SelfViewPager(getContext());
                }
            }
        }
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        viewPager.setPageMargin(pageMargin);
        LayoutParams params;
        if (viewPagerHeight == 0) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        } else {
            params = new LayoutParams(viewPagerWidth, viewPagerHeight);
        }
        addView(viewPager, params);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Lets the wrap-height pager resize itself to the selected page.
                if (isWrapHeight) ((WrapHeightViewpager) viewPager).resetHeight(position);
                // Example: moving from page 0 to page 2 hides page 0, shows page 2 and stores 2.
                // Reselecting the same page changes nothing.
                if (lastPosition != position) {
                    if (lastPosition >= 0) {
                        fragList.get(lastPosition).setUserVisibleHint(false);
                    }
                    fragList.get(position).setUserVisibleHint(true);
                }
                lastPosition = position;
            }
        });

        // Gives the pager an id so its state can be saved and restored.
        if (viewPager.getId() == View.NO_ID) {
            viewPager.setId(View.generateViewId());
        }
    }


    /**
     * 获取Fragment
     */
    public <T extends Fragment> T getFragment(Class<T> fragmentClass) {
        // Compares exact class names, so a subclass of fragmentClass does not match. The first
        // match wins, and null means none was found.
        for (Fragment fragment : fragList) {
            if (fragment.getClass().getName().equals(fragmentClass.getName())) {
                return (T) fragment;
            }
        }
        return null;
    }

    /**
     * 获取当前选项卡的Fragment
     */
    public <T extends Fragment> T getCurrFrag() {
        if (fragList == null || fragList.size() == 0) return null;
        // The index comes from the pager's current item, which lines up with fragList.
        return (T) fragList.get(viewPager.getCurrentItem());
    }

    public ArrayList<Fragment> getFragList() {
        return fragList;
    }

    /**
     * 添加页面 采用反射的方式
     */
    public TabViewPager addPager(Class<? extends Fragment> fragment) {
        try {
            // Needs an accessible no-arg constructor. If it fails, nothing is added and
            // currAddFrag keeps the page added before.
            currAddFrag = fragment.newInstance();
            fragList.add(currAddFrag);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 添加页面
     */
    public TabViewPager addPager(Fragment fragment) {
        currAddFrag = fragment;
        fragList.add(currAddFrag);
        return this;
    }


    /**
     * 设置依托 FragmentManager ,合并嵌套Fragment管理
     */
    public void commit(Fragment fragment, TabLayout tabLayout) {
        // The child manager makes the pages nested fragments of the host fragment.
        mFM = fragment.getChildFragmentManager();
        commit(tabLayout);
    }

    /**
     * 设置依托 Activity 的 FragmentManager
     */
    public void commit(FragmentActivity fragment, TabLayout tabLayout) {
        mFM = fragment.getSupportFragmentManager();
        commit(tabLayout);
    }


    /**
     * 是否可以左右滑动
     */
    public void setCanSlide(boolean canSlide) {
        // Before initUI the pager is null and no branch matches, so the call has no effect.
        if (viewPager instanceof SelfViewPager) {
            ((SelfViewPager) viewPager).setCanSlide(canSlide);

        } else if (viewPager instanceof NestedViewPager) {
            ((NestedViewPager) viewPager).setCanSlide(canSlide);
        } else if (viewPager instanceof WrapHeightViewpager) {
            ((WrapHeightViewpager) viewPager).setCanSlide(canSlide);
        }
    }

    /**
     * 提交数据
     */
    private void commit(TabLayout tabLayout) {
        // tabLayout is stored even when an adapter already exists, so clear can still reset it. A
        // second commit without clear changes nothing else.
        this.tabLayout = tabLayout;
        if (viewPager.getAdapter() != null) return;
        // With no pages, no adapter is set, so a later commit made after adding pages still works.
        if (fragList.size() == 0 || viewPager == null) return;
        MyAdapter adapter = new MyAdapter(mFM);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The first page gets no onPageSelected call at start, so it is marked visible here.
        fragList.get(0).setUserVisibleHint(true);
        lastPosition = 0;
    }

    /**
     * 释放数据
     */
    public void clear() {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        for (Fragment fragment : fragList) {
            try {
                // commit throws once the host's state is saved, so the retry allows state loss.
                mFM.beginTransaction().remove(fragment).commit();
            } catch (Exception e) {
                mFM.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        viewPager.setAdapter(null);
        // Drops page views the adapter left attached to the pager.
        viewPager.removeAllViews();
        fragList.clear();
        lastPosition = -1;

        if (tabLayout != null) {
            // Unlinks the TabLayout from the pager before its tabs are removed.
            tabLayout.setupWithViewPager(null);
            tabLayout.removeAllTabs();
        }
    }

    /**
     * 获取总页数
     */
    public int getPageCount() {
        return fragList.size();
    }


    /**
     * 获取ViewPager
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 设置Fragment属性
     */
    @SuppressWarnings("unchecked")
    public TabViewPager setParams(Map<String, Object> params) {

        // Ignored until a page has been added.
        if (currAddFrag == null) return this;

        // Each call builds a fresh Bundle and replaces the page's arguments, so keys from an
        // earlier call are lost.
        Bundle bundle = new Bundle();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Byte) {
                // Byte, Character and Short are widened and stored with putLong, so they must be
                // read back with getLong; a char is stored as its code.
                bundle.putLong(key, (Byte) value);
            } else if (value instanceof Character) {
                bundle.putLong(key, (Character) value);
            } else if (value instanceof Short) {
                bundle.putLong(key, (Short) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof Collection) {
                try {
                    bundle.putParcelableArrayList(key, (ArrayList) value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        currAddFrag.setArguments(bundle);
        return this;
    }

    /**
     * 设置Fragment属性
     * key,value
     */
    @SuppressWarnings("unchecked")
    public TabViewPager setParam(String key, Object value) {
        if (currAddFrag == null) return this;

        // Holds only this one key, so calling setParam twice leaves just the second key on the
        // page.
        Bundle bundle = new Bundle();

        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Byte) {
            bundle.putLong(key, (Byte) value);
        } else if (value instanceof Character) {
            bundle.putLong(key, (Character) value);
        } else if (value instanceof Short) {
            bundle.putLong(key, (Short) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else if (value instanceof Collection) {
            try {
                bundle.putParcelableArrayList(key, (ArrayList) value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currAddFrag.setArguments(bundle);
        return this;
    }


    /**
     * 设置两侧留白
     */
    public void setShowBothSidesPart(int vpWidth, int vpHeight, @SuppressWarnings("SameParameterValue") int pageMargin) {

        // Lets neighbouring pages draw outside the pager's bounds, so the sides show.
        setClipChildren(false);
        // Converts dp to pixels and rounds with +0.5. Example: 250 dp at density 1.5 gives 375.0,
        // then 375.5, which truncates to 375.
        vpWidth = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, vpWidth, getResources().getDisplayMetrics()) + 0.5f);
        vpHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, vpHeight, getResources().getDisplayMetrics()) + 0.5f);
        pageMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pageMargin, getResources().getDisplayMetrics()) + 0.5f);
        final int finalVpWidth = vpWidth;
        final int finalVpHeight = vpHeight;
        if (viewPager != null) {
            viewPager.setPageMargin(pageMargin);
            // The size is applied after the first layout pass. The listener removes itself, so
            // this happens once per call.
            viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    layoutParams.width = finalVpWidth;
                    layoutParams.height = finalVpHeight;
                    viewPager.setLayoutParams(layoutParams);
                    viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    // Each page object is the fragment's root view, not the fragment. Fragments stay added to fm
    // after their views leave the pager.
    private class MyAdapter extends PagerAdapter {

        private Fragment currFragment;
        private FragmentManager fm;

        MyAdapter(FragmentManager fm) {
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return fragList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = fragList.get(position);
            // Adds the fragment without a container, tagged by its simple class name.
            // executePendingTransactions runs the add at once so getView is ready below.
            if (!fragment.isAdded()) { // 如果fragment还没有added
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(fragment, fragment.getClass().getSimpleName());
                ft.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            // A view that already has a parent is not added again, since addView would throw.
            if (fragment.getView() != null && fragment.getView().getParent() == null) {
                container.addView(fragment.getView()); // 为viewpager增加布局
            }
            return fragment.getView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the view; the fragment stays added and reuses this view when the page
            // comes back.
            container.removeView(fragList.get(position).getView()); // 移除一个缓存的view
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Fragment fragment = fragList.get(position);
            // Remembers the primary page's fragment. A transaction is begun and committed only
            // when the primary page changes.
            if (currFragment != fragment) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.commitAllowingStateLoss();
            }
            currFragment = fragment;
        }
    }
}
