/*
 * Renders one ThemeBean banner page. It loads the image through Glide directly with a placeholder,
 * and sends a click to a web page, goods details or the shop screen depending on the item's type.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.recycler.item.ThemeBean;
import com.lc.fxmedia.view.homebanner.MYViewHolder;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class BannerViewHolder0 implements MYViewHolder<ThemeBean> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.banner_item0, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) inflate);
        // Stored for onBind, so createView must run before onBind on the same holder.
        mImageView = (ImageView) inflate.findViewById(R.id.banner0_image);
        return inflate;
    }

    @Override
    public void onBind(final Context context, final int position, final ThemeBean homeBanenerItem) {
        // Glide is bound to the given context, so the load follows that context's lifecycle.
        Glide.with(context).load(homeBanenerItem.file).placeholder(R.mipmap.glide480_480).into(mImageView);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "0" opens a web page with title and content, "1" opens goods details with
                // content as the id, and "2" opens the shop screen with content under
                // "integral_order_id"; any other type does nothing.
                switch (homeBanenerItem.type){
                    case "0":
                        WebActivity.startActivitys(context,homeBanenerItem.title,homeBanenerItem.content);
                        break;
                    case "1":
                        GoodDetailsActivity.StartActivity(context,homeBanenerItem.content);
                        break;
                    case "2":
                        Intent intent = new Intent(context, NewShopActivity.class)
                                .putExtra("integral_order_id",homeBanenerItem.content);
                        context.startActivity(intent);
                        break;
                }
            }
        });
    }
}
