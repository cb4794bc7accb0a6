/*
 * Pages through the entries of one AdvertItem's list, one page per entry. Page 0 becomes a JzvdStd
 * video player when the first entry has a video URL. A GoodsVideoEvent is then posted on the
 * default EventBus once playback progress hits 100 and a token is stored. Every other page shows
 * its picture. Tapping a picture opens MedioPhoneActivity with the whole AdvertItem and an index
 * adjusted for a leading video.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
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
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class PhotoPagerAdapter extends PagerAdapter {
    private Context mContext;
    private AdvertItem mlist;

    public PhotoPagerAdapter(AdvertItem picarr, Context mContext) {
        this.mlist = picarr;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return mlist.list.size();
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
        View view = View.inflate(mContext, R.layout.item_photo, null);//view布局文件
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        ImageView iv = view.findViewById(R.id.vp_iv);
        JzvdStd videoplayer = view.findViewById(R.id.videoplayer);
        // Only the first entry is checked for a video, so a video placed later in list gets an
        // image page.
        if (position == 0 && !TextUtil.isNull(mlist.list.get(0).videoUrl)) {
            iv.setVisibility(View.GONE);
            videoplayer.setVisibility(View.VISIBLE);
            videoplayer.setUp(mlist.list.get(0).videoUrl, "", 0);
            Log.e("视频videourl==", mlist.list.get(0).videoUrl);
            // The video page takes its poster from the first entry's picUrl.
            GlideLoader.getInstance().get(mlist.list.get(0).picUrl, videoplayer.thumbImageView);
            videoplayer.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index skips the video page. With videos empty it equals position; otherwise
                // one is subtracted, so pages [video, pic, pic] send 1 for the third page. This
                // lines up with the pictures only when a single video sits at the front of list.
                mContext.startActivity(new Intent(mContext, MedioPhoneActivity.class)
                        .putExtra("position", mlist.videos.size() == 0 ? position : position - 1)
                        .putExtra("shop_goods", mlist));
            }
        });
        // Runs for every page, including the video page, where iv is already GONE.
        GlideLoader.getInstance().get(mlist.list.get(position).picUrl,iv);
        container.addView(view);
        return view;
    }
}
