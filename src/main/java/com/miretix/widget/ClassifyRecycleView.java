/*
 * Builds a three-level category picker inside a ConstraintLayout: a vertical list on the left, and
 * on the right a scrolling column with an optional header view above a vertical list of
 * second-level sections, each holding its own grid of third-level items. The constructor reads
 * item layouts and the grid span count from attributes, then builds this fixed view tree;
 * setListAdapter must be called before any data can be shown. All binding, clicks and child data
 * go through the OnListener callback. Clicking a first-level item asks it for that item's
 * second-level list, and binding each section asks for the section's third-level list, with the
 * parent positions and data carried down.
 */
package com.miretix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.miretix.R;
import com.miretix.adapters.RVBaseAdapter;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * 分类RecyclerView
 * 1. 一级分类是左边一列，分类item显示item内容，允许点击.
 * 2. 二级分类是右上角一列，若不需要直接不设置对应布局属性，分类item也是显示item内容，无点击、选择状态.
 * 3. 三级分类是右下角一个列表，分类item显示item内容、允许点击、有选择状态，此选择状态由用户自己完成.
 */
public class ClassifyRecycleView <VH extends RecyclerView.ViewHolder, DATA, DATA2, DATA3> extends ConstraintLayout {

    /**
     * Single callback for binding, clicks and child data; while it is null, rows are bound with
     * nothing, clicks do nothing and the second level is never filled.
     */
    private OnListener<VH, DATA, DATA2, DATA3> onListener;
    /**
     * Both adapters stay null until setListAdapter runs with a first-level item layout set, so
     * setDataList and performOneClassifyItemClick are ignored before then.
     */
    private OneClassifyAdapter oneClassifyAdapter;
    private TwoClassifyAdapter twoClassifyAdapter;

    /**
     * Generated in the field initializer, which runs before the constructor body, so setLayout can
     * already constrain the right column to the end of the left list.
     */
    private final int rvOneId = View.generateViewId();
    private RecyclerView rvOneClassify;
    private View twoClassifyHeadView;
    private RecyclerView rvTwoClassify;

    /**
     * -1 marks a layout attribute that was not given; twoRightTopLayout is read before setLayout
     * runs, which is what decides whether the header view gets built.
     */
    private int oneClassifyItemLayout = -1;
    private int twoRightTopLayout = -1;
    private int twoClassifyTitleLayout = -1;
    private int threeClassifyItemLayout = -1;
    /**
     * Column count of every third-level grid, used when each TwoHolder is created; 3 when the
     * attribute is absent.
     */
    private int threeClassifySpanCount = 3;

