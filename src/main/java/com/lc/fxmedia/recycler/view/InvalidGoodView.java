/*
 * Recycler row for a cart item that is no longer valid. load loads the item's thumbnail into the
 * image view through the shared GlideLoader instance and shows its title.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.InvalidGoodItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;

public class InvalidGoodView extends ViewHolder<InvalidGoodItem> {
    ImageView imageView;
    TextView title;

    public InvalidGoodView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, InvalidGoodItem invalidGoodItem) {
        // The holder's context is passed to GlideLoader along with the thumb_img value and the
        // target view.
        GlideLoader.getInstance().get(context, invalidGoodItem.thumb_img, imageView);
        title.setText(invalidGoodItem.title);
    }

    @Override
    public int resourceId() {
        return R.layout.item_car_invalid_good;
    }
}
