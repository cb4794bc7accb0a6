/*
 * Puts a single row_space row into the page under its own linear layout helper. The layout alone
 * draws the bar, so binding sets nothing and the holder keeps no views.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 横条: the grey bar between two sections of the mine page.
 */
public class MyHtAdapter extends DelegateAdapter.Adapter<MyHtAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;

    public MyHtAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_space, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the data, so the bar appears exactly once wherever the adapter
        // is added.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type. Each adapter shown returns a different constant, so holders of this row
        // kind are not mixed up with other rows when recycled.
        return 32;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
