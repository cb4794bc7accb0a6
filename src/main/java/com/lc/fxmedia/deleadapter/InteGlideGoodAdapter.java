/*
 * Shows points-mall goods two cards per row_inte_good row, or a centred "暂无商品" text row when an
 * item is the placeholder GoodItem. getItemViewType sorts each item into one of the two types,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder spreads a row's goods over
 * the two card slots through bind. Each visible card shows picture, title and a points-plus-cash
 * price, and opens IntegralGoodDetailsActivity for that goods.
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
import com.lc.fxmedia.activity.IntegralGoodDetailsActivity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Points-mall goods, two to a row (GoodsItem pairs). A GoodItem with id "-1" stands for an empty
 * result and shows a hint instead.
 */
public class InteGlideGoodAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GOODS = 21;
    private static final int TYPE_EMPTY = 22;

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * A private copy filled from the constructor argument, so later edits to the caller's list do
     * not reach the adapter; callers change this public field instead.
     */
    public List<Item> list = new ArrayList<>();

    public InteGlideGoodAdapter(Context context, List<Item> list) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.list.addAll(list);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        Item item = list.get(position);
        // Only a GoodItem whose id is exactly "-1" is the placeholder; every other item, GoodsItem
        // included, is a goods row.
        if (item instanceof GoodItem && "-1".equals(((GoodItem) item).id)) {
            return TYPE_EMPTY;
        }
        return TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new EmptyHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_text, parent, false)));
        }
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_inte_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof EmptyHolder) {
            ((EmptyHolder) viewHolder).title.setText("暂无商品");
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        Item item = list.get(position);
        // A GoodsItem contributes its own list, and any other item fills the first slot alone.
        // Only the first two entries are shown, so a list of three drops the third.
        List<Item> goods = new ArrayList<>();
        if (item instanceof GoodsItem) {
            goods.addAll(((GoodsItem) item).list);
        } else {
            goods.add(item);
        }
        // A missing entry passes null, which bind treats like a non-GoodItem and hides that card.
        bind(goods.size() > 0 ? goods.get(0) : null, holder.item1, holder.pic1, holder.title1, holder.price1);
        bind(goods.size() > 1 ? goods.get(1) : null, holder.item2, holder.pic2, holder.title2, holder.price2);
    }

    private void bind(Item item, View card, ImageView pic, TextView title, TextView price) {
        if (!(item instanceof GoodItem)) {
            // INVISIBLE rather than GONE keeps the empty slot's place in the row. The listener is
            // cleared because the holder may come from a row where this card was clickable.
            card.setVisibility(View.INVISIBLE);
            card.setOnClickListener(null);
            return;
        }
        final GoodItem goodItem = (GoodItem) item;
        card.setVisibility(View.VISIBLE);
        GlideLoader.getInstance().get(context, goodItem.thumb_img, pic);
        title.setText(goodItem.title);
        // Points always show; the cash part is added only when price is non-empty and clearD of it
        // is not "0". With integral 200 and clearD giving "9.9" the text is "200积分+¥9.9"; with
        // clearD giving "0" it is just "200积分".
        String text = goodItem.integral + "积分";
        if (!TextUtils.isEmpty(goodItem.price) && !"0".equals(MoneyUtils.clearD(goodItem.price))) {
            text += "+¥" + MoneyUtils.clearD(goodItem.price);
        }
        price.setText(text);
        ChangeUtils.setTextColor(price);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id is sent under the extra key integral_order_id.
                context.startActivity(new Intent(context, IntegralGoodDetailsActivity.class).putExtra("integral_order_id", goodItem.id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View item1, item2;
        ImageView pic1, pic2;
        TextView title1, title2, price1, price2;

        public ViewHolder(View itemView) {
            super(itemView);
            item1 = itemView.findViewById(R.id.row_inte_good_item1);
            item2 = itemView.findViewById(R.id.row_inte_good_item2);
            pic1 = itemView.findViewById(R.id.row_inte_good_pic1);
            pic2 = itemView.findViewById(R.id.row_inte_good_pic2);
            title1 = itemView.findViewById(R.id.row_inte_good_title1);
            title2 = itemView.findViewById(R.id.row_inte_good_title2);
            price1 = itemView.findViewById(R.id.row_inte_good_price1);
            price2 = itemView.findViewById(R.id.row_inte_good_price2);
        }
    }

    public class EmptyHolder extends RecyclerView.ViewHolder {
        TextView title;

        public EmptyHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_text_title);
            // Set once when the holder is made, since every EmptyHolder shows the same centred
            // text.
            title.setGravity(android.view.Gravity.CENTER);
        }
    }
}
