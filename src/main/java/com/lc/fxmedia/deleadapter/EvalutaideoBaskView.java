/*
 * Shows each entry of wntjItem.list as a thumbnail cell, with a play icon on entries that carry a
 * video URL. Position 0 prefers the video snapshot image, and other positions always use the
 * picture URL. Tapping any cell opens MedioPhoneActivity with that cell's position and the whole
 * AdvertItem.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MedioPhoneActivity;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class EvalutaideoBaskView extends DelegateAdapter.Adapter<EvalutaideoBaskView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Source of the cells. Its list must be non-null, since getItemCount reads its size.
     */
    private AdvertItem wntjItem;

    public EvalutaideoBaskView(Activity activity, AdvertItem wntjItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_commnet_adaver, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // One cell per list entry, indexed directly by position.
        AdvertItem.PicItem item = wntjItem.list.get(position);
        // For example, position 0 with a non-empty video_snapshot loads the snapshot, while
        // position 0 with an empty snapshot, or any other position, loads picUrl. equals is called
        // on video_snapshot only at position 0, where it must be non-null.
        GlideLoader.getInstance().get(activity, position != 0 || item.video_snapshot.equals("") ? item.picUrl : item.video_snapshot, holder.pic);
        // The play icon is hidden whenever TextUtil.isNull(videoUrl) is true.
        holder.play.setVisibility(TextUtil.isNull(item.videoUrl) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The AdvertItem goes into the intent as an extra, so it must be Serializable or
                // Parcelable. The captured position tells the next screen which entry was tapped.
                activity.startActivity(new Intent(activity, MedioPhoneActivity.class).putExtra("position", position).putExtra("shop_goods", wntjItem));
            }
        });
    }

    @Override
    public int getItemCount() {
        return wntjItem.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same constant view type for every cell.
        return 2;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.conmment_avater_pic)
        ImageView pic;
        @BindView(R.id.conmment_avater_play)
        ImageView play;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
