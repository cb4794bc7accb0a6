/*
 * Groups searched file messages by date, binding each group into a date header and a nested
 * vertical list that FileSearchAdapter fills with that group's messages.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.SearchMessageEntity;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<SearchMessageEntity, BaseViewHolder> {

    public FileAdapter(List<SearchMessageEntity> dataList) {
        super(R.layout.item_search_media, dataList);
    }

    @Override
    protected void convert(BaseViewHolder adapterHelper, SearchMessageEntity item) {
        // Each hyphen is replaced by the year character and the month character is appended, so a
        // value with one hyphen between year and month reads as year then month.
        adapterHelper.setText(R.id.tv_date, item.date.replaceAll("-", "年") + "月");
        RecyclerView recyclerView = adapterHelper.getView(R.id.recyclerview);
        // A new layout manager and a new nested adapter are created on every bind, so the nested
        // list always reflects the current item's messages.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        FileSearchAdapter fileSearchAdapter = new FileSearchAdapter(item.messages);
        recyclerView.setAdapter(fileSearchAdapter);
    }
}
