/*
 * Renders one banner row that pages through a product's media with a counter label. The pager
 * adapter is built from the same item whose pics, videos and list the page listener reads. list is
 * indexed by pager page, and an entry with an empty videoUrl counts as a picture. When the item
 * has videos, landing on a video page hides the counter and resumes playback. Landing on a picture
 * page shows the counter and pauses the player.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.PhotoPagerAdapter;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.view.MyViewPage;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class GoodBannerView extends DelegateAdapter.Adapter<GoodBannerView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private AdvertItem advertItem;
    public GoodBannerView(Activity activity, AdvertItem banners) {
        this.activity = activity;
        layoutHelper=new LinearLayoutHelper();
        advertItem=banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodadver_tv_i)
        TextView title;
        @BindView(R.id.goodadver_vp_vp)
        MyViewPage myViewPage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder=new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_adaver, parent, false)));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A fresh pager adapter is built on every bind from the item given to the constructor.
        PhotoPagerAdapter adapter=new PhotoPagerAdapter(advertItem,activity);
        // Initial counter: no pictures gives "0/0"; three pictures give "1/3".
        if (advertItem.pics.size() == 0) {
            holder.title.setText(MoneyUtils.setViewPagerPosition("0/" + advertItem.pics.size()));
        } else {
            holder.title.setText(MoneyUtils.setViewPagerPosition("1/" + advertItem.pics.size()));
        }
        // With any video present, the first page is taken to be the video, so the counter starts
        // hidden.
        if (advertItem.videos.size() != 0) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
        }
        holder.myViewPage.setAdapter(adapter);
        holder.myViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int pagePosition) {
                // The page index selects the entry in list, so list needs an entry for every page
                // the pager adapter shows.
                if (advertItem.list.get(pagePosition).videoUrl.equals("")) {
                    if (advertItem.videos.size() == 0) {
                        // Without videos, page p shows p+1, e.g. page 0 of three pictures shows
                        // "1/3".
                        holder.title.setText(MoneyUtils.setViewPagerPosition((pagePosition + 1) + "/" + advertItem.pics.size()));
                    } else {
                        // The first page holds the video, so picture numbering starts at the second page
                        holder.title.setText(MoneyUtils.setViewPagerPosition(pagePosition + "/" + advertItem.pics.size()));
                        // Moving from the video to a picture pauses playback; page 1 with three
                        // pictures shows "1/3".
                        JzvdStd.goOnPlayOnPause();
                    }
                    holder.title.setVisibility(View.VISIBLE);
                } else {
                    holder.title.setVisibility(View.GONE);
                    // Returning to the video page hides the counter and resumes the paused player.
                    JzvdStd.goOnPlayOnResume();

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Always a single banner row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 0 for the banner section.
        return 0;
    }
}
