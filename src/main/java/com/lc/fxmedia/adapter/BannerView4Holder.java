/*
 * Renders one shop banner page for a ShopListItem. createView inflates and screen-scales the
 * layout and keeps the goods image, shop logo and name views. onBind fills those views and makes
 * the goods image open that shop.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.entity.ShopListItem;
import com.lc.fxmedia.view.homebanner.MYViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class BannerView4Holder implements MYViewHolder<ShopListItem> {
    private ImageView mGoodView, mShopView;
    private TextView shopName;

    @Override
    public View createView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.banner_item4, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) inflate);
        // All three views are fields set here and read in onBind, so createView must be called
        // first.
        mGoodView = inflate.findViewById(R.id.banner4_good_iv);
        mShopView = inflate.findViewById(R.id.banner4_shop_iv);
        shopName = inflate.findViewById(R.id.banner4_shop_name);
        return inflate;
    }

    @Override
    public void onBind(final Context context, final int position, final ShopListItem homeBanenerItem) {
        // The goods image and the logo use different placeholder resources; the logo view gets no
        // click listener.
        GlideLoader.getInstance().get(context, homeBanenerItem.file, mGoodView, R.mipmap.glide480_480);
        GlideLoader.getInstance().get(context, homeBanenerItem.logo, mShopView, R.mipmap.glide180_180);

        shopName.setText(homeBanenerItem.store_name);
        // The shop screen receives the item's store_id under the "integral_order_id" extra key.
        mGoodView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转至店铺主页
                Intent intent = new Intent(context, NewShopActivity.class)
                        .putExtra("integral_order_id", homeBanenerItem.store_id);
                context.startActivity(intent);
            }
        });
    }
}
