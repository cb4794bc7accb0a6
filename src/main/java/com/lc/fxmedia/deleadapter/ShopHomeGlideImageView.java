/*
 * Delegate adapter that lays out recommended goods in pairs. Each ShopHomeGlideImageItem carries a
 * longImageItems list, and its first two entries fill the first and second slots of an
 * item_shop_home_glide_image row. onBindViewHolder fills each slot in its own try block, so a
 * missing or broken entry hides only that slot. Tapping a filled slot opens GoodDetailsActivity
 * for its goods_id. The row count is the size of the wntjItem list handed to the constructor.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.recycler.item.ShopHomeGlideImageItem;
import com.lc.fxmedia.recycler.item.ShopLongImageItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ShopHomeGlideImageView extends DelegateAdapter.Adapter<ShopHomeGlideImageView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Public and shared by reference with the caller; getItemCount reads its size directly.
     */
    public List<ShopHomeGlideImageItem> wntjItem;

    public ShopHomeGlideImageView(Activity activity, List<ShopHomeGlideImageItem> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = banners;
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ShopHomeGlideImageView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopHomeGlideImageView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_shop_home_glide_image, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ShopHomeGlideImageView.ViewHolder holder, int position) {
        // The first slot reads index 0; an empty longImageItems list, or any other exception while
        // filling it, lands in the catch and makes ll_first INVISIBLE.
        try {
            final ShopLongImageItem shopLongImageItem = wntjItem.get(position).longImageItems.get(0);
            // The price is prefixed with the yuan sign before MoneyUtils formats it, e.g.
            // shop_price "12.50" is passed in as "¥12.50".
            holder.tv_first_price.setText(MoneyUtils.setMoneyAndSymbol("¥" + shopLongImageItem.shop_price, 0.75f));
            ChangeUtils.setTextColor(holder.tv_first_price);
            holder.tv_first_title.setText(shopLongImageItem.goods_name);
            GlideLoader.getInstance().get(activity, shopLongImageItem.recomme_file, holder.img_first);
            // Set back to VISIBLE on every successful bind because a recycled holder may still
            // carry INVISIBLE from an earlier row with fewer goods.
            holder.ll_first.setVisibility(View.VISIBLE);
            holder.ll_first.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(activity,shopLongImageItem.goods_id);
                }
            });
        } catch (Exception e) {
            // INVISIBLE keeps the empty slot's space in the layout instead of collapsing it.
            holder.ll_first.setVisibility(View.INVISIBLE);
        }
        try {
            // Same steps for index 1: with exactly one entry, get(1) throws
            // IndexOutOfBoundsException, so the first slot shows and ll_second becomes INVISIBLE.
            final ShopLongImageItem shopLongImageItem = wntjItem.get(position).longImageItems.get(1);
            holder.tv_second_price.setText(MoneyUtils.setMoneyAndSymbol("¥" + shopLongImageItem.shop_price, 0.75f));
            ChangeUtils.setTextColor(holder.tv_second_price);
            holder.tv_second_title.setText(shopLongImageItem.goods_name);
            GlideLoader.getInstance().get(activity, shopLongImageItem.recomme_file, holder.img_second);
            holder.ll_second.setVisibility(View.VISIBLE);
            holder.ll_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(activity,shopLongImageItem.goods_id);
                }
            });
        } catch (Exception e) {
            holder.ll_second.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 6, which differs from the 1 and 2 used by ShopListView and
        // ShopDynimicView.
        return 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_first)
        public ImageView img_first;
        @BindView(R.id.img_second)
        public ImageView img_second;
        @BindView(R.id.tv_first_title)
        public TextView tv_first_title;
        @BindView(R.id.tv_first_price)
        public TextView tv_first_price;
        @BindView(R.id.tv_second_title)
        public TextView tv_second_title;
        @BindView(R.id.tv_second_price)
        public TextView tv_second_price;
        @BindView(R.id.ll_first)
        public LinearLayout ll_first;
        @BindView(R.id.ll_second)
        public LinearLayout ll_second;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
