/*
 * Supplies a vlayout section of product rows from a list of GoodsItem, with one row per list
 * element. Each row shows up to two group-buy products, taken from elements 0 and 1 of that
 * element's own list and cast to GoodItem. Each product card shows a thumbnail, the title, the
 * group size, the group price and single-buy price, and the joined count, and tapping a card opens
 * GoodDetailsActivity for that product's id. A card whose data cannot be read is made INVISIBLE.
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
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CollageGoodListView extends DelegateAdapter.Adapter<CollageGoodListView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * This field is public and read directly by getItemCount and onBindViewHolder, so RecyclerView
     * shows changes to it only after the adapter is notified.
     */
    public List<GoodsItem> wntjItem;

    public CollageGoodListView(Activity activity, List<GoodsItem> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_list_collage_details, parent, false)));
    }

    /**
     * Each half is filled inside its own try block, so a failure in the first card does not stop
     * the second card from being filled.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any exception here, such as an empty inner list, a null element or an element that is
        // not a GoodItem, makes the first card INVISIBLE. INVISIBLE still reserves the card's
        // layout space.
        try {
            final GoodItem wntjItem1 = (GoodItem) wntjItem.get(position).list.get(0);
            GlideLoader.getInstance().get(activity, wntjItem1.thumb_img, holder.pic1);
            holder.title1.setText(wntjItem1.title);
            // For example, a group_num of 3 displays as 3人团, and a group_success_num of 8 becomes
            // 已有8人拼 a few lines below.
            holder.ren1.setText(wntjItem1.group_num + "人团");
            // The group price is prefixed with ¥ before it is passed to setMoneyAndSymbol2
            // together with 0.8f. A shop_price of 99 shows as 单买价¥99 on the next line.
            holder.money1.setText(MoneyUtils.setMoneyAndSymbol2("¥" + wntjItem1.group_price, 0.8f));
            holder.old_money1.setText("单买价¥" + wntjItem1.shop_price);
            holder.yy1.setText("已有" + wntjItem1.group_success_num + "人拼");
            // VISIBLE is set explicitly because a reused holder may still be INVISIBLE from an
            // earlier position whose card failed.
            holder.bg1.setVisibility(View.VISIBLE);
            // The listener captures wntjItem1, so a tap opens the product that was bound at this
            // bind, even if the list changes before the tap.
            holder.bg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(activity, wntjItem1.id);
                }
            });
        } catch (Exception e) {
            holder.bg1.setVisibility(View.INVISIBLE);
        }
        try {
            // An inner list with a single element throws at get(1), so that row shows only the
            // first card.
            final GoodItem wntjItem2 = (GoodItem) wntjItem.get(position).list.get(1);
            GlideLoader.getInstance().get(activity, wntjItem2.thumb_img, holder.pic2);
            holder.title2.setText(wntjItem2.title);
            holder.ren2.setText(wntjItem2.group_num + "人团");
            holder.money2.setText(MoneyUtils.setMoneyAndSymbol2("¥" + wntjItem2.group_price, 0.8f));
            holder.old_money2.setText("单买价¥" + wntjItem2.shop_price);
            holder.yy2.setText("已有" + wntjItem2.group_success_num + "人拼");
            holder.bg2.setVisibility(View.VISIBLE);
            holder.bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(activity, wntjItem2.id);
                }
            });
        } catch (Exception e) {
            // The second card is hidden the same way, so a row whose data fails for both products
            // shows two empty spaces.
            holder.bg2.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // There is one row per GoodsItem, and each row holds up to two products.
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type is returned for every row.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.collage_detail_goodlist_pic1)
        ImageView pic1;
        @BindView(R.id.collage_detail_goodlist1)
        LinearLayout bg1;
        @BindView(R.id.collage_detail_goodlist_title1)
        TextView title1;
        @BindView(R.id.collage_detail_goodlist_ren1)
        TextView ren1;
        @BindView(R.id.collage_detail_goodlist_money)
        TextView money1;
        @BindView(R.id.collage_detail_goodlist_bigmoney1)
        TextView old_money1;
        @BindView(R.id.collage_detail_goodlist_yy1)
        TextView yy1;
        @BindView(R.id.collage_detail_goodlist_pic2)
        ImageView pic2;
        @BindView(R.id.collage_detail_goodlist2)
        LinearLayout bg2;
        @BindView(R.id.collage_detail_goodlist_title2)
        TextView title2;
        @BindView(R.id.collage_detail_goodlist_ren2)
        TextView ren2;
        @BindView(R.id.collage_detail_goodlist_money2)
        TextView money2;
        @BindView(R.id.collage_detail_goodlist_bigmoney2)
        TextView old_money2;
        @BindView(R.id.collage_detail_goodlist_yy2)
        TextView yy2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
