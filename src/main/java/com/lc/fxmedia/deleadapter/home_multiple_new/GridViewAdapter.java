/*
 * Shows one page of a shared list of banner items in a GridView: each adapter instance covers the
 * slice starting at curIndex * pageSize, at most pageSize items long. getItem, getItemId and
 * getView offset the grid position into the full list. getView inflates a cell only when no
 * recycled view is given, and keeps its text and image views in a tag holder for reuse.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.NewHomeBannerBean;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

/**
 * 相同的ItemView布局setTag复用机制
 */

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<NewHomeBannerBean> mList;
    private int curIndex; //控制当前GridView是第几页
    private int pageSize; //每一页的个数
    private final LayoutInflater inflater;

    public GridViewAdapter(Context context, List<NewHomeBannerBean> list, int curIndex, int pageSize) {
        mContext = context;
        mList = list;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() { // 最后一页
        // For 10 items and pageSize 4, page 0 gives 4 because 10 <= 4 is false, while page 2 gives
        // 10 - 8 = 2 because 10 <= 12.
        return mList.size() <= (curIndex + 1) * pageSize ? mList.size() - curIndex*pageSize : pageSize;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(curIndex * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index in the full list, so ids stay distinct across pages.
        return curIndex * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_gridview, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.tv = (TextView) convertView.findViewById(R.id.textView);
            viewHolder.iv = (ImageView)convertView.findViewById(R.id.imageView);
            convertView.setTag(viewHolder);
        }else{
            // A recycled view already carries the holder set above, so no lookup by id is
            // repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        int pos = curIndex * pageSize + position;
        viewHolder.tv.setText(mList.get(pos).title);
        // Both the text and the image are set on every call, so a reused cell never shows the
        // previous item's data.
        GlideLoader.getInstance().get(mList.get(pos).img,viewHolder.iv);
        return convertView;
    }

    class ViewHolder{
        public TextView tv;
        public ImageView iv;
    }
}
