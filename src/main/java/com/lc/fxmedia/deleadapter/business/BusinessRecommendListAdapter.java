/*
 * Renders the recommended goods as one vlayout section row that holds its own two-column
 * RecyclerView. The outer adapter always reports one item. Binding that item builds a fresh grid
 * manager and a BusinessGoodsItemAdapter over the list passed to the constructor, so the goods
 * themselves are laid out by the inner adapter, not by vlayout.
 */
package com.lc.fxmedia.deleadapter.business;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.RecommendGoodsItem;
import com.lc.fxmedia.view.MyRecyclerview;

import java.util.List;

public class BusinessRecommendListAdapter extends DelegateAdapter.Adapter<BusinessRecommendListAdapter.HomeBannerViewHolder> {
    private Context mContext;
    private LayoutHelper layoutHelper;
    private BusinessGoodsItemAdapter goodsItemAdapter;
    private List<RecommendGoodsItem> list;

    public BusinessRecommendListAdapter(Context context, List<RecommendGoodsItem> list) {
        mContext = context;
        // A plain linear helper is enough, since this section only ever holds one row.
        layoutHelper = new LinearLayoutHelper();
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public HomeBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.business_recommend_list_layout, parent, false);
        HomeBannerViewHolder holder = new HomeBannerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeBannerViewHolder holder, int position) {
        // Each bind replaces the inner layout manager and adapter, and overwrites the
        // goodsItemAdapter field. Re-binding the row therefore rebuilds the whole inner grid from
        // the current list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        goodsItemAdapter = new BusinessGoodsItemAdapter(mContext, list);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        holder.recyclerView.setAdapter(goodsItemAdapter);

    }

    @Override
    public int getItemCount() {
        // Always 1, even when the goods list is empty. The list only affects the inner adapter.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 6 for the single row.
        return 6;
    }

    class HomeBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_recommend_recyclerView)
        MyRecyclerview recyclerView;


        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
