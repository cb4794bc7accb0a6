/*
 * Shows browsing history through BaseCarAdapter, reusing CollectGoodView's holder and the
 * row_collect_good layout. History rows therefore get the same check, delete and total handling as
 * the other selectable lists.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.CollectGoodItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

/**
 * Browsing history: goods rows grouped by day, the first row of each day under its date ("今天"
 * for today's).
 */
public class BrowsingHistoryGoodView extends BaseCarAdapter<CollectGoodView.ViewHolder> {

    public BrowsingHistoryGoodView(ArrayList<Item> rows, Context context, VirtualLayoutManager virtualLayoutManager) {
        super(rows, context, virtualLayoutManager);
    }

    @Override
    public CollectGoodView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectGoodView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_collect_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CollectGoodView.ViewHolder holder = (CollectGoodView.ViewHolder) viewHolder;
        // Every row must be a CollectGoodItem; the cast fails on any other Item.
        CollectGoodItem item = (CollectGoodItem) rows.get(position);
        // Only rows flagged isdate show the date header; the rest hide it, so a day's rows sit
        // under one header.
        holder.date.setVisibility(item.isdate ? View.VISIBLE : View.GONE);
        // A date equal to today is shown as 今天, and any other date is shown as given.
        holder.date.setText(item.date != null && item.date.equals(item.today) ? "今天" : item.date);
        // The remaining binding goes through CollectGoodView.bind, which is passed this adapter
        // and the position.
        CollectGoodView.bind(context, this, holder, item, position);
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }
}
