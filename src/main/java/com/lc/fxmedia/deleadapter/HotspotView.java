/*
 * Shows a list of hot articles as one linear vlayout section. Each row has a picture, title, view
 * count and goods count. Rows are inflated, scaled by the screen helper and bound through the
 * ButterKnife holder, and GlideLoader loads the image from the item's file field. Tapping a row
 * opens HotDetailsActivity with the item's article_id under the extra key "order_id".
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.HotDetailsActivity;
import com.lc.fxmedia.entity.HotListItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HotspotView extends DelegateAdapter.Adapter<HotspotView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private android.content.Context mContext;

    /**
     * Public and held by reference, so the owner can replace or modify it. The owner must then
     * notify the adapter so that getItemCount and binding see the new contents.
     */
    public List<HotListItem.ResultBean.DataBean> wntjItem;

    public HotspotView(Activity activity, List<HotListItem.ResultBean.DataBean> banners, Context context) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = banners;
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.hotspot, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HotListItem.ResultBean.DataBean plateItem = wntjItem.get(position);
        GlideLoader.getInstance().get(activity, plateItem.file, holder.pic);
        holder.title.setText(plateItem.title);
        // The count is concatenated as-is before a fixed suffix, with no number formatting; for
        // example, hits 120 shows "120" followed by the suffix.
        holder.number.setText(plateItem.hits + "人浏览");
        holder.goodsnumber.setText(plateItem.goods_number + "件商品");
        // The listener captures the item at this bind's position, and a recycled holder gets a new
        // listener on each bind, so it never opens a stale article.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, HotDetailsActivity.class).putExtra("order_id", plateItem.article_id));
            }
        });
    }


    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same constant view type is returned for every position, so all rows share one kind
        // of holder.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.hotspot_title)
        TextView title;
        @BindView(R.id.hotspot_number)
        TextView number;
        @BindView(R.id.hotspot_goodsnumber)
        TextView goodsnumber;
        @BindView(R.id.hotspot_pic)
        ImageView pic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
