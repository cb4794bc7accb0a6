/*
 * Supplies one vlayout section listing the goods of a rush sale, one row each in a linear layout,
 * using NewEndorsementAdapter's holder over the goods row layout. The state string given to the
 * constructor is written unchanged into every row's extra text, so all rows of one adapter share
 * it, and showing a different state needs a new adapter. Each row binds from the GoodItem at its
 * position, and a tap starts the goods detail page with that item's id.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Goods of one rush-sale interval: picture, name, rush price, the stock left and the interval's
 * state ("抢购中" or "即将开始"); a tap opens the goods.
 */
public class RushSalesView extends DelegateAdapter.Adapter<NewEndorsementAdapter.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<GoodItem> goodItems;
    private String state;

    public RushSalesView(Activity activity, List<GoodItem> goodItems, String state) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.goodItems = goodItems;
        this.state = state;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public NewEndorsementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewEndorsementAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(NewEndorsementAdapter.ViewHolder holder, int position) {
        final GoodItem item = goodItems.get(position);
        GlideLoader.getInstance().get(activity, item.thumb_img, holder.pic);
        holder.title.setText(item.title);
        // If available_sale holds a fraction, the cast to long drops it, so 12.0 prints as 12 and
        // 3.7 as 3.
        holder.sub.setText("原价¥" + item.shop_price + "  剩余" + (long) item.available_sale + "件");
        // The price here is always limit_price, whatever the group or bargain flags say.
        holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + item.limit_price, 0.75f));
        ChangeUtils.setTextColor(holder.price);
        holder.extra.setText(state);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(activity, item.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 63;
    }
}
