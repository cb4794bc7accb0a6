/*
 * Supplies a vlayout section of pictures in a linear layout, one per ShopLongImageItem, using
 * ClssfyImageView's holder over the image row layout. Each bind loads recomme_file into the
 * picture and sets a listener that starts the goods detail page with goods_id. The list is held by
 * reference, so changes the caller makes show after it notifies the adapter.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.recycler.item.ShopLongImageItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The shop's particularly recommended goods as full-width pictures; a tap opens the goods.
 */
public class ShopLongImageView extends DelegateAdapter.Adapter<ClssfyImageView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<ShopLongImageItem> list;

    public ShopLongImageView(Activity activity, List<ShopLongImageItem> list) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ClssfyImageView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClssfyImageView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_image, parent, false)));
    }

    @Override
    public void onBindViewHolder(ClssfyImageView.ViewHolder holder, int position) {
        final ShopLongImageItem item = list.get(position);
        GlideLoader.getInstance().get(activity, item.recomme_file, holder.pic);
        // The listener sits on the picture, not on itemView, so only taps on the image open the
        // goods. It is replaced on every bind, so a recycled row never opens the previous item.
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(activity, item.goods_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 98;
    }
}
