/*
 * Binds VideoBean items to grid cells in the portfolio screen. Each cell's cover is forced to the
 * height given to the constructor and loaded from result_cover with Glide, and a tap hands the
 * bound bean to the listener set through setOnVideoClickListener.
 */
package com.lc.fxmedia.im.ui.activity.video;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;

import java.util.List;

public class VideoPortfolioAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * Pixel height applied to every cover so all rows of the grid line up.
     */
    private final int coverHeight;
    private OnVideoClickListener listener;

    public VideoPortfolioAdapter(List<VideoBean> data, int coverHeight) {
        super(R.layout.item_video_portfolio, data);
        this.coverHeight = coverHeight;
    }

    public interface OnVideoClickListener {
        void onVideoClick(VideoBean video);
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ViewGroup.LayoutParams params = ivCover.getLayoutParams();
        // Layout params are only reassigned when the height differs, so recycled cells that
        // already have it skip a new layout request.
        if (params.height != coverHeight) {
            params.height = coverHeight;
            ivCover.setLayoutParams(params);
        }

        Glide.with(mContext)
                .load(item.result_cover)
                .placeholder(android.R.color.transparent)
                .error(android.R.color.transparent)
                .into(ivCover);

        // The listener is read at click time, so it can be set after items are bound; with none
        // set, taps do nothing.
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVideoClick(item);
            }
        });
    }
}
