/*
 * PagerAdapter whose pages are views that a subclass builds from a data list. instantiateItem
 * binds a view through onBindView, adds it to the container and routes clicks to onItemClick.
 * destroyItem runs the destroy hook before removing the view, and setPrimaryItem records the
 * current page for getCurrView. Because getItemPosition always returns POSITION_NONE, every
 * notifyDataSetChanged makes the pager drop and rebind all pages.
 */
package com.miretix.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * <pre>
 *     desc   : 布局适配器，使用布局对象进行绑定
 * </pre>
 */
public abstract class LayoutAdapter<VIEW extends View, DATA> extends PagerAdapter {

    // 数据列表
    private List<DATA> dataList;
    // 当前正在显示的视图
    private VIEW currView;

    public LayoutAdapter(List<DATA> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DATA data = dataList.get(position);
        VIEW view = onBindView(container, data, position);
        // A null view becomes a bare placeholder Object that is never added, so isViewFromObject
        // never matches it, and destroyItem and setPrimaryItem skip it.
        if (view == null) {
            return new Object();
        }

        // The -1 width and height equal MATCH_PARENT, so the page fills the container.
        container.addView(view, -1, -1);
        view.setOnClickListener(v -> onItemClick(view, data, position));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!(object instanceof View)) {
            return;
        }
        VIEW view = (VIEW) object;
        // After the list shrinks, the position may lie past its end, so the hook then gets null
        // data.
        destroyItem(view, position < dataList.size() ? dataList.get(position) : null, position);
        container.removeView(view);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (!(object instanceof View)) {
            currView = null;
            return;
        }
        currView = (VIEW) object;
        // The hook runs on every call, not only when the current page changes.
        setPrimaryItem(currView, dataList.get(position), position);
    }

    public VIEW getCurrView() {
        return currView;
    }

    /**
     * Refills in place the list passed to the constructor, so that list must support clear and
     * addAll.
     */
    public void notifyDataSetChanged(List<DATA> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE每次notifyDataSetChanged()都会重新绑定视图
        // POSITION_UNCHANGED不会重新绑定视图
        return POSITION_NONE;
    }

    /*** 绑定视图 **/
    protected abstract VIEW onBindView(ViewGroup container, DATA data, int position);

    /*** 销毁视图 **/
    protected void destroyItem(VIEW view, DATA data, int position) {

    }

    /*** 某视图成为当前显示的视图 **/
    protected void setPrimaryItem(VIEW view, DATA data, int position) {

    }

    /*** item点击事件 **/
    protected void onItemClick(VIEW view, DATA data, int position) {

    }
}
