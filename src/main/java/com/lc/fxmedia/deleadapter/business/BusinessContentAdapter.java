/*
 * Renders one row with two labelled texts, an address and a description, from a single
 * BusinessContentData, as a linear section of a vlayout DelegateAdapter. The data object is fixed
 * at construction and no setter replaces it, so new content needs a new adapter.
 */
package com.lc.fxmedia.deleadapter.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.BusinessContentData;

/**
 * 描述：商圈地址与简介
 */

public class BusinessContentAdapter extends DelegateAdapter.Adapter<BusinessContentAdapter.HomeBannerViewHolder>{

    private final Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    /**
     * Read on every bind, so it must not be null.
     */
    private BusinessContentData item;

    public BusinessContentAdapter(Context context, BusinessContentData item) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public HomeBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.business_content_adapter_layout, parent, false);
        return new HomeBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeBannerViewHolder holder, int position) {
        // TextUtils.isEmpty treats null and an empty string alike, so a missing address shows the
        // label alone, while an address "X" shows the label followed by X. The description line
        // below follows the same rule.
        holder.addressTv.setText(!TextUtils.isEmpty(item.address) ? "商圈地址: "+item.address : "商圈地址: ");
        holder.contentTv.setText(!TextUtils.isEmpty(item.content) ? "商圈简介: "+item.content : "商圈简介: ");
    }

    @Override
    public int getItemCount() {
        // Always one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1, which differs from the 0, 2, 4 and 7 used by the sibling business adapters.
        return 1;
    }

    class HomeBannerViewHolder extends RecyclerView.ViewHolder {

        TextView addressTv;
        TextView contentTv;

        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
