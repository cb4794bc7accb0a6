/*
 * Renders one banner page for a ThemeBean. createView inflates and screen-scales the layout and
 * keeps its image view. onBind fills that view with the item's image, using a placeholder, and
 * adds a click handler that routes by the item's type.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.recycler.item.ThemeBean;
import com.lc.fxmedia.view.homebanner.MYViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class Banner2ViewHolder implements MYViewHolder<ThemeBean> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.banner_item_2, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup( (ViewGroup) inflate);
        // Kept as a field, so createView must run before onBind on the same holder.
        mImageView = (ImageView) inflate.findViewById(R.id.banner_image_2);
        return inflate;
    }

    @Override
    public void onBind(final Context context, int position, final ThemeBean homeBanenerItem) {
        GlideLoader.getInstance().get(context,homeBanenerItem.file,mImageView,R.mipmap.glide700_188);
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
                    case "2"://积分商城
                        Intent intent = new Intent(context,NewShopActivity.class)
                                .putExtra("integral_order_id",homeBanenerItem.content);
                        context.startActivity(intent);
                        break;
                }
            }
        });
    }
}
