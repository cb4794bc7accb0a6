/*
 * Shows an auto-scrolling image carousel as a single-row linear section of a vlayout
 * DelegateAdapter, built from a BannerDataItem list given at construction. Binding hands the whole
 * list to the Banner. Its loader draws each item's file with Glide, and its click listener opens a
 * web page, a goods details page or a shop page by the tapped item's type. Unlike
 * BusinessBannerAdapter, it reads items through getters, loads without center crop and has no
 * setter for new data.
 */
package com.lc.fxmedia.deleadapter.business;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.entity.BannerDataItem;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * 描述：商圈详情图片
 */

public class BusinessImgAdapter extends DelegateAdapter.Adapter<BusinessImgAdapter.ViewHolder>{

    private final LinearLayoutHelper linearLayoutHelper;
    /**
     * Used for inflating the row and as the starting point for the activities a tap opens.
     */
    private Context mContext;
    /**
     * The banner draws its pages from this list and each click indexes it, so the click index
     * lines up with the page shown.
     */
    private List<BannerDataItem> advImg;
    /**
     * Each page stays 3000 ms before the banner moves on.
     */
    private static final int DELAY_TIME = 3000;

    public BusinessImgAdapter(Context context,List<BannerDataItem> advImg) {
        this.mContext = context;
        this.linearLayoutHelper=new LinearLayoutHelper();
        this.advImg = advImg;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_advimg_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All banner settings are applied again on every bind, so a rebound row picks up the
        // current list.
        holder.banner.setDelayTime(DELAY_TIME);
        holder.banner.setBannerStyle(1);
        holder.banner.setImages(advImg);
        holder.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The loader is called with each element of advImg, so the cast holds.
                BannerDataItem bannerDataItem = (BannerDataItem)path;
                Glide.with(context).load(bannerDataItem.getFile()).into(imageView);
            }
        });
        // start builds the pages from the images and loader set above, which is why it follows
        // them.
        holder.banner.start();
        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click index points into advImg, e.g. tapping the third page uses
                // advImg.get(2). Types outside 0 to 2 match no case and do nothing.
                BannerDataItem bannerDataItem = advImg.get(position);
                switch (bannerDataItem.getType()){
                    case 0:
                        //跳转到外链网页或者跳转到APP定制页面,需要几个参数（1、标题;2、链接）
                        WebActivity.startActivitys(mContext,bannerDataItem.getTitle(),bannerDataItem.getContent());
                        break;
                    case 1:
                        //以关联产品的方式.只需要产品的id
                        GoodDetailsActivity.StartActivity(mContext,bannerDataItem.getContent());
                        break;
                    case 2:
                        //打开商店页面
                        mContext.startActivity(new Intent(mContext,NewShopActivity.class).putExtra("integral_order_id",bannerDataItem.getContent()));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A single row holds the carousel; an empty list still yields that row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 4, which differs from the 0, 1, 2 and 7 used by the sibling business adapters.
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
