/*
 * A horizontal RecyclerView of ClassilyItem entries backed by ChangeInteGoodAdapter. load marks
 * the item with a given id as selected, installs the ClassilyTabItem's list in the adapter and
 * reports the chosen item through that tab item's onItemClickCallBack. The scroll position is
 * stored on the ClassilyTabItem after every scroll and restored on attach and on visibility
 * changes, so the position lives with the data rather than the view. Until a load has completed
 * the field is null, and the save and restore calls just print the caught exception.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.ChangeInteGoodAdapter;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.List;

public class GoodTypeListView extends LinearLayout {
    private RecyclerView recycler;
    private LinearLayoutManager linearLayoutManager;
    private ChangeInteGoodAdapter adapter;
    /**
     * Set in doComplete; holds both the list and the saved lastPosition and lastOffset.
     */
    private ClassilyTabItem classilyTabItem;

    public GoodTypeListView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.good_classily_tab_view, this);
        recycler = findViewById(R.id.good_tab_one_recycler_view);
        recycler.setNestedScrollingEnabled(false);
        // A tapped item is smoothly scrolled into place with a fresh RecyclerView.State and the
        // adapter is refreshed; linearLayoutManager is assigned below but is set by the time any
        // tap arrives.
        adapter = new ChangeInteGoodAdapter(getContext()) {
            @Override
            public void onItemCallBack(ClassilyItem classilyItem, int position) {
                try {
                    linearLayoutManager.smoothScrollToPosition(recycler, new RecyclerView.State(), position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyChanged(recycler);

            }
        };
        // The adapter supplies the horizontal manager, which is cast so offset scrolling is
        // available.
        linearLayoutManager = (LinearLayoutManager) adapter.horizontalLayoutManager(context);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);

        // API 23 and later use View.OnScrollChangeListener, older versions the RecyclerView
        // listener; both save the position on every scroll step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recycler.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    synchronizationData();
                }
            });
        } else {
            recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    synchronizationData();
                }
            });
        }

    }


    /**
     * Same as load with no id, so no selection flags are rewritten.
     */
    public void load(final ClassilyTabItem classilyTabItem) {
        load(classilyTabItem, null);
    }

    /**
     * The item returned by doHandler is passed to doComplete.
     */
    public void load(final ClassilyTabItem classilyTabItem, final String id) {
        new UtilAsyHandler<ClassilyItem>() {

            @Override
            protected ClassilyItem doHandler() {
                if (null == id || id.equals("")) {
                    for (int i = 0; i < classilyTabItem.list.size(); i++) {
                        ClassilyItem item = classilyTabItem.list.get(i);
                        if (item.id.equals(id)) return item;
                    }
                } else {
                    // Every item's isSelect is rewritten; only items whose id equals the argument
                    // are selected and the last match is returned, or null if none. With ids a, b,
                    // c and id "b": b selected, a and c cleared, b returned.
                    ClassilyItem classilyItem1 = null;
                    for (int i = 0; i < classilyTabItem.list.size(); i++) {
                        ClassilyItem item = classilyTabItem.list.get(i);
                        if (item.id.equals(id)) {
                            item.isSelect = true;
                            classilyItem1 = item;
                        } else item.isSelect = false;
                    }
                    return classilyItem1;
                }
                return null;
            }

            @Override
            protected void doComplete(ClassilyItem classilyItem) {
                try {
                    // Stores the tab item and gives its list to the adapter through a raw cast,
                    // refreshes, then reports the chosen item, which may be null.
                    adapter.setList((List) (GoodTypeListView.this.classilyTabItem = classilyTabItem).list);
                    Log.e("doComplete", "doComplete: ");
                    adapter.notifyChanged(recycler);
                    classilyTabItem.onItemClickCallBack.onItemClick(classilyItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

    }

    //把滑动的位置值保存起来
    public synchronized void synchronizationData() {
        try {
            // Saves the leftmost attached child's adapter position and left edge; a left of -30
            // means 30 pixels are scrolled off. With no children the lookup throws and is caught.
            View view = linearLayoutManager.getChildAt(0);
            classilyTabItem.lastPosition = linearLayoutManager.getPosition(view);
            classilyTabItem.lastOffset = view.getLeft();
            Log.e("synchronizationTab: ", " classilyTabItem.lastPosition" + classilyTabItem.lastPosition + classilyTabItem.lastOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //滑动到保存的位置
    public synchronized void synchronizationTab() {
        try {
            // Scrolls back to the saved item and pixel offset, then redraws.
            linearLayoutManager.scrollToPositionWithOffset(classilyTabItem.lastPosition, classilyTabItem.lastOffset);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronizationTab();
    }

    @Override
    public void setVisibility(int visibility) {
        // Restores only on a real visibility change, before the new value is applied.
        if (getVisibility() != visibility) synchronizationTab();

        super.setVisibility(visibility);
    }

    public void notifyList() {
    }

    /**
     * Receives the item selected by load, possibly null.
     */
    public interface OnItemClickCallBack {
        void onItemClick(ClassilyItem classilyItem);
    }
}
