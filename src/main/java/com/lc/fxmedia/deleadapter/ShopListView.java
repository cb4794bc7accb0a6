/*
 * Delegate adapter that lists stores in a single column, one good_shop_search row per
 * ShopListItem. onBindViewHolder fills the logo, name, follower count, store-type badge and
 * distance, and shows up to three of the store's goods. It wires three kinds of click: a good
 * opens GoodDetailsActivity, the go-to-shop area opens NewShopActivity, and the navigation area
 * posts a RouteEvent on the default EventBus for a subscriber elsewhere. The adapter keeps no
 * state beyond the activity, its LinearLayoutHelper and the wntjItem list passed in.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.entity.ShopListItem;
import com.lc.fxmedia.eventbus.RouteEvent;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopListView extends DelegateAdapter.Adapter<ShopListView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference, not copied; getItemCount returns its size and every bind reads its
     * position from it.
     */
    public List<ShopListItem> wntjItem;

    public ShopListView(Activity activity, List<ShopListItem> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = banners;
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ShopListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopListView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_shop_search, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ShopListView.ViewHolder holder, int position) {
        final ShopListItem shopListItem = wntjItem.get(position);
        GlideLoader.getInstance().get(activity,shopListItem.logo,holder.pic);
        holder.name.setText(shopListItem.store_name);
        // The follower count is collect followed by the 人关注 suffix, e.g. collect 35 gives "35人关注".
        holder.attention.setText(shopListItem.collect+"人关注");
        // Type codes "0" to "3" each pick a badge image; any other string matches no case and sets
        // no image on iv_shop_type.
        switch (shopListItem.type){
            case "0":
                holder.iv_shop_type.setImageResource(R.mipmap.putongdian);
                break;
            case "1":
                holder.iv_shop_type.setImageResource(R.mipmap.qijiandian);
                break;
            case "2":
                holder.iv_shop_type.setImageResource(R.mipmap.zhuanmaidian);
                break;
            case "3":
                holder.iv_shop_type.setImageResource(R.mipmap.zhiyingdian);
                break;
        }

        // The go-to-shop label gets its text colour and a stroke width of 1 from ChangeUtils on
        // every bind.
        ChangeUtils.setTextColor(holder.goshop);
        ChangeUtils.setstroke(holder.goshop,1);
        // Goods are shown only when the store has at least one; with an empty list the whole goods
        // area is GONE and the three slots are left untouched.
        if (shopListItem.shop_goods.size() > 0) {
            holder.goods.setVisibility(View.VISIBLE);
            try {
                // Each slot has its own try block keyed to index 0, 1 or 2. The slot's ImageView
                // is child 0, and its price TextView is child 0 of the LinearLayout at child 1, so
                // a layout change that breaks these casts sends the slot into its catch.
                final ShopListItem.ShopGoodsBean shopGoodsBean = shopListItem.shop_goods.get(0);
                GlideLoader.getInstance().get(activity, shopGoodsBean.file, (ImageView) holder.shop1.getChildAt(0));
                ((TextView) ((LinearLayout) holder.shop1.getChildAt(1)).getChildAt(0)).setText("¥" + shopGoodsBean.shop_price);

                holder.shop1.setVisibility(View.VISIBLE);
                holder.shop1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodDetailsActivity.StartActivity(activity,shopGoodsBean.goods_id);
                    }
                });

            } catch (Exception e) {
                // A failed fill hides the slot with GONE; the slot becomes VISIBLE again on the
                // next successful bind of a recycled holder.
                holder.shop1.setVisibility(View.GONE);
            }

            try {
                final ShopListItem.ShopGoodsBean shopGoodsBean = shopListItem.shop_goods.get(1);
                GlideLoader.getInstance().get(activity, shopGoodsBean.file, (ImageView) holder.shop2.getChildAt(0));
                ((TextView) ((LinearLayout) holder.shop2.getChildAt(1)).getChildAt(0)).setText("¥" + shopGoodsBean.shop_price);

                holder.shop2.setVisibility(View.VISIBLE);
                holder.shop2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodDetailsActivity.StartActivity(activity,shopGoodsBean.goods_id);
                    }
                });

            } catch (Exception e) {
                holder.shop2.setVisibility(View.GONE);
            }
            try {
                final ShopListItem.ShopGoodsBean shopGoodsBean = shopListItem.shop_goods.get(2);
                GlideLoader.getInstance().get(activity, shopGoodsBean.file, (ImageView) holder.shop3.getChildAt(0));
                ((TextView) ((LinearLayout) holder.shop3.getChildAt(1)).getChildAt(0)).setText("¥" + shopGoodsBean.shop_price);

                holder.shop3.setVisibility(View.VISIBLE);
                holder.shop3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodDetailsActivity.StartActivity(activity,shopGoodsBean.goods_id);
                    }
                });

            } catch (Exception e) {
                // With two goods, get(2) throws IndexOutOfBoundsException, so shop1 and shop2 show
                // and shop3 is GONE.
                holder.shop3.setVisibility(View.GONE);
            }
        } else {
            holder.goods.setVisibility(View.GONE);
        }
        // Distance gets a km suffix, e.g. distance 1.2 gives "1.2km".
        holder.distance.setText(shopListItem.distance+"km");

        holder.goshop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store's store_id is sent under the extra key integral_order_id, not
                // store_id.
                activity.startActivity(new Intent(activity, NewShopActivity.class)
                        .putExtra("integral_order_id",shopListItem.store_id));
            }
        });

        holder.navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No navigation happens here; the event carries 0 and the store's lat and lng, and
                // whatever subscribes to RouteEvent acts on it.
                EventBus.getDefault().post(new RouteEvent(0,shopListItem.lat,shopListItem.lng));
            }
        });

    }


    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 1, distinct from the 2 and 6 used by the other two delegate
        // adapters in this package.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_search_pic)
        ImageView pic;
        @BindView(R.id.shop_search_name)
        TextView name;
        @BindView(R.id.shop_search_attention)
        TextView attention;
        @BindView(R.id.shop_search_goshop1)
        TextView goshop;
        @BindView(R.id.shop_search_goshop)
        LinearLayout goshop1;
        @BindView(R.id.shop_search_distance)
        TextView distance;
        @BindView(R.id.shop_search_goods)
        RelativeLayout goods;
        @BindView(R.id.shop_search_good1)
        RelativeLayout shop1;
        @BindView(R.id.shop_search_good2)
        RelativeLayout shop2;
        @BindView(R.id.shop_search_good3)
        RelativeLayout shop3;
        @BindView(R.id.shop_search_navigation)
        RelativeLayout navigation;
        @BindView(R.id.iv_shop_type)
        ImageView iv_shop_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
