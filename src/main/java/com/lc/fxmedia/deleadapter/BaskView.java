/*
 * Supplies one vlayout section that shows a vertical list of pictures, one row per entry in the
 * given list. onCreateViewHolder inflates and rescales the row layout. onBindViewHolder loads the
 * entry's picture URL into the image and shows the play icon only when the entry has a video URL.
 * The list is stored as passed, not copied, so its size at each call sets the row count.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class BaskView extends DelegateAdapter.Adapter<BaskView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Every element must be an AdvertItem.PicItem, or the cast in onBindViewHolder throws.
     */
    private List<Item> picItems;

    public BaskView(Activity activity, List<Item> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.picItems = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public BaskView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // loadViewGroup rescales the inflated row before it is wrapped. attachToRoot is false
        // because the RecyclerView attaches the row itself.
        BaskView.ViewHolder viewHolder = new BaskView.ViewHolder(
                ScaleScreenHelperFactory.getInstance().loadViewGroup(
                        (ViewGroup) LayoutInflater.from(activity).
                                inflate(R.layout.good_commnet_adaver, parent, false)));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        AdvertItem.PicItem i= (AdvertItem.PicItem) picItems.get(pos);
        GlideLoader.getInstance().get(activity, i.picUrl, holder.pic);
        Log.e("load: ", "i1.picUrl"+i.picUrl);
        // Both branches set visibility because a recycled holder keeps the previous row's state.
        // Without the VISIBLE branch, a row with a video could inherit GONE.
        if(TextUtil.isNull(i.videoUrl)) {
            holder.play.setVisibility(View.GONE);
        }else{
            holder.play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return picItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.conmment_avater_pic)
        ImageView pic;
        @BindView(R.id.conmment_avater_play)
        ImageView play;
        public ViewHolder(View itemView)  {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every row reports the same constant type, whatever its position.
     */
    @Override
    public int getItemViewType(int position) {
        return 7;
    }
}
