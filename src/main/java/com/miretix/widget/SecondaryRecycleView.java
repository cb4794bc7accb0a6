/*
 * A RecyclerView that lays out first-level rows in a vertical list, where each row can hold a
 * nested RecyclerView of second-level items. The constructor reads layout ids and options from
 * XML. After that, setListAdapter must run to install the first-level adapter, and setDataList has
 * no effect until it has. Binding a row asks OnListener for that row's second-level data, wraps it
 * in a new SecondListAdapter and stores it in slAdapterMap by first-level position.
 * performItemClick, getSecAdapter and single-choice selection all read adapters back from that
 * map. Without an OnListener, rows bind nothing.
 */
package com.miretix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miretix.R;
import com.miretix.adapters.RVBaseAdapter;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * 二级列表
 */
public class SecondaryRecycleView<VH extends RecyclerView.ViewHolder, DATA, DATA2> extends RecyclerView {

    /**
     * Values of the srv_second_layout_manager attribute: 0 gives each nested list a vertical
     * LinearLayoutManager and 1 gives a GridLayoutManager with secondGridSpanCount columns.
     */
    private final int LINEARLAYOUT_MANAGER = 0, GRIDLAYOUT_MANAGER = 1;
    private FirstListAdapter firstListAdapter;
    /**
     * Keyed by first-level position; each bind of a row overwrites the adapter stored for that
     * position.
     */
    private final SparseArray<SecondListAdapter> slAdapterMap;
    private OnListener<VH, DATA, DATA2> onListener;
    private int changeSecItemPos = -1;// 需要修改layoutManager的item位置
    private LayoutManager changeSecItemLayoutManager;// 修改layoutManager
    /**
     * Kept so the override manager can be detached from the view that last held it, because a
     * RecyclerView refuses a LayoutManager that is still attached to another RecyclerView.
     */
    private RecyclerView changeSecItemRecyclerView;// 当前持有changeSecItemLayoutManager的二级列表
    private int firstListLayout = -1, secondRecycleViewId = -1, secondListLayout = -1;
    private int secondLayoutManager, secondGridSpanCount;// 二级列表的布局管理器|二级列表布局管理器为GridLayoutManager时的列数
    private boolean isSingleChoice;// 是否单选
    private boolean isAlwaysExpand;// 一级item下的二级列表是否一直展开
    /**
     * Position of the most recently clicked second-level item, as first-level row and index within
     * it; both start at 0.
     */
    private int lastFirstPos, lastSecondPos;
    private ItemDecoration secDecor;

    public SecondaryRecycleView(Context context) {
        this(context, null);
    }

