/*
 * Hosts a five-column grid of navigation tabs inside one row of a vlayout DelegateAdapter. The
 * outer adapter has a single item. Binding that item gives the nested MyRecyclerview a new
 * GridLayoutManager and a new BusinessNavTabAdapter, built from the tab list and the
 * business_circle_id passed to the constructor. The tabs are therefore laid out by the inner list,
 * not by vlayout.
 */
package com.lc.fxmedia.deleadapter.business;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.HomeNavItemData;
import com.lc.fxmedia.view.MyRecyclerview;

import java.util.List;

/**
 * 描述：商圈顶部tab栏
 */

public class BusinessNavListAdapter extends DelegateAdapter.Adapter<BusinessNavListAdapter.HomeBannerViewHolder>{

    private final Context mContext;
    private LayoutHelper layoutHelper;
    private List<HomeNavItemData> list;
    /**
     * Replaced on every bind, so it holds only the most recently created inner adapter.
     */
    private BusinessNavTabAdapter tabAdapter;
    /**
     * Passed unchanged to each inner tab adapter.
     */
    private String business_circle_id;

    public BusinessNavListAdapter(Context context, List<HomeNavItemData> list,String business_circle_id) {
        mContext = context;
        layoutHelper  = new LinearLayoutHelper();
        this.list = list;
        this.business_circle_id = business_circle_id;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public HomeBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.business_nav_list_layout, parent, false);
        return new HomeBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeBannerViewHolder holder, int position) {
        // Five columns: for example, 7 tabs fill one full row and a second row of 2.
        GridLayoutManager manager = new GridLayoutManager(mContext,5);
        // A fresh inner adapter on each bind means a rebind shows the current contents of list.
        tabAdapter = new BusinessNavTabAdapter(mContext,list,business_circle_id);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setAdapter(tabAdapter);
    }


    @Override
    public int getItemCount() {
        // One row that contains the whole tab grid.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 2, which differs from the 0, 1, 4 and 7 used by the sibling business adapters.
        return 2;
    }

    class HomeBannerViewHolder extends RecyclerView.ViewHolder {

        MyRecyclerview recyclerView;

        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
