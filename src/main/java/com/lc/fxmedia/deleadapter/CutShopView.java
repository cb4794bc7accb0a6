/*
 * Shows a vlayout section of cut-price goods, one row per GoodItem, and each row opens the goods
 * page when tapped. onCreateViewHolder inflates cut_good_list for every row. onBindViewHolder
 * fills the image, title, sale period, base price and original price from the item at that
 * position. The rows follow wntjItem's size and order directly.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CutShopView extends DelegateAdapter.Adapter<CutShopView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * Held by reference and read by getItemCount and onBindViewHolder, so a null list fails on the
     * first count.
     */
    public List<GoodItem> wntjItem;


    public CutShopView(Activity activity, List<GoodItem> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = banners;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.cut_good_list, parent, false)));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GoodItem cutGood = wntjItem.get(position);
        GlideLoader.getInstance().get(activity, cutGood.thumb_img, holder.mCutGoodlistGoodiv);
        holder.mCutGooddes.setText(cutGood.title);
        // The period line joins up_shelf_time and down_shelf_time exactly as the item holds them,
        // with no formatting.
        holder.mCutGoodTime.setText("砍价时间:" + cutGood.up_shelf_time + "至" + cutGood.down_shelf_time);
        // Base price comes from cut_price and original price from shop_price; only the base price
        // gets ChangeUtils.setTextColor and only the original price gets MoneyUtils.setLine.
        holder.mCutGoodlistDjprice.setText("底价¥" + cutGood.cut_price);
        holder.mCutGoodlistYjprice.setText("原价¥" + cutGood.shop_price);
        ChangeUtils.setTextColor(holder.mCutGoodlistDjprice);
        MoneyUtils.setLine(holder.mCutGoodlistYjprice);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured per bind, so a recycled holder opens the goods page of the
                // item it now shows.
                GoodDetailsActivity.StartActivity(activity, cutGood.id);
            }
        });
        // The ljkj label is recoloured through ChangeUtils.setViewColor on every bind.
        ChangeUtils.setViewColor(holder.mCutGoodlistLjkj);
    }


    @Override
    public int getItemCount() {
        return wntjItem.size();
    }


    @Override
    public int getItemViewType(int position) {
        // View type 7 for all rows.
        return 7;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cut_goodlist_goodiv)
        ImageView mCutGoodlistGoodiv;
        @BindView(R.id.cut_goodlist_djprice)
        TextView mCutGoodlistDjprice;
        @BindView(R.id.cut_goodlist_yjprice)
        TextView mCutGoodlistYjprice;
        @BindView(R.id.cut_goodlist_ljkj)
        TextView mCutGoodlistLjkj;
        @BindView(R.id.cut_goodlist_gooddes)
        TextView mCutGooddes;
        @BindView(R.id.cut_goodlist_time)
        TextView mCutGoodTime;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
