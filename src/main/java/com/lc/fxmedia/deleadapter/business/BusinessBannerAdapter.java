/*
 * Shows a single auto-scrolling image carousel as one linear section of a vlayout DelegateAdapter.
 * The adapter always reports one item. Binding it hands the whole BannerDataItem list to the
 * Banner, which calls the image loader for each element and the click listener with the tapped
 * page index. A click picks a web page, a goods details page or a shop page by the item's type.
 * setData refills the list in place and asks for a rebind.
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
 * 描述：商圈详情顶部banner
 */

public class BusinessBannerAdapter extends DelegateAdapter.Adapter<BusinessBannerAdapter.HomeBannerViewHolder>{

    /**
     * Used for inflating the row and as the starting point for the activities a tap opens.
     */
    private final Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    /**
     * Held by reference, so setData clears and refills the same list object the constructor
     * received.
     */
    private List<BannerDataItem> mList;
    /**
     * Milliseconds each page stays before the banner moves on, here 3 seconds.
     */
    private static final int DELAY_TIME = 3000;

    public BusinessBannerAdapter(Context context, List<BannerDataItem> banners) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        this.mList = banners;
    }

    public void setData(List<BannerDataItem> banners){
        mList.clear();
        mList.addAll(banners);
        // getItemCount is always 1, so this rebinds the single banner row, which sets the new
        // images and starts the banner again.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public HomeBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.business_banner_adapter_layout, parent, false);

        return new HomeBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeBannerViewHolder holder, int position) {
        // Every bind sets up the banner from scratch, so a recycled holder picks up the current
        // list.
        holder.banner.setDelayTime(DELAY_TIME);
        holder.banner.setBannerStyle(1);
        holder.banner.setImages(mList);
        holder.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner calls the loader with each element of the list given to setImages, so
                // the object is a BannerDataItem rather than a path.
                BannerDataItem bannerDataItem = (BannerDataItem)path;
                Glide.with(context).load(bannerDataItem.file).centerCrop().into(imageView);
            }
        });
        // start builds the pages from the images and loader set above, which is why it comes after
        // them.
        holder.banner.start();
        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes mList, e.g. tapping the second page reads mList.get(1). A type
                // other than 0, 1 or 2 matches no case and the tap does nothing.
                BannerDataItem bannerDataItem = mList.get(position);
                switch (bannerDataItem.type){
                    case 0:
                        //跳转到外链网页或者跳转到APP定制页面,需要几个参数（1、标题;2、链接）
                        WebActivity.startActivitys(mContext,bannerDataItem.title,bannerDataItem.content);
                        break;
                    case 1:
                        //以关联产品的方式.只需要产品的id
                        GoodDetailsActivity.StartActivity(mContext,bannerDataItem.content);
                        break;
                    case 2:
                        //打开商店页面
                        mContext.startActivity(new Intent(mContext,NewShopActivity.class).putExtra("integral_order_id",bannerDataItem.content));
                        break;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // One row holds the whole carousel, however many banners there are; an empty list still
        // yields that row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0, which differs from the 1, 2, 4 and 7 used by the sibling business adapters.
        return 0;
    }

    /**
     * Holds only the Banner view, which ButterKnife.bind assigns through the matching _ViewBinding
     * class.
     */
    class HomeBannerViewHolder extends RecyclerView.ViewHolder {

        Banner banner;

        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
