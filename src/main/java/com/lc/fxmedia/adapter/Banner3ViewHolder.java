/*
 * Renders one ThemeBean banner page. createView inflates and screen-scales the layout and keeps
 * its image view; onBind loads the item's image without a placeholder and makes a click open goods
 * details.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.recycler.item.ThemeBean;
import com.lc.fxmedia.view.homebanner.MYViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class Banner3ViewHolder implements MYViewHolder<ThemeBean> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.banner_item_3, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) inflate);
        // Stored for onBind, so createView must run first.
        mImageView = (ImageView) inflate.findViewById(R.id.banner_image_3);

        return inflate;
    }

    @Override
    public void onBind(final Context context, int position, final ThemeBean homeBanenerItem) {
        GlideLoader.getInstance().get(context, homeBanenerItem.file, mImageView);
        // Every click goes to goods details, keyed by adv_id and not by content, whatever the
        // item's type is.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转带ID商品详情
                GoodDetailsActivity.StartActivity(context, homeBanenerItem.adv_id);
            }
        });
    }
}
