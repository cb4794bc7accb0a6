/*
 * Wraps RecyclerView as a self-configuring list: attributes choose one of four layout managers,
 * orientation, span count, item layout, spacing and nested mode, and setGridCount builds the
 * matching manager and decoration. Callers then pass a ViewHolder class to setListAdapter, which
 * creates the inner MenuAdapter; it inflates itemLayoutId, builds holders by reflection and
 * forwards bind, click, visible-range, load-more and refresh events to listeners stored on the
 * outer view. changeItemLayout later swaps layout, manager and decoration and rebuilds the adapter
 * from the stored holder class. The visible-range listener and the SmartRefreshLayout registration
 * reach the adapter only if it exists when they are called, so setListAdapter should come first.
 */
package com.miretix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.miretix.R;
import com.miretix.adapters.FullyStaggeredGridLayoutManager;
import com.miretix.adapters.GridSpaceItemDecoration;
import com.miretix.adapters.LinearSpaceItemDecoration;
import com.miretix.adapters.RVBaseAdapter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class MenuRecycleView<VH extends RecyclerView.ViewHolder, DATA> extends RecyclerView {
    /**
     * Mode codes compared with the mrv_layout_manager attribute value; changeItemLayout also sets
     * them from the class of the manager it is given.
     */
    private final int LINEAR_LAYOUT_MANAGER = 1;
    private final int GRID_LAYOUT_MANAGER = 2;
    private final int STAGGERED_GRID_LAYOUT_MANAGER = 3;
    private final int FLEX_BOX_LAYOUT_MANAGER = 4;

    /**
     * LinearLayout orientation constants compared with the mrv_orientation value; every
     * orientation check treats anything other than vertical as horizontal.
     */
    private final int ORIENTATION_HORIZONTAL = LinearLayout.HORIZONTAL;
    private final int ORIENTATION_VERTICAL = LinearLayout.VERTICAL;

    /**
     * Null until setListAdapter runs with an item layout set; getItemCount dereferences it
     * directly.
     */
    private MenuRecycleView<VH, DATA>.MenuAdapter menuAdapter;

    private Context context;

    //布局
    private int layoutManager;
    //方向，主要是线性的和表格的
    private int orientation;
    //表格的列数
    private int gridSpanCount;
    //必须指定，item的布局，否则无效
    private int itemLayoutId;
    //父布局是否可滚动
    private boolean isNested;
    //空间的宽度
    private int itemDecorationSpace;
    //是否开始绘制
    private boolean itemDecorationBegin;
    //是否结束绘制
    private boolean itemDecorationEnd;
    //true:刷新是无闪烁的
    private boolean isRefreshNotFlash = true;

    //保存VH泛型
    private final AtomicReference<Class<VH>> vhAtomic = new AtomicReference<>();

    /**
     * Listeners live on the view rather than the adapter, so they survive adapter rebuilds in
     * changeItemLayout; MenuAdapter reads them at event time.
     */
    private OnListener<VH, DATA> onListener;
    private OnVisibleRectListener<VH, DATA> onVisibleRectListener;
    private OnLoadMoreRefreshListener onLoadMoreRefreshListener;

    /**
     * One scroller instance reused by every smoothScrollToPosition call.
     */
    private final TopSmoothScroller mScroller;

    public MenuRecycleView(Context context) {
        this(context, null);
    }

    public MenuRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuRecycleView);
            // Defaults: linear, vertical, 3 spans, no item layout (-1), not nested.
            layoutManager = typedArray.getInt(R.styleable.MenuRecycleView_mrv_layout_manager, LINEAR_LAYOUT_MANAGER);
            orientation = typedArray.getInt(R.styleable.MenuRecycleView_mrv_orientation, ORIENTATION_VERTICAL);
            gridSpanCount = typedArray.getInt(R.styleable.MenuRecycleView_mrv_grid_span_count, 3);
            itemLayoutId = typedArray.getResourceId(R.styleable.MenuRecycleView_mrv_item_layout, -1);
            isNested = typedArray.getBoolean(R.styleable.MenuRecycleView_mrv_is_nested, false);
            // The pixel size is divided by display density and rounded, so with density 3 an
            // attribute of 30px gives itemDecorationSpace 10.
            itemDecorationSpace = px2dip(context, typedArray.getDimensionPixelSize(R.styleable.MenuRecycleView_mrv_item_decoration_space, 0));
            itemDecorationBegin = typedArray.getBoolean(R.styleable.MenuRecycleView_mrv_item_decoration_begin, false);
            itemDecorationEnd = typedArray.getBoolean(R.styleable.MenuRecycleView_mrv_item_decoration_end, false);
            typedArray.recycle();
        }
        // Runs after the attributes are read because it uses all of them; without an item layout
        // no manager or decoration is installed.
        setGridCount(context);
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        mScroller = new TopSmoothScroller(getContext());

        // Nested mode hides the scrollbar on the scroll axis and disables nested scrolling,
        // leaving scrolling to the parent.
        if (isNested) {
            if (orientation == ORIENTATION_VERTICAL) {
                this.setVerticalScrollBarEnabled(false);
            } else {
                this.setHorizontalScrollBarEnabled(false);
            }
            this.setNestedScrollingEnabled(false);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (isNested) {
            // Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec, and AT_MOST with
            // that size lets the list measure to its full content length instead of being bounded
            // by the parent.
            int newHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            if (orientation == ORIENTATION_VERTICAL) {
                super.onMeasure(widthSpec, newHeightSpec);
            } else {
                // For horizontal lists the unbounded spec replaces the width, keeping the caller's
                // height spec.
                super.onMeasure(newHeightSpec, heightSpec);
            }
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void setGridCount(Context context) {
        // Each case adds a decoration only for a positive space, then installs a manager whose
        // scroll check returns false in nested mode; the new manager replaces any earlier one,
        // while decorations accumulate.
        if (itemLayoutId != -1) {
            switch (layoutManager) {
                case LINEAR_LAYOUT_MANAGER:
                    if (itemDecorationSpace > 0) {
                        addItemDecoration(new LinearSpaceItemDecoration(itemDecorationSpace)
                                .setShowSpace(itemDecorationBegin, itemDecorationEnd));
                    }
                    if (orientation == ORIENTATION_VERTICAL) {
                        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                if (isNested) {
                                    return false;
                                }
                                return super.canScrollVertically();
                            }
                        });
                    } else {
                        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                            @Override
                            public boolean canScrollHorizontally() {
                                if (isNested) {
                                    return false;
                                }
                                return super.canScrollHorizontally();
                            }
                        });
                    }
                    break;
                case GRID_LAYOUT_MANAGER:
                    if (itemDecorationSpace > 0) {
                        // Grid, staggered and flexbox share the grid decoration, which gets a
                        // single edge flag that is true when either begin or end spacing was
                        // requested.
                        addItemDecoration(new GridSpaceItemDecoration(gridSpanCount, itemDecorationSpace, itemDecorationBegin || itemDecorationEnd));
                    }

                    if (orientation == ORIENTATION_VERTICAL) {
                        setLayoutManager(new GridLayoutManager(context, gridSpanCount, RecyclerView.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                if (isNested) {
                                    return false;
                                }
                                return super.canScrollVertically();
                            }
                        });
                    } else {
                        setLayoutManager(new GridLayoutManager(context, gridSpanCount, RecyclerView.HORIZONTAL, false) {
                            @Override
                            public boolean canScrollHorizontally() {
                                if (isNested) {
                                    return false;
                                }
                                return super.canScrollHorizontally();
                            }
                        });
                    }
                    break;
                case STAGGERED_GRID_LAYOUT_MANAGER:
                    if (itemDecorationSpace > 0) {
                        addItemDecoration(new GridSpaceItemDecoration(gridSpanCount, itemDecorationSpace, itemDecorationBegin || itemDecorationEnd));
                    }
                    FullyStaggeredGridLayoutManager sglm;
                    if (orientation == ORIENTATION_VERTICAL) {
                        sglm = new FullyStaggeredGridLayoutManager(gridSpanCount, RecyclerView.VERTICAL) {
                            @Override
                            public boolean canScrollVertically() {
                                if (isNested) {
                                    return false;
                                }
                                return super.canScrollVertically();
                            }
                        };
                        setLayoutManager(sglm);
                    } else {
                        sglm = new FullyStaggeredGridLayoutManager(gridSpanCount, RecyclerView.HORIZONTAL) {
                            @Override
                            public boolean canScrollHorizontally() {
                                if (isNested) {
                                    return false;
                                }
                                return super.canScrollHorizontally();
                            }
                        };
                        setLayoutManager(sglm);
                    }
                    // No gap handling plus invalidateSpanAssignments on every scroll state change
                    // makes the manager recompute span placement; change animations are also
                    // turned off when the animator is a DefaultItemAnimator.
                    sglm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    final FullyStaggeredGridLayoutManager finalSlgm = sglm;
                    addOnScrollListener(new OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            finalSlgm.invalidateSpanAssignments();
                        }
                    });
                    RecyclerView.ItemAnimator itemAnimator = getItemAnimator();
                    if (itemAnimator instanceof DefaultItemAnimator) {
                        ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                    }
                    break;
                case FLEX_BOX_LAYOUT_MANAGER:
                    if (itemDecorationSpace > 0) {
                        addItemDecoration(new GridSpaceItemDecoration(gridSpanCount, itemDecorationSpace, itemDecorationBegin || itemDecorationEnd));
                    }
                    // Only vertical scrolling is overridden; rows wrap from the start edge, and
                    // gridSpanCount only sizes the decoration.
                    FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(context) {
                        @Override
                        public boolean canScrollVertically() {
                            if (isNested) {
                                return false;
                            }
                            return super.canScrollVertically();
                        }
                    };
                    mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                    mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    setLayoutManager(mFlexboxLayoutManager);
                    break;
            }
        }
    }

    /**
     * 设置合并图表，使用该方法之前要指定布局方式
     */
    public void setGridMerge(final SparseIntArray items) {
        // Does nothing unless the mode is grid, the array is non-empty and the installed manager
        // is a GridLayoutManager.
        if (layoutManager == GRID_LAYOUT_MANAGER) {//网格
            if (items != null && items.size() > 0) {
                LayoutManager layoutManager = getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Linear scan of the captured array, read live at each lookup; with 3
                            // spans and items {0:3}, position 0 fills a whole row and every other
                            // position takes 1 span.
                            for (int i = 0; i < items.size(); i++) {
                                if (items.keyAt(i) == position) {
                                    return items.valueAt(i);
                                }
                            }
                            return 1;//默认一个格子
                        }
                    });
                }
            }
        }
    }

    /**
     * Throws NullPointerException if no adapter has been created yet.
     */
    public int getItemCount() {
        return menuAdapter.getItemCount();
    }

    public int getGridSpanCount() {
        return gridSpanCount;
    }

    public void setGridSpanCount(int gridSpanCount) {
        // Zeroing the space keeps setGridCount from adding another decoration; the earlier
        // decoration stays, and a new layout manager replaces the current one.
        this.gridSpanCount = gridSpanCount;
        this.itemDecorationSpace = 0;
        setGridCount(context);
    }

    public void setRefreshNotFlash(boolean refreshNotFlash) {
        // Read only when an adapter is created, so it affects the next setListAdapter or
        // changeItemLayout call, not the current adapter.
        isRefreshNotFlash = refreshNotFlash;
    }

    /**
     * 跳转到指定位置
     */
    @Override
    public void smoothScrollToPosition(int position) {
        // Without a layout manager nothing happens; otherwise the target is scrolled to the start
        // of the list rather than only until it becomes visible.
        if (getLayoutManager() != null) {
            mScroller.setTargetPosition(position);
            getLayoutManager().startSmoothScroll(mScroller);
        }
    }

    /**
     * 设置当前列表数据要显示的适配器
     */
    public MenuRecycleView<VH, DATA> setListAdapter(Class<VH> vhCls) {
        // The class is stored even without an item layout so that changeItemLayout can build an
        // adapter later; returns this for chaining.
        vhAtomic.set(vhCls);
        if (itemLayoutId != -1) {
            menuAdapter = new MenuAdapter(vhCls);
            menuAdapter.setRefreshNotFlash(this, isRefreshNotFlash);
            setAdapter(menuAdapter);
        }
        return this;
    }

    /**
     * 切换item布局和布局管理器，并重新设置适配器
     */
    @SuppressWarnings("ConstantConditions")
    public void changeItemLayout(int itemLayoutId, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration) {
        this.itemLayoutId = itemLayoutId;
        // A null manager keeps the current manager, its decorations and the mode code; only a
        // non-null one clears all decorations first, from the last index down.
        if (layoutManager != null) {
            for (int i = getItemDecorationCount() - 1; i >= 0; i--) {
                removeItemDecoration(getItemDecorationAt(i));
            }
            setLayoutManager(layoutManager);
        }

        // Grid is tested before linear because GridLayoutManager extends LinearLayoutManager;
        // reversing the order would record a grid as linear.
        if (layoutManager instanceof GridLayoutManager) {
            this.layoutManager = GRID_LAYOUT_MANAGER;
        } else if (layoutManager instanceof LinearLayoutManager) {
            this.layoutManager = LINEAR_LAYOUT_MANAGER;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            this.layoutManager = STAGGERED_GRID_LAYOUT_MANAGER;
        } else if (layoutManager instanceof FlexboxLayoutManager) {
            this.layoutManager = FLEX_BOX_LAYOUT_MANAGER;
        }
        // Added after the removal loop, so the new decoration is kept.
        if (decoration != null) {
            addItemDecoration(decoration);
        }
        Class<VH> vhCls = vhAtomic.get();
        if (vhCls == null) {
            return;
        }
        // Clearing the adapter detaches the old one, whose views were inflated from the previous
        // layout, before the replacement is attached.
        setAdapter(null);
        menuAdapter = new MenuAdapter(vhCls);
        menuAdapter.setRefreshNotFlash(this, isRefreshNotFlash);
        setAdapter(menuAdapter);
        // Only the visible-range listener is re-registered on the new adapter.
        if (onVisibleRectListener != null) {
            menuAdapter.registerVisibleRectListener();
        }
    }

    /**
     * 事件回调
     */
    public void setOnListener(OnListener<VH, DATA> onListener) {
        this.onListener = onListener;
    }

    public void setOnVisibleRectListener(OnVisibleRectListener<VH, DATA> onVisibleRectListener) {
        this.onVisibleRectListener = onVisibleRectListener;
        // Without an adapter only the field is set; registration then waits for changeItemLayout.
        if (menuAdapter != null) {
            menuAdapter.registerVisibleRectListener();
        }
    }

    public void registerSmartRefreshLayout(SmartRefreshLayout srlList, int initPage, int pageSize, OnLoadMoreRefreshListener onLoadMoreRefreshListener) {
        this.onLoadMoreRefreshListener = onLoadMoreRefreshListener;
        // Registration needs an existing adapter; initPage and pageSize go straight to it and are
        // not stored here.
        if (menuAdapter != null) {
            menuAdapter.registerSmartRefreshLayout(srlList, initPage, pageSize);
        }
    }

    public MenuRecycleView<VH, DATA>.MenuAdapter getMenuAdapter() {
        return menuAdapter;
    }

    public class MenuAdapter extends RVBaseAdapter<VH, DATA> {
        private final Class<VH> vhCls;

        public MenuAdapter(Class<VH> vhCls) {
            this.vhCls = vhCls;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected VH onCreateHolder(ViewGroup parent, int viewType) {
            // Inflates whatever itemLayoutId holds now, so after changeItemLayout new holders use
            // the new layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
            if (vhCls != null) {
                try {
                    // getConstructor finds only a public constructor taking a single View; any
                    // failure is printed and falls through to the fallback.
                    Constructor<?> constructor = vhCls.getConstructor(View.class);
                    constructor.setAccessible(true);
                    return (VH) constructor.newInstance(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Fallback holder over the same view; the VH cast is unchecked because of erasure.
            return (VH) new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        protected void onBindHolder(VH holder, final int position, DATA bean) {
            // All bind work is delegated; without a listener, items are inflated but never filled.
            if (onListener != null) {
                onListener.onBindListData(holder, position, bean);
            }
        }

        @Override
        protected void onItemClick(VH holder, View view, int position, DATA data) {
            if (onListener != null) {
                onListener.onItemClick(holder, position, data);
            }
        }

        @Override
        protected void onVisibleRectListener(ArrayList<VH> vhArr, ArrayList<DATA> itemArr, int firstVisibleItemPosition, int lastVisibleItemPosition) {
            // An adapter replaced by changeItemLayout keeps its scroll listener, so only the
            // current one reports.
            if (onVisibleRectListener != null && menuAdapter == this) {
                onVisibleRectListener.onVisibleRect(vhArr, itemArr, firstVisibleItemPosition, lastVisibleItemPosition);
            }
        }

        @Override
        protected void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more and refresh are forwarded only when registerSmartRefreshLayout supplied a
            // listener.
            if (onLoadMoreRefreshListener != null) {
                onLoadMoreRefreshListener.onLoadMore(refreshLayout);
            }
        }

        @Override
        protected void onRefresh(RefreshLayout refreshLayout) {
            if (onLoadMoreRefreshListener != null) {
                onLoadMoreRefreshListener.onRefresh(refreshLayout);
            }
        }
    }

    /**
     * SNAP_TO_START on both axes aligns the target item's leading edge with the list's leading
     * edge.
     */
    static class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Callback pair forwarded from MenuAdapter with the holder, adapter position and item data.
     */
    public interface OnListener<VH extends RecyclerView.ViewHolder, DATA> {
        void onBindListData(VH holder, int position, DATA bean);

        void onItemClick(VH holder, int position, DATA bean);
    }

    public interface OnVisibleRectListener<VH extends RecyclerView.ViewHolder, DATA> {
        //可见范围的VH数组，可见范围的数据数据，第一个可见是position，最后一个可见的position
        void onVisibleRect(ArrayList<VH> vhArr, ArrayList<DATA> itemArr, int firstVisibleItemPosition, int lastVisibleItemPosition);
    }

    /**
     * Receives SmartRefreshLayout events relayed by MenuAdapter.
     */
    public interface OnLoadMoreRefreshListener {
        void onLoadMore(RefreshLayout refreshLayout);

        void onRefresh(RefreshLayout refreshLayout);
    }

    /**
     * Divides pixels by density and adds 0.5 before truncating, which rounds positive input to the
     * nearest whole number.
     */
    private int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
