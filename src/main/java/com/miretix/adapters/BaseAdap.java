/*
 * Base list adapter that leaves item count, holder creation and binding to subclasses, and adds
 * end-of-list paging and a scroll-driven colour fade. When no view is recycled, getView asks
 * onCreateHolder for a holder, and the Holder constructor stores its root view in the shared
 * inflate field, which getView then tags, wires for clicks and returns. One scroll listener both
 * triggers onPageLoading and, once registerScrollChange has run, recolours one view as another
 * scrolls away.
 */
package com.miretix.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

public abstract class BaseAdap<VH extends BaseAdap.Holder> extends BaseAdapter {

    

    /**
     * Root view of the row being built; written by the Holder constructor or taken from
     * convertView, then returned by getView.
     */
    private View inflate;
    /**
     * Last position passed to getView, read by isFinalPosition.
     */
    private int position;

    @Override
    public int getCount() {
        return getAdapCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Stored before binding, so isFinalPosition is correct inside bindHolder.
        this.position = position;
        VH holder;
        if (convertView == null) {
            // Subclasses must construct the holder with the inflated row view, or inflate still
            // points at an earlier row.
            holder = onCreateHolder();
            inflate.setTag(holder);
        } else {
            inflate = convertView;
            holder = (VH) convertView.getTag();
        }
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick((AdapterView<?>) inflate.getParent(),v,position,v.getId());
            }
        });
        bindHolder(holder, position);
        return inflate;
    }

    //更新数据时
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }



    //是否是最后一条
    public boolean isFinalPosition() {
        // With 10 items, binding position 9 gives true.
        return position == getCount() - 1;
    }


    public abstract int getAdapCount();

    public abstract VH onCreateHolder();

    public abstract void bindHolder(VH holder, int position);

   // ListView监听加载更多
    public void registerPageLoading(ListView mLvMsg) {
        AbsListView.OnScrollListener scrollListener=new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getAdapter().getCount() - 1) {
                    onPageLoading();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the paging part runs until registerScrollChange has supplied both views.
                if (srollView==null||changeView==null)return;
                int[] location=new int[2];
                srollView.getLocationOnScreen(location);
                int redLayoutHeight = srollView.getMeasuredHeight();
                if (!srollView.isShown()){
                    changeView.setBackgroundColor(Color.argb(255,rgb[0],rgb[1],rgb[2]));
                }else {
                    // location[1] turns negative as srollView's top moves above the screen edge;
                    // the fade applies only until its whole height has passed.
                    if (-location[1]>=0&&-location[1]<=redLayoutHeight) {
                        // With height 200 and top at -50, scale is 0.25 and alpha 63.75, cast to
                        // 63.
                        float scale = (float) -location[1] / redLayoutHeight;
                        float alpha = (255 * scale);
                        changeView.setBackgroundColor(Color.argb((int) alpha, rgb[0], rgb[1], rgb[2]));
                    }else {
                        changeView.setBackgroundColor(Color.argb(255,rgb[0],rgb[1],rgb[2]));
                    }
                }

            }
        };
        mLvMsg.setOnScrollListener(scrollListener);
    }



    /**
     * 上拉加载时回调，记得把网络数据追加data里面
     */
    public void onPageLoading() {
    }

    /**
     * 下拉刷新回调，记得修改data
     */
    public void onPullDownToRefresh() {
    }


    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public abstract class Holder {
        protected Holder(View inflate) {
            BaseAdap.this.inflate = inflate;
        }
    }

    /**
     * View whose screen position drives the fade.
     */
    private View srollView;
    /**
     * View whose background colour is changed.
     */
    private View changeView;
    /**
     * Red, green and blue parsed by registerScrollChange; onScroll reads the first three, so at
     * least three values are needed.
     */
    private int[] rgb;

    public void registerScrollChange(View srollView, View changeView, String  rgb) {
        this.srollView = srollView;
        this.changeView = changeView;
        // A string such as "255,0,0" gives {255, 0, 0}; Integer.parseInt does not trim, so "255,
        // 0" throws NumberFormatException.
        int[] ints=new int[rgb.split(",").length];
        for (int i=0;i<rgb.split(",").length;i++){
            ints[i]=Integer.parseInt(rgb.split(",")[i]);
        }
        this.rgb = ints;
    }
}
