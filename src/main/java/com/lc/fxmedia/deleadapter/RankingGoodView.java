/*
 * Lists goods in row_rank rows in the order of wntjItem, numbering them by adapter position, and
 * opens GoodDetailsActivity with the item id on a tap. The list is held by reference, so
 * reordering or refilling it and then notifying the adapter renumbers the rows. Its public static
 * ViewHolder is reused by RankingShopView, which fills the same five views with shop data.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Goods ranking: place, picture, name, sales and price; a tap opens the goods.
 */
public class RankingGoodView extends DelegateAdapter.Adapter<RankingGoodView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    public List<GoodItem> wntjItem;

    public RankingGoodView(Context context, List<GoodItem> wntjItem) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_rank, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodItem item = wntjItem.get(position);
        // The place is the position plus one, so the first row reads 1 and the tenth reads 10. It
        // comes from the position within this adapter, not from any field of the item.
        holder.number.setText(String.valueOf(position + 1));
        GlideLoader.getInstance().get(context, item.thumb_img, holder.pic);
        holder.title.setText(item.title);
        holder.sub.setText("销量" + item.sales_volume);
        // The shop price goes straight after the ¥ sign with no clearD step; setMoneyAndSymbol
        // then formats it and ChangeUtils styles the view.
        holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + item.shop_price));
        ChangeUtils.setTextColor(holder.price);
        // Replaced on every bind with a listener holding this bind's item, so recycled rows open
        // the goods they display.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(context, item.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 41;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        ImageView pic;
        TextView title;
        TextView sub;
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.row_rank_number);
            pic = itemView.findViewById(R.id.row_rank_pic);
            title = itemView.findViewById(R.id.row_rank_title);
            sub = itemView.findViewById(R.id.row_rank_sub);
            price = itemView.findViewById(R.id.row_rank_price);
        }
    }
}
