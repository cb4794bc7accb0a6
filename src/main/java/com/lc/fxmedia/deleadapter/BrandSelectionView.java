/*
 * Adapts a list of ShopListItem for a vlayout DelegateAdapter, drawing each shop with the
 * row_person layout in a single vertical column. Binding picks the picture, fills the texts and
 * sets a click that starts NewShopActivity with the row's store_id. The list is kept by reference,
 * so changes the caller makes show after a notify.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.entity.ShopListItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Brand shops: brand picture (the logo when there is none), name and followers; a tap opens the
 * shop.
 */
public class BrandSelectionView extends DelegateAdapter.Adapter<BrandSelectionView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference and not copied; getItemCount reads its size, so it must not be null.
     */
    public List<ShopListItem> shopListItem;

    public BrandSelectionView(Context context, List<ShopListItem> shopListItem) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.shopListItem = shopListItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row goes through ScaleScreenHelperFactory's loadViewGroup before the holder
        // looks up its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_person, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShopListItem item = shopListItem.get(position);
        // An empty or null brand_image falls back to logo; for example, a shop with only a logo
        // shows its logo.
        GlideLoader.getInstance().get(context, TextUtils.isEmpty(item.brand_image) ? item.logo : item.brand_image, holder.pic);
        holder.name.setText(item.store_name);
        // collect is joined with the follower suffix, so a count of 12 shows as 12人关注.
        holder.sub.setText(item.collect + "人关注");
        holder.right.setText("进店");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final so the anonymous listener can capture this row's shop; its
                // store_id goes under the integral_order_id extra.
                context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", item.store_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopListItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type.
        return 43;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;
        TextView sub;
        TextView right;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.row_person_avatar);
            name = itemView.findViewById(R.id.row_person_name);
            sub = itemView.findViewById(R.id.row_person_sub);
            right = itemView.findViewById(R.id.row_person_right);
        }
    }
}
