/*
 * Shows one picture row, view type 0, in a vlayout list from a ClssfyImageItem. Binding loads the
 * picture and sets a click handler. The item's type picks where a tap leads, and its content field
 * supplies the URL or id for that destination.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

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
 * 砍价详情图
 */

public class CutImageView extends DelegateAdapter.Adapter<CutImageView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private ClssfyImageItem imageItem;

    public CutImageView(Activity activity, ClssfyImageItem banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        // The single item supplies the picture file, the type and the content for the click.
        imageItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.cut_good_imageview, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position is ignored; every bind loads the same file into the single row.
        GlideLoader.getInstance().get(activity, imageItem.file, holder.pic, R.mipmap.glide684_304);
         holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a String throws NullPointerException when type is null. Values other
                // than "0", "1" and "2" make the tap do nothing.
                switch (imageItem.type) {
                    case "0":
                        // content is passed as both arguments of the web screen.
                        WebActivity.startActivitys(activity, imageItem.content, imageItem.content);
                        break;
                    case "1":
                        // Here content is used as the goods id for the details screen.
                        GoodDetailsActivity.StartActivity(activity, imageItem.content);
                        break;
                    case "2":
                        // Here content travels as the integral_order_id extra of NewShopActivity.
                        activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", imageItem.content));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The adapter always has exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView pic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