    public ClassifyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClassifyRecycleView);

            oneClassifyItemLayout = typedArray.getResourceId(R.styleable.ClassifyRecycleView_crv_one_classify_item_layout, -1);
            twoRightTopLayout = typedArray.getResourceId(R.styleable.ClassifyRecycleView_crv_right_top_layout, -1);
            twoClassifyTitleLayout = typedArray.getResourceId(R.styleable.ClassifyRecycleView_crv_two_classify_title_layout, -1);
            threeClassifyItemLayout = typedArray.getResourceId(R.styleable.ClassifyRecycleView_crv_three_classify_item_layout, -1);
            threeClassifySpanCount = typedArray.getInteger(R.styleable.ClassifyRecycleView_crv_three_classify_span_count, 3);

            typedArray.recycle();
        }

        setLayout(context);
    }

    public ClassifyRecycleView(Context context) {
        this(context, null);
    }

    /**
     * 刷新一级列表数据
     */
    public void setDataList(List<DATA> dataList) {
        if (oneClassifyAdapter != null) {
            // Replaces the whole first-level list; the right column is only filled later, when a
            // first-level item is clicked.
            oneClassifyAdapter.refreshAllData(dataList);
        }
    }

    /**
     * @param holderCls 一级和三级item的holder都是用同一个ViewHolder，因是在adapter声明，所以需要传对应的Class进行反射创建
     */
    public ClassifyRecycleView<VH, DATA, DATA2, DATA3> setListAdapter(Class<VH> holderCls) {
        // Without a first-level item layout no adapter is set, so both lists stay empty and later
        // data calls have no effect. Returns this so calls can be chained.
        if (oneClassifyItemLayout != -1) {
            oneClassifyAdapter = new OneClassifyAdapter(holderCls);
            rvOneClassify.setAdapter(oneClassifyAdapter);

            // The holder class is kept here only to hand it to each third-level grid; second-level
            // sections use TwoHolder.
            twoClassifyAdapter = new TwoClassifyAdapter(holderCls);
            rvTwoClassify.setAdapter(twoClassifyAdapter);
        }
        return this;
    }

    public void setOnListener(OnListener<VH, DATA, DATA2, DATA3> onListener) {
        this.onListener = onListener;
    }

    /**
     * Passes the position to the first-level adapter's performItemClick, so code can select an
     * item without a touch; nothing happens before setListAdapter.
     */
    public void performOneClassifyItemClick(int position) {
        if (oneClassifyAdapter != null) {
            oneClassifyAdapter.performItemClick(position);
        }
    }

    private void setLayout(Context context) {
        // 一级分类
        rvOneClassify = new RecyclerView(context);
        rvOneClassify.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvOneClassify.setId(rvOneId);
        // Width follows the items, while height 0 with top and bottom tied to the parent stretches
        // the list to the full height of this view.
        LayoutParams laOneParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
        laOneParams.startToStart = LayoutParams.PARENT_ID;
        laOneParams.topToTop = LayoutParams.PARENT_ID;
        laOneParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(rvOneClassify, laOneParams);

        // 二级分类
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        // fillViewport lets the inner column be stretched to at least the scroll view's height
        // when its content is shorter.
        scrollView.setFillViewport(true);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Zero width and height with these constraints make the right column fill the space
        // between the left list's end and the parent's end, at full height.
        LayoutParams laTwoParams = new LayoutParams(0, 0);
        laTwoParams.startToEnd = rvOneId;
        laTwoParams.endToEnd = LayoutParams.PARENT_ID;
        laTwoParams.topToTop = LayoutParams.PARENT_ID;
        laTwoParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(scrollView, laTwoParams);
        // 添加二级分类的头部布局
        if (twoRightTopLayout != -1) {
            FrameLayout frameLayout = new FrameLayout(context);
            // Kept in a field so each first-level click can pass it to onOneClassifyItemClick; it
            // stays null when the attribute is absent.
            twoClassifyHeadView = View.inflate(context, twoRightTopLayout, null);
            frameLayout.addView(twoClassifyHeadView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(frameLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        rvTwoClassify = new RecyclerView(context);
        // The override gives every section view full width and wrapped height by default inside
        // the scrolling column.
        rvTwoClassify.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        linearLayout.addView(rvTwoClassify, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    class OneClassifyAdapter extends RVBaseAdapter<VH, DATA> {

        private final Class<VH> holderCls;

        public OneClassifyAdapter(Class<VH> holderCls) {
            this.holderCls = holderCls;
        }

        @Override
        protected VH onCreateHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(oneClassifyItemLayout, parent, false);
            // holderCls needs a public constructor taking one View, since getConstructor finds
            // only public ones; any failure is rethrown unchecked. With a null class a plain
            // anonymous holder is used instead, cast to VH.
            if (holderCls != null) {
                try {
                    Constructor constructor = holderCls.getConstructor(View.class);
                    constructor.setAccessible(true);
                    return (VH) constructor.newInstance(itemView);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            return (VH) new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        protected void onBindHolder(VH holder, int position, DATA dataBean) {
            if (onListener != null) {
                onListener.onBindOneClassifyData(holder, position, dataBean);
            }
        }

        @Override
        protected void onItemClick(VH holder, View itemView, int position, DATA data) {
            if (onListener != null) {
                // The listener hears of the click first, then supplies the second-level list that
                // replaces the right column. Clicking position 2, for example, stores 2 as
                // firstPos, so every section and grid below reports parent position 2.
                onListener.onOneClassifyItemClick(twoClassifyHeadView, holder, position, data);

                List<DATA2> data2List = onListener.getTwoClassifyData(position, data);
                twoClassifyAdapter.refreshAllData(position, data, data2List);
            }
        }
    }

    class TwoClassifyAdapter extends RVBaseAdapter<TwoHolder, DATA2> {

        private final Class<VH> holderCls;
        private int firstPos;
        private DATA firstData;

        public TwoClassifyAdapter(Class<VH> holderCls) {
            this.holderCls = holderCls;
        }

        /**
         * Stores the parent position and data before refreshing, so binds caused by the refresh
         * already see the new parent.
         */
        public final void refreshAllData(int firstPos, DATA firstData, List<DATA2> dataList) {
            this.firstPos = firstPos;
            this.firstData = firstData;
            refreshAllData(dataList);
        }

        @Override
        protected TwoHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each section is an empty vertical LinearLayout that TwoHolder fills with its
            // optional title and its grid.
            LinearLayout linearLayout = new LinearLayout(parent.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            return new TwoHolder(linearLayout);
        }

        @Override
        protected void onBindHolder(TwoHolder holder, int position, DATA2 data) {
            if (onListener != null) {
                // titleView is null when no title layout attribute was given.
                onListener.onBindTwoClassifyData(holder.twoClassifyTitleView, position, data, firstPos);

                // A new grid adapter is made on every bind, so a recycled section drops the
                // previous section's items and parent positions.
                List data3List = onListener.getThreeClassifyData(position, data);
                ThreeClassifyAdapter threeClassifyAdapter = new ThreeClassifyAdapter(firstPos, firstData, position, data, holderCls, data3List);
                holder.rvThreeClassify.setAdapter(threeClassifyAdapter);
            }
        }
    }

    class TwoHolder extends RecyclerView.ViewHolder {

        /**
         * One title view per section holder, inflated once and reused across binds; null without
         * the title layout.
         */
        private View twoClassifyTitleView;
        private final RecyclerView rvThreeClassify;

        public TwoHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            LinearLayout linearLayout = (LinearLayout) itemView;
            // 添加二级分类的标题布局
            if (twoClassifyTitleLayout != -1) {
                FrameLayout frameLayout = new FrameLayout(context);
                twoClassifyTitleView = View.inflate(context, twoClassifyTitleLayout, null);
                frameLayout.addView(twoClassifyTitleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(frameLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            rvThreeClassify = new RecyclerView(context);
            rvThreeClassify.setLayoutManager(new GridLayoutManager(context, threeClassifySpanCount, GridLayoutManager.VERTICAL, false));

            LinearLayout.LayoutParams laParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Indents each grid 50 pixels from the section's left edge.
            laParams.leftMargin = 50;
            linearLayout.addView(rvThreeClassify, laParams);
        }
    }

    class ThreeClassifyAdapter extends RVBaseAdapter<VH, DATA3> {

        private final int firstPos;
        private final DATA firstData;
        private final int secondPos;
        private final DATA2 data2;
        private final Class<VH> holderCls;

        /**
         * The item list goes to the base adapter; the parent positions and data stay fixed for
         * this adapter's lifetime.
         */
        public ThreeClassifyAdapter(int firstPos, DATA firstData, int secondPos, DATA2 data2, Class<VH> holderCls, List<DATA3> data3List) {
            super(data3List);

            this.firstPos = firstPos;
            this.firstData = firstData;
            this.secondPos = secondPos;
            this.data2 = data2;
            this.holderCls = holderCls;
        }

        @Override
        protected VH onCreateHolder(ViewGroup parent, int viewType) {
            // Uses the same reflective creation as the first level, with the third-level item
            // layout.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(threeClassifyItemLayout, parent, false);
            if (holderCls != null) {
                try {
                    Constructor constructor = holderCls.getConstructor(View.class);
                    constructor.setAccessible(true);
                    return (VH) constructor.newInstance(itemView);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            return (VH) new RecyclerView.ViewHolder(itemView) {};
        }

        @Override
        protected void onBindHolder(VH holder, int position, DATA3 data3) {
            if (onListener != null) {
                onListener.onBindThreeClassifyData(holder, position, data3, firstPos, secondPos);
            }
        }

        @Override
        protected void onItemClick(VH holder, View itemView, int position, DATA3 data3) {
            if (onListener != null) {
                // Reports the clicked item together with both parent positions and their data, so
                // the receiver needs no lookup of its own.
                onListener.onThreeClassifyItemClick(holder, position, data3, firstPos, firstData, secondPos, data2);
            }
        }
    }

    /**
     * Implemented by the user of the view; VH is the holder shared by first- and third-level
     * items, and the two get methods supply the child lists that each click or bind shows.
     */
    public interface OnListener<VH extends RecyclerView.ViewHolder, DATA, DATA2, DATA3> {
        void onOneClassifyItemClick(View headView, VH vh, int position, DATA dataBean);
        void onBindOneClassifyData(VH vh, int position, DATA dataBean);
        void onBindTwoClassifyData(View titleView, int position, DATA2 dataBean, int parentPos);
        void onThreeClassifyItemClick(VH vh, int position, DATA3 dataBean, int oneClassPos, DATA oneClassData, int twoClassPos, DATA2 twoClassData);
        void onBindThreeClassifyData(VH vh, int position, DATA3 dataBean, int oneClassPos, int parentPos);
        List<DATA2> getTwoClassifyData(int position, DATA dataBean);
        List<DATA3> getThreeClassifyData(int position, DATA2 dataBean2);
    }
}
