/*
 * Feeds a two-column vlayout grid with one goods card per item. setDatas copies the given goods
 * into the adapter's own list and refreshes, so later changes to the caller's list show only after
 * the next call. Each bind picks the selling price from the item's activity flags, formats it
 * through MoneyUtils and ChangeUtils, and points the card's tap at GoodDetailsActivity with that
 * goods id.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.entity.GoodsSearchDataItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended goods of the home page, two to a row: picture, name and the price it sells at
 * (group, limited or bargain price when it takes part in one); a tap opens the goods.
 */
public class HomeHotgoodsAdapter extends DelegateAdapter.Adapter<HomeHotgoodsAdapter.ViewHolder> {

    private Context context;
    private GridLayoutHelper layoutHelper;
    /**
     * Owned by the adapter and never null; setDatas copies into it instead of keeping the caller's
     * list.
     */
    private List<GoodsSearchDataItem> list = new ArrayList<>();

    public HomeHotgoodsAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new GridLayoutHelper(2);
        // With auto-expand off, a lone last card in an odd-sized list keeps its half width instead
        // of stretching across the row.
        this.layoutHelper.setAutoExpand(false);
    }

    /** Replaces the goods. */
    public void setDatas(List<GoodsSearchDataItem> datas) {
        list.clear();
        // A null argument just empties the grid.
        if (datas != null) {
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is passed through the screen-scale helper before the holder looks up its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_goods_card, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodsSearchDataItem item = list.get(position);
        GlideLoader.getInstance().get(context, item.getFile(), holder.pic);
        holder.name.setText(item.getGoods_name());
        // The first matching flag wins: group, then limited time, then bargain, otherwise the shop
        // price. For example, is_group 0, is_limit 1 and is_bargain 1 shows time_limit_price.
        String price = item.is_group == 1 ? item.group_price : item.is_limit == 1 ? item.time_limit_price : item.is_bargain == 1 ? item.cut_price : item.getShop_price();
        // The "¥" is added here, and MoneyUtils gets the whole string with 0.75f. The limited-buy
        // cards use the same call and the same value.
        holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + price, 0.75f));
        ChangeUtils.setTextColor(holder.price);
        // The listener is replaced on every bind, so a recycled card opens the goods it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(context, item.getGoods_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same fixed type, which differs from the 102 and 104 of the other
        // home adapters here.
        return 103;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;
        TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.row_goods_card_pic);
            name = itemView.findViewById(R.id.row_goods_card_name);
            price = itemView.findViewById(R.id.row_goods_card_price);
        }
    }
}
