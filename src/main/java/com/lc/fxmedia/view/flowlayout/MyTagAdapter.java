/*
 * Base for the tag adapters of MyTagFlowLayout. The layout installs itself as the single
 * OnDataChangedListener, so notifyDataChanged and setSelectedList both make it rebuild every tag.
 * On each rebuild, the preChecked positions are selected again.
 */
package com.lc.fxmedia.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives a MyTagFlowLayout its tags: getView builds the view of one item, onSelected / unSelected
 * restyle a tag when its selection changes. notifyDataChanged rebuilds the tags after the list
 * changed; setSelectedList picks the tags that start selected.
 */
public abstract class MyTagAdapter<T> {

    protected List<T> mTagDatas;
    /**
     * Positions selected on every rebuild; they persist across rebuilds until setSelectedList
     * replaces them.
     */
    private final Set<Integer> preChecked = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public MyTagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        // Has no range check: position must be below getCount.
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    /** Positions that are selected when the tags are (re)built. */
    public void setSelectedList(int... positions) {
        preChecked.clear();
        if (positions != null) {
            for (int position : positions) {
                preChecked.add(position);
            }
        }
        // Makes the attached layout rebuild, which drops the current selection and reapplies only
        // these positions.
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return preChecked;
    }

    /**
     * Holds one listener only, so attaching the adapter to a second layout leaves the first one
     * un-notified.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    /**
     * The view of the tag at position; index is its place among the layout's tags (the same
     * number, since every item gets one tag).
     */
    public abstract View getView(MyFlowLayout parent, int position, T t, int index);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