    public SecondaryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.slAdapterMap = new SparseArray<>();
        // 设置第一层的布局管理器为纵向线性布局
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // When built from code without attrs, the layout ids stay -1 and the other fields keep
        // their Java defaults (0, false) instead of the defaults below. isAlwaysExpand is then
        // false.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SecondaryRecycleView);
            firstListLayout = ta.getResourceId(R.styleable.SecondaryRecycleView_srv_first_list_layout, -1);
            secondRecycleViewId = ta.getResourceId(R.styleable.SecondaryRecycleView_srv_second_recycle_view_id, -1);
            secondListLayout = ta.getResourceId(R.styleable.SecondaryRecycleView_srv_second_list_layout, -1);
            secondLayoutManager = ta.getInt(R.styleable.SecondaryRecycleView_srv_second_layout_manager, LINEARLAYOUT_MANAGER);
            secondGridSpanCount = ta.getInt(R.styleable.SecondaryRecycleView_srv_second_grid_span_count, 3);
            isSingleChoice = ta.getBoolean(R.styleable.SecondaryRecycleView_srv_is_single_choice, false);
            isAlwaysExpand = ta.getBoolean(R.styleable.SecondaryRecycleView_srv_is_always_expand, true);
            ta.recycle();
        }
    }

    /**
     * 模拟二级列表item点击事件
     *
     * @param selFirstPos 一级列表位置
     * @param selSecPos   二级列表位置
     */
    public void performItemClick(int selFirstPos, int selSecPos) {
        // Posted to the view's message queue so the click runs after the current pass, when
        // binding may have created the holders. If the row's adapter or the item's holder is
        // missing, the click is dropped.
        post(() -> {
            if (slAdapterMap.get(selFirstPos) != null && slAdapterMap.get(selFirstPos).getVH(selSecPos) != null) {
                slAdapterMap.get(selFirstPos).getVH(selSecPos).itemView.performClick();
            }
        });
    }

    /**
     * 修改二级列表的布局管理器
     *
     * @param position            一级列表位置
     * @param secondLayoutManager 该位置二级列表使用的布局管理器
     */
    public SecondaryRecycleView<VH, DATA, DATA2> changeSecItemLayoutManager(int position, LayoutManager secondLayoutManager) {
        // Only one override is kept, so a later call replaces the earlier position and manager.
        // notifyItemChanged rebinds that row so onBindHolder can attach the manager. For example,
        // passing position 2 and a GridLayoutManager rebinds row 2 as a grid.
        changeSecItemPos = position;
        changeSecItemLayoutManager = secondLayoutManager;
        Adapter adapter = getAdapter();
        if (adapter != null) adapter.notifyItemChanged(changeSecItemPos);
        return this;
    }

    /**
     * 设置itemDecoration
     *
     * @param firstDecor 一级列表的ItemDecoration
     * @param secDecor   二级列表的ItemDecoration
     */
    public SecondaryRecycleView<VH, DATA, DATA2> setItemDecoration(ItemDecoration firstDecor, ItemDecoration secDecor) {
        // Passing two nulls does nothing. firstDecor is added again on every call. secDecor is
        // only added at bind time to nested lists with no decoration yet, and the full range
        // change forces that rebind.
        if (firstDecor != null || secDecor != null) {
            this.secDecor = secDecor;
            if (firstDecor != null) addItemDecoration(firstDecor);
            Adapter adapter = getAdapter();
            if (adapter != null) adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        return this;
    }

    public RVBaseAdapter<VH, DATA> getFirstAdapter() {
        return firstListAdapter;
    }

    public RVBaseAdapter<VH, DATA2> getSecAdapter(int position) {
        // Null for a row that has not been bound yet.
        return slAdapterMap.get(position);
    }

    /**
     * 设置第一层数据
     *
     * @param mDatas 第一层数据
     */
    public void setDataList(List<DATA> mDatas) {
        // Ignored until setListAdapter has created firstListAdapter.
        if (firstListAdapter != null) {
            firstListAdapter.refreshAllData(mDatas);
        }
    }

    public SecondaryRecycleView<VH, DATA, DATA2> setListAdapter(Class<VH> holderCls) {
        // Needs the srv_first_list_layout attribute; without it no adapter is set. The same
        // holderCls serves both levels.
        if (firstListLayout != -1) {
            firstListAdapter = new FirstListAdapter(holderCls);
            setAdapter(firstListAdapter);
        }
        return this;
    }

    public void setOnListener(OnListener<VH, DATA, DATA2> onListener) {
        this.onListener = onListener;
    }

    class FirstListAdapter extends RVBaseAdapter<VH, DATA> {

        private final Class<VH> holderCls;

        public FirstListAdapter(Class<VH> holderCls) {
            this.holderCls = holderCls;
        }

        @Override
        protected VH onCreateHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(firstListLayout, parent, false);
            if (holderCls != null) {
                try {
                    // getConstructor finds only a public constructor taking a View. Any reflection
                    // failure is rethrown unchecked.
                    Constructor<VH> declaredConstructor = holderCls.getConstructor(View.class);
                    declaredConstructor.setAccessible(true);
                    return declaredConstructor.newInstance(itemView);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                // With no holder class, a bare anonymous ViewHolder is cast to VH unchecked.
                return (VH) new RecyclerView.ViewHolder(itemView) {
                };
            }
        }

        @Override
        protected void onBindHolder(VH holder, int position, DATA data) {
            if (onListener == null) return;
            // 界面上没有二级列表就不初始化二级列表数据
            if (secondListLayout != -1 && holder.itemView instanceof ViewGroup && secondRecycleViewId != -1) {
                RecyclerView secondListRecyclerView = holder.itemView.findViewById(secondRecycleViewId);
                // Runs on every bind, so a rebound row starts collapsed when rows are not always
                // expanded.
                if (!isAlwaysExpand) secondListRecyclerView.setVisibility(GONE);// 设置二级列表是否一直展开
                if (secondListRecyclerView.getItemDecorationCount() == 0 && secDecor != null)
                    secondListRecyclerView.addItemDecoration(secDecor);
                // Only the row at changeSecItemPos gets the override. The manager is first taken
                // off any other nested list still holding it, since recycling may have moved this
                // row to a different view.
                if (changeSecItemLayoutManager != null && changeSecItemPos == position) {
                    if (changeSecItemRecyclerView != null && changeSecItemRecyclerView != secondListRecyclerView
                            && changeSecItemRecyclerView.getLayoutManager() == changeSecItemLayoutManager)
                        changeSecItemRecyclerView.setLayoutManager(null);
                    secondListRecyclerView.setLayoutManager(changeSecItemLayoutManager);
                    changeSecItemRecyclerView = secondListRecyclerView;
                } else {
                    // 设置二级列表的布局管理器
                    switch (secondLayoutManager) {
                        case LINEARLAYOUT_MANAGER:
                            secondListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                            break;
                        case GRIDLAYOUT_MANAGER:
                            secondListRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), secondGridSpanCount));
                            break;
                    }
                }
                // A fresh adapter and fresh data are fetched on every bind, replacing the map
                // entry that selection logic reads.
                List<DATA2> dataList = onListener.onBindSecondData(position, data);
                SecondListAdapter secondListAdapter = new SecondListAdapter(position, data, holderCls, dataList);
                slAdapterMap.put(position, secondListAdapter);
                secondListRecyclerView.setAdapter(secondListAdapter);

                // 一级列表点击显示/隐藏二级列表
                holder.itemView.setOnClickListener(v -> {
                    if (!isAlwaysExpand) {
                        secondListRecyclerView.setVisibility(secondListRecyclerView.getVisibility() == GONE ? VISIBLE : GONE);
                    }
                });
            }
            // 一级列表数据渲染
            onListener.onBindFirstListData(holder, position, data);
        }

    }

    /**
     * Binds one row's second-level items, remembering that row's position and data for callbacks.
     */
    class SecondListAdapter extends RVBaseAdapter<VH, DATA2> {

        private final int firstPos;
        private final DATA firstData;
        private final Class<VH> holderCls;

        public SecondListAdapter(int firstPos, DATA firstData, Class<VH> holderCls, List<DATA2> dataList) {
            super(dataList);
            this.firstPos = firstPos;
            this.firstData = firstData;
            this.holderCls = holderCls;
        }

        @Override
        protected VH onCreateHolder(ViewGroup parent, int viewType) {
            // Same construction rules as the first level, but inflating srv_second_list_layout.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(secondListLayout, parent, false);
            if (holderCls != null) {
                try {
                    Constructor<VH> declaredConstructor = holderCls.getConstructor(View.class);
                    declaredConstructor.setAccessible(true);
                    return declaredConstructor.newInstance(itemView);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                return (VH) new RecyclerView.ViewHolder(itemView) {
                };
            }
        }

        @Override
        protected void onBindHolder(VH holder, int secondPos, DATA2 data) {
            if (onListener == null) return;
            onListener.onBindSecondListData(holder, secondPos, data, firstPos);
        }

        @Override
        protected void onItemClick(VH holder, View view, int secondPos, DATA2 data) {
            // Previous selection is cleared only when the last click was in a different row. Both
            // last positions start at 0, so a click in row 0 before any other click skips this
            // block. The current row's adapter is assumed to be in the map.
            if (isSingleChoice && lastFirstPos != firstPos) {// 单选并且不在同一层的二级列表选择
                SecondListAdapter lastSecListAdapter = slAdapterMap.get(lastFirstPos);// 上一次的二级列表
                RecyclerView.ViewHolder lastSecVH = lastSecListAdapter == null ? null : lastSecListAdapter.getVH(lastSecondPos);// 上一次二级列表的Holder
                if (lastSecVH != null) lastSecVH.itemView.setSelected(false);
                SecondListAdapter secListAdapter = slAdapterMap.get(firstPos);// 当前点击的二级列表
                RecyclerView.ViewHolder secVH = secListAdapter.getVH(secondPos);// 当前点击的二级列表的holder
                secVH.itemView.setSelected(true);
            }
            if (onListener != null)
                onListener.onItemClick(holder, firstPos, firstData, secondPos, data);
            // Stored for the next click's comparison.
            lastFirstPos = firstPos;
            lastSecondPos = secondPos;
        }

    }

    public interface OnListener<VH extends RecyclerView.ViewHolder, DATA, DATA2> {
        /**
         * Called on every bind of a row with a nested list; the returned list becomes that row's
         * SecondListAdapter data.
         */
        List<DATA2> onBindSecondData(int position, DATA data);

        void onBindFirstListData(VH vh, int position, DATA data);

        void onBindSecondListData(VH vh, int position, DATA2 data, int firstListPosition);

        void onItemClick(VH vh, int firstListPosition, DATA firstListData, int secondListPosition, DATA2 dutConfig);
    }
}
