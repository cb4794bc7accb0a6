/*
 * Feeds a ViewPager with shop banner pages, one page per AdvItem in the list passed in.
 * instantiateItem inflates item_photo for a position and chooses by the entry's media_type: a
 * JzvdStd video player with a snapshot thumbnail, or an ImageView with the picture. destroyItem
 * removes that same view, which isViewFromObject matches by identity. When a video's progress bar
 * reaches 100 and a token is stored, a GoodsVideoEvent is posted on the default EventBus. Tapping
 * the image opens MedioPhoneActivity with a one-entry AdvertItem built from the tapped entry.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MedioPhoneActivity;
import com.lc.fxmedia.eventbus.GoodsVideoEvent;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.recycler.item.ShopTitleItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:店铺轮播图适配器
 */
public class GoodsBannerPagerAdapter extends PagerAdapter {
    private final AdvertItem bannerItem;
    private Context mContext;
    private ArrayList<ShopTitleItem.AdvItem> mlist;

    /**
     * Walks mlist once and copies each entry into bannerItem. A media_type 1 entry gets a 1-based
     * position, taken from its index in mlist, and is appended to list and pics. A media_type 2
     * entry is inserted at index 0 of list and added to videos, so in list the videos sit in
     * front, the later one first. Entries of any other type are not copied.
     */
    public GoodsBannerPagerAdapter(ArrayList<ShopTitleItem.AdvItem> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
        bannerItem = new AdvertItem();
        for (int i = 0; i < mlist.size(); i++) {
            ShopTitleItem.AdvItem advItem = mlist.get(i);
            AdvertItem.PicItem picItem = new AdvertItem().new PicItem();
            if (advItem.media_type == 1) {
                picItem.position = i + 1;
                picItem.picUrl = advItem.file;
                bannerItem.list.add(picItem);
                bannerItem.pics.add(picItem);
            } else if (advItem.media_type == 2) {
                picItem.video_snapshot = advItem.video_snapshot;
                picItem.videoUrl = advItem.video;
                bannerItem.list.add(0, picItem);
                bannerItem.videos.add(picItem);
            }
        }
    }

    @Override
    public int getCount() {
        // Counts every AdvItem. An entry whose media_type is neither 1 nor 2 still gets a page,
        // with both views left as the layout sets them.
        return mlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View view = View.inflate(mContext, R.layout.item_photo, null);//view布局文件
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        ImageView iv = view.findViewById(R.id.vp_iv);
        JzvdStd videoplayer = view.findViewById(R.id.videoplayer);
        final ShopTitleItem.AdvItem advItem = mlist.get(position);
        //根据轮播图数据，设置视频，图片
        if (advItem.media_type == 2) {
            //设置视频播放，图片隐藏
            iv.setVisibility(View.GONE);
            videoplayer.setVisibility(View.VISIBLE);
            videoplayer.setUp(advItem.video, "", 0);
            // The snapshot goes into the player's own thumbImageView, not iv, which stays hidden
            // on video pages.
            GlideLoader.getInstance().get(advItem.video_snapshot, videoplayer.thumbImageView);
            videoplayer.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs on each change of the bar's progress. The event is posted only when
                    // progress equals 100 and the stored token is non-empty.
                    if (progress == 100) {
                        if (!BaseApplication.basePreferences.getToken().equals("")) {
                            EventBus.getDefault().post(new GoodsVideoEvent());
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } else if (advItem.media_type == 1) {
            iv.setVisibility(View.VISIBLE);
            videoplayer.setVisibility(View.GONE);
            GlideLoader.getInstance().get(advItem.file, iv);
        }

        // The listener is set on every page, but iv is GONE on video pages. The handler still
        // copies a video entry into videos if that branch is reached. The launched screen gets a
        // one-item AdvertItem and position 0, so it shows just the tapped entry.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertItem advertItem = new AdvertItem();
                AdvertItem.PicItem picItem = advertItem.new PicItem();
                if (advItem.media_type == 2) {
                    picItem.videoUrl = advItem.video;
                    picItem.video_snapshot = advItem.video_snapshot;
                    advertItem.videos.add(picItem);
                } else {
                    picItem.picUrl = advItem.file;
                    advertItem.pics.add(picItem);
                }
                advertItem.list.add(picItem);
                mContext.startActivity(new Intent(mContext, MedioPhoneActivity.class).putExtra("position", 0).putExtra("shop_goods", advertItem));
            }
        });
        container.addView(view);
        return view;
    }
}
