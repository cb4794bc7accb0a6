/*
 * Binds a list of VideoBean items to video item views in a RecyclerView and switches playback
 * between them. Each bind gives the item's TextureVideoView a URL and its listeners. The first
 * item to attach is started once from onViewAttachedToWindow; after that, the hosting activity's
 * scroll handling calls onItemCompletelyVisible. mCurrentPlayingPos is the shared record of the
 * started position: a switch pauses the holder at the old position, a detach pauses it, and
 * recycling releases a holder's player. Each switch reports the new position to the callback.
 */
package com.lc.fxmedia.im.ui.activity.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.fxmedia.R;

import java.util.List;

public class ShortVideoAdapter extends RecyclerView.Adapter<ShortVideoAdapter.VideoViewHolder> {

    private Context mContext;
    private List<VideoBean> mVideoList;
    /**
     * Adapter position of the item last started, or -1 before any has started; at -1,
     * pauseCurrentPlayer skips the holder lookup.
     */
    public int mCurrentPlayingPos = -1;
    /**
     * Stays true until the first attached item has been handled, so later attaches during
     * scrolling don't start playback by themselves.
     */
    public boolean first_init = true;
    /**
     * Read when a player becomes ready: only the item bound at this position starts itself from
     * onPrepared. This class never writes it after construction.
     */
    public int firstCompletelyVisibleItem = 0;
    private ShortVideoAdapterCallback shortVideoAdapterCallback;

    /**
     * The context must be a ShortVideoActivity, because pauseCurrentPlayer casts it to reach that
     * activity's recyclerView.
     */
    public ShortVideoAdapter(Context context, List<VideoBean> list,ShortVideoAdapterCallback shortVideoAdapterCallback) {
        mContext = context;
        mVideoList = list;
        this.shortVideoAdapterCallback = shortVideoAdapterCallback;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_short_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {
        VideoBean videoBean = mVideoList.get(position);
        holder.ivCover.setVisibility(View.GONE);
        // The uploaded result URL wins when non-empty; for example, result "" with local_url
        // "/sdcard/a.mp4" plays the local file. If both are empty, the view reports an error
        // instead of preparing.
        String videoUrl = !TextUtils.isEmpty(videoBean.result) ? videoBean.result : videoBean.local_url;
        holder.videoView.setVideoUrl(videoUrl);
        // position is captured at bind time, so it must equal firstCompletelyVisibleItem when this
        // holder's player reaches READY; a rebind replaces these listeners.
        holder.videoView.setOnPlayerListener(new TextureVideoView.OnPlayerListener() {
            @Override
            public void onPrepared() {
                // 当视频准备就绪且当前为可见项时自动播放
                if (position == firstCompletelyVisibleItem) {
                    holder.videoView.play();
                }
            }

            @Override
            public void onError() {
            }
        });
        // 监听播放状态变化，显示或隐藏暂停按钮
        holder.videoView.setOnPlayPauseListener(new TextureVideoView.OnPlayPauseListener() {
            @Override
            public void onPlayPauseChanged(boolean isPlaying) {
                if (isPlaying) {
                    holder.ivPause.setVisibility(View.GONE);
                } else {
                    holder.ivPause.setVisibility(View.VISIBLE);
                }
            }
        });
        // 点击item，同步切换视频和按钮的播放/暂停状态
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle also sets the pause icon directly, besides any play/pause callback.
                holder.videoView.toggle(holder.ivPause);
            }
        });
    }

    /**
     * 视频显示到RecyclerView时调用
     * 首次进入页面，第一个视频会触发此方法
     */
    @Override
    public void onViewAttachedToWindow(VideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only the very first attach acts. first_init is cleared even when the position is
        // NO_POSITION, and the callback then still receives that value.
        if (first_init) {
            int startPos = holder.getAdapterPosition();
            // Skips holders not yet bound to a position and avoids restarting the item already
            // tracked.
            if (startPos != RecyclerView.NO_POSITION && startPos != mCurrentPlayingPos) {
                pauseCurrentPlayer(); // 暂停当前播放的视频
                mCurrentPlayingPos = startPos;
                Log.i("mCurrentPlayingPos", "" + mCurrentPlayingPos);
                // 开始播放视频
                holder.videoView.play();
            }
            holder.ivPause.setVisibility(View.GONE);
            Log.i("当前播放", startPos + "item");
            shortVideoAdapterCallback.onViewAttachedToWindow(startPos);
            first_init = false;
        }
    }

    /**
     * 供ShortVideoActivity的滑动监听调用
     * 某个item完全可见时，标记并播放该item
     */
    public void onItemCompletelyVisible(VideoViewHolder holder) {
        // Same switch as the first-attach path: pause the old holder, record the position, play.
        // When the position already equals mCurrentPlayingPos nothing restarts, but the icon is
        // still hidden and the callback still fires.
        int position = holder.getAdapterPosition();
        Log.i("滑出", "" + position);
        if (position != RecyclerView.NO_POSITION && position != mCurrentPlayingPos) {
            pauseCurrentPlayer(); // 暂停当前播放的视频
            mCurrentPlayingPos = position;  // 更新当前播放的pos
            // 开始播放视频
            holder.videoView.play();
        }
        holder.ivPause.setVisibility(View.GONE);
        shortVideoAdapterCallback.onViewAttachedToWindow(position);
    }

    /**
     * item划出屏幕时调用
     */
    @Override
    public void onViewDetachedFromWindow(VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // 当前播放的item移出屏幕时暂停视频播放
        int curPos = holder.getAdapterPosition();
        // Only the tracked item is paused, and mCurrentPlayingPos keeps its value.
        if (curPos == mCurrentPlayingPos) {
            holder.videoView.pause();
        }
    }

    /**
     * item不可见被回收时调用
     */
    @Override
    public void onViewRecycled(VideoViewHolder holder) {
        // The player is dropped here; the next onBindViewHolder calls setVideoUrl, which builds a
        // new one.
        super.onViewRecycled(holder);
        // 释放ExoPlayer资源
        holder.videoView.release();
    }

    /**
     * 手动暂停当前播放的视频
     */
    private void pauseCurrentPlayer() {
        if (mCurrentPlayingPos != -1) {
            // Returns null when that position has no laid-out holder, for example after it was
            // recycled; then nothing is paused.
            VideoViewHolder currentHolder = (VideoViewHolder) ((ShortVideoActivity) mContext).recyclerView
                    .findViewHolderForAdapterPosition(mCurrentPlayingPos);
            if (currentHolder != null) {
                currentHolder.videoView.pause();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }

    /**
     * 将dp值转换为px值
     * @param dp 需要转换的dp值
     * @return 转换后的px值
     */
    private int dp2px(int dp) {
        // Scales by display density and truncates: 10 dp at density 2.75 gives 27.5, returned as
        // 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        // 封面图
        ImageView ivCover;
        // 暂停按钮
        ImageView ivPause;
        // 视频播放显示层
        TextureVideoView videoView;
        public VideoViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_short_cover);
            ivPause = itemView.findViewById(R.id.iv_short_pause);
            videoView = itemView.findViewById(R.id.texture_view);
        }
    }

    public interface ShortVideoAdapterCallback {
        /**
         * Receives the position of the item that just became active, from both the first attach
         * and each completely-visible switch.
         */
        void onViewAttachedToWindow(int position);
    }
}
