/*
 * Shows a list of GoodItem entries on a product detail page as a vlayout section, with one row per
 * list element. Each row gets its price, thumbnail, title and 1-based position. Two views are
 * hidden when the item's tabShop flag is set, and a click opens GoodDetailsActivity for the item's
 * id.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 功能：商品详情 商品列表
 */
public class GoodTabAdapter extends DelegateAdapter.Adapter<GoodTabAdapter.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Public and stored by reference, so whoever holds it can change the rows; changes appear only
     * after the adapter is notified. It must be non-null for getItemCount().
     */
    public List<GoodItem> list;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_tab_goodlist_pic)
        ImageView mPic;
        @BindView(R.id.good_tab_goodlist_title)
        TextView mTitle;
        @BindView(R.id.good_tab_goodlist_line)
        TextView line;
        @BindView(R.id.good_tab_goodlist_price)
        TextView mPrice;
        @BindView(R.id.good_tab_goodlist_top)
        ImageView mGoodTabGoodlistTop;
        @BindView(R.id.good_tab_goodlist_tv)
        RelativeLayout mGoodTabGoodlistTv;
        @BindView(R.id.good_tab_goodlist)
        LinearLayout good;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public GoodTabAdapter(Activity activity, List<GoodItem> list) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_tab_conmment, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GoodItem goodItem = list.get(position);
        // Example: a shop_price of 19.9 shows "¥19.9". ChangeUtils then sets the text color.
        holder.mPrice.setText("¥" + goodItem.shop_price);
        ChangeUtils.setTextColor(holder.mPrice);
        GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.mPic);
        holder.mTitle.setText(goodItem.title);
        // Position is 0-based, so the first row shows "1". The addition happens before the string
        // concatenation because the expression is evaluated left to right.
        holder.line.setText(position + 1 + "");

        // true hides both the image and the relative layout, and false shows them, so a recycled
        // row never keeps the previous item's state.
        holder.mGoodTabGoodlistTop.setVisibility(goodItem.tabShop ? View.GONE : View.VISIBLE);
        holder.mGoodTabGoodlistTv.setVisibility(goodItem.tabShop ? View.GONE : View.VISIBLE);

        // The listener captures this bind's goodItem, and rebinding the holder replaces it.
        holder.good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodDetailsActivity.StartActivity(activity, goodItem.id);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same fixed view type for every position.
        return 7;
    }
}
