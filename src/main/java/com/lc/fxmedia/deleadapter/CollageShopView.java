/*
 * Shows group-buy products two per row in a vlayout DelegateAdapter. Each GoodsItem in the list
 * becomes one row, and the first two entries of its inner list fill the first and second cards.
 * For each card the bind loads the thumbnail, title, group size, cut_price and single-buy price,
 * tints the price and number icon, and opens the product details screen on tap. A card whose entry
 * is missing or cannot be read is hidden instead of stopping the bind, so a row with only one
 * product shows a single card.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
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
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CollageShopView extends DelegateAdapter.Adapter<CollageShopView.ViewHolder> {

    private Activity context;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference; getItemCount returns its size, so each GoodsItem is one row regardless of
     * how many products its inner list holds.
     */
    public List<GoodsItem> wntjItem;

    public CollageShopView(Activity context, List<GoodsItem> wntjItem) {
        this.context = context;
        // Each adapter has its own LinearLayoutHelper, so the rows stack in one column.
        this.layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.good_list_collage, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // The first inner entry is cast to GoodItem. A missing index, a null entry or an entry
            // of another type throws, and the catch below hides the first card.
            final GoodItem goodItem = (GoodItem) wntjItem.get(position).list.get(0);
            GlideLoader.getInstance().get(context, goodItem.thumb_img, holder.pic1);
            holder.title1.setText(goodItem.title);
            // A group_num of 2 shows as "2人拼".
            holder.number1.setText(goodItem.group_num + "人拼");
            ChangeUtils.setTextColor(holder.price1);
            // The sign is prefixed first, so a cut_price of 9.9 reaches MoneyUtils as "¥9.9" with
            // the 0.75F scale.
            holder.price1.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodItem.cut_price, 0.75F));
            // Plain text with no formatting: a shop_price of 19 shows as "单买价¥19".
            holder.mItemBigmoney.setText("单买价¥" + goodItem.shop_price);
            holder.bg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodDetailsActivity.StartActivity(context, goodItem.id);
                }
            });
            ChangeUtils.setImageColor(holder.numberiv);
            // These two visibilities are reset on each successful bind, so a recycled holder does
            // not keep earlier settings.
            holder.mItemPS.setVisibility(View.GONE);
            holder.mItemP.setVisibility(View.VISIBLE);
            // bg1 is shown again because an earlier row bound to this holder may have hidden it in
            // the catch below.
            holder.bg1.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
            holder.bg1.setVisibility(View.GONE);
        }
        // The second card is handled in its own try block, so a failure on the first card does not
        // stop it.
        try {
            // Uses index 1 of the same inner list. A row whose list holds a single entry throws
            // here and hides only the second card.
            final GoodItem goodItem = (GoodItem) wntjItem.get(position).list.get(1);
            GlideLoader.getInstance().get(context, goodItem.thumb_img, holder.pic2);
            holder.title2.setText(goodItem.title);
            holder.number2.setText(goodItem.group_num + "人拼");
            ChangeUtils.setTextColor(holder.price2);
            holder.price2.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodItem.cut_price, 0.75F));
            holder.mItemBigmoney2.setText("单买价¥" + goodItem.shop_price);
            holder.bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodDetailsActivity.StartActivity(context, goodItem.id);
                }
            });
            ChangeUtils.setImageColor(holder.numberiv2);
            // bg2 is shown again for the same reason as bg1: a recycled holder may carry the
            // hidden state from an earlier row.
            holder.bg2.setVisibility(View.VISIBLE);
            holder.mItemPS2.setVisibility(View.GONE);
            holder.mItemP2.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Unlike the first card's catch, this one prints nothing and only hides the second
            // container.
            holder.bg2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per GoodsItem; an empty list gives no rows.
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one fixed type, distinct from the types the other adapters in this
        // package return.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collage_shop_goodlist_item_pic)
        ImageView pic1;
        @BindView(R.id.collage_shop_goodlist_item_money)
        TextView price1;
        @BindView(R.id.collage_shop_goodlist_item_title)
        TextView title1;
        @BindView(R.id.collage_shop_goodlist_item_number)
        TextView number1;
        @BindView(R.id.collage_shop_goodlist_item_bigmoney)
        TextView mItemBigmoney;
        @BindView(R.id.collage_shop_goodlist_item_p)
        ImageView mItemP;
        @BindView(R.id.collage_shop_goodlist_item_ps)
        RelativeLayout mItemPS;
        @BindView(R.id.collage_shop_goodlist_item_numberiv)
        ImageView numberiv;
        @BindView(R.id.collage_shop_goodlist_item_numberiv2)
        ImageView numberiv2;
        @BindView(R.id.collage_shop_goodlist2_item)
        LinearLayout bg1;
        @BindView(R.id.collage_shop_goodlist_item_pic2)
        ImageView pic2;
        @BindView(R.id.collage_shop_goodlist_item_title2)
        TextView title2;
        @BindView(R.id.collage_shop_goodlist_item_number2)
        TextView number2;
        @BindView(R.id.collage_shop_goodlist_item_money2)
        TextView price2;
        @BindView(R.id.collage_shop_goodlist_item_bigmoney2)
        TextView mItemBigmoney2;
        @BindView(R.id.collage_shop_goodlist_item_p2)
        ImageView mItemP2;
        @BindView(R.id.collage_shop_goodlist_item_ps2)
        RelativeLayout mItemPS2;
        @BindView(R.id.collage_shop_goodlist2_item2)
        LinearLayout bg2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
