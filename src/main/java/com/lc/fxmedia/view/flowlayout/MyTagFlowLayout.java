/*
 * Tag flow layout driven by a MyTagAdapter. build recreates one tag per item and wires its tap to
 * onTap. onTap applies the selection rules and then notifies both click listeners. setChecked
 * keeps the view's selected state, the selected set and the adapter's restyle hooks in step.
 */
package com.lc.fxmedia.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Flow layout of tags built by a MyTagAdapter. A tap selects or unselects the tag (within
 * setMaxSelectCount: -1 no limit, 0 no selection, 1 the tap moves the single selection) and then
 * reports it to the tag click listener. With type 1 a selected tag stays selected when tapped
 * again, so one tag is always chosen.
 */
public class MyTagFlowLayout extends MyFlowLayout {

    /** 1: tapping the selected tag keeps it selected. */
    public int type;

    private MyTagAdapter adapter;
    /**
     * -1 means no limit, 0 means taps never change the selection, and 1 means single choice.
     */
    private int maxSelectCount = -1;
    /**
     * Positions selected now; the adapter's change listener clears the set before each rebuild.
     */
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnTagClickListener2 onTagClickListener2;

    public MyTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(MyTagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(new MyTagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                selected.clear();
                build();
            }
        });
        selected.clear();
        build();
    }

    public MyTagAdapter getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener2 listener) {
        onTagClickListener2 = listener;
    }

    @SuppressWarnings("unchecked")
    private void build() {
        removeAllViews();
        Set<Integer> pre = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Tags are added in position order, so a tag's child index equals its position, which
            // lets onTap fetch old tags with getChildAt.
            final View tag = adapter.getView(this, i, adapter.getItem(i), i);
            final int position = i;
            addView(tag);
            // Pre-checked positions are applied directly, so maxSelectCount does not limit them.
            if (pre.contains(i)) {
                setChecked(position, tag, true);
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTap(position, tag);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void setChecked(int position, View tag, boolean checked) {
        // Sets the view's selected state, used by state-list drawables, before updating the set
        // and calling the adapter hook.
        tag.setSelected(checked);
        if (checked) {
            selected.add(position);
            adapter.onSelected(position, tag);
        } else {
            selected.remove(position);
            adapter.unSelected(position, tag);
        }
    }

    private void onTap(int position, View tag) {
        if (maxSelectCount != 0) {
            // With type 1, tapping a selected tag leaves it selected, so a single-choice group
            // can't be emptied.
            if (selected.contains(position)) {
                if (type != 1) {
                    setChecked(position, tag, false);
                }
            } else if (maxSelectCount == 1) {
                // Iterates over a copy because setChecked removes from the set inside the loop;
                // the bounds check skips positions that have no tag.
                for (Integer old : new HashSet<>(selected)) {
                    if (old < getChildCount()) {
                        setChecked(old, getChildAt(old), false);
                    }
                }
                setChecked(position, tag, true);
            } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
                setChecked(position, tag, true);
            }
        }
        // Both listeners hear every tap, even when the selection did not change; their return
        // values are not used.
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
        if (onTagClickListener2 != null) {
            onTagClickListener2.onTagClick(tag, position, this);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, MyFlowLayout parent);
    }

    public interface OnTagClickListener2 {
        boolean onTagClick(View view, int position, MyFlowLayout parent);
    }
}
