/*
 * A single-item vlayout section that shows the picture at item.file through GlideLoader. Only a
 * tap on the picture acts, not one on the rest of the row. The type picks where item.content goes:
 * WebActivity with "" as its second argument, GoodDetailsActivity, or NewShopActivity under the
 * integral_order_id extra. Any other type, including null, makes the tap do nothing.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.recycler.item.ClssfyImageItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Advert picture above a category's sub-categories. type "0" opens content as a web page, "1" the
 * goods content and "2" the shop content.
 */
public class ClssfyImageView extends DelegateAdapter.Adapter<ClssfyImageView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private ClssfyImageItem item;

    public ClssfyImageView(Activity activity, ClssfyImageItem item) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_image, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideLoader.getInstance().get(activity, item.file, holder.pic);
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison puts the constant first, so a null type falls through every
                // branch instead of throwing.
                if ("0".equals(item.type)) {
                    WebActivity.startActivitys(activity, "", item.content);
                } else if ("1".equals(item.type)) {
                    GoodDetailsActivity.StartActivity(activity, item.content);
                } else if ("2".equals(item.type)) {
                    activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", item.content));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, showing the single item the section was built with.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Static, since the holder needs no outer adapter instance.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.row_image_pic);
        }
    }
}
