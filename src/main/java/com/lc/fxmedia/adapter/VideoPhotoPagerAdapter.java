/*
 * Pages through a list of PicItem entries. Page 0 becomes a video player when its entry has a
 * video URL, and every other page shows a zoomable photo. Each page inflates vider_item_photo,
 * scales it through ScaleScreenHelperFactory and is added to the container; destroyItem removes
 * it. The player is kept for getPlayer. When its seek bar reports 100 and a token is stored, a
 * GoodsVideoEvent is posted on the default EventBus.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.eventbus.GoodsVideoEvent;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class VideoPhotoPagerAdapter extends PagerAdapter {
    private List<AdvertItem.PicItem> mlist;
    private Context mContext;//上下文

    /**
     * Player view of the video page, set when that page is created.
     */
    private JzvdStd jzvdStd;


    /**
     * Returns null until page 0 has been built with a video, and still returns that player after
     * the page is destroyed.
     */
    public JzvdStd getPlayer(){
        return jzvdStd;
    }
    public VideoPhotoPagerAdapter(List<AdvertItem.PicItem> picarr, Context context) {
        this.mlist = picarr;
        this.mContext = context;
    }
    //销毁布局
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //初始化布局
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(mContext, R.layout.vider_item_photo, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        JzvdStd jzvdStd = view.findViewById(R.id.jz_video);
        PhotoView ivPhoto = view.findViewById(R.id.img_photo);
        // Only the first entry's videoUrl is checked; a video URL on any later entry is ignored,
        // and that page shows its picUrl.
        if (position == 0 && !TextUtil.isNull(mlist.get(0).videoUrl)) {
            ivPhoto.setVisibility(View.GONE);
            jzvdStd.setVisibility(View.VISIBLE);
            jzvdStd.setUp(mlist.get(0).videoUrl, "", 0);
            // The local player is copied to the field so that getPlayer can return it.
            this.jzvdStd = jzvdStd;
            GlideLoader.getInstance().get(mlist.get(0).video_snapshot, jzvdStd.thumbImageView);
            jzvdStd.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is not checked, so reaching 100 by dragging the bar also counts.
                    if (progress == 100) {
                        // An empty token posts nothing, so only a stored non-empty token triggers
                        // the event.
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
        } else {
            jzvdStd.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(mContext,mlist.get(position).picUrl, ivPhoto);
            // The tap casts the context to BaseActivity and finishes it, so the adapter must be
            // built with a BaseActivity context or the tap throws ClassCastException.
            ivPhoto.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ((BaseActivity) mContext).finish();
                }
            });
        }
        // Returning the same view that was added lets isViewFromObject match pages by identity.
        container.addView(view);
        return view;
    }

    //返回图片的数量
    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
