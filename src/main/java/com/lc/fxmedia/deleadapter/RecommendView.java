/*
 * Feeds one section of a vlayout DelegateAdapter page with recommended groups, one row per group
 * in a linear layout, built from the order-group layout with EvalauateSuccessAdapter's holder.
 * Binding a row writes the heading and then rebuilds the inner goods container, inflating and
 * scaling one goods row per GoodItem, so a group's row grows with its goods. The group's button
 * and its parent are hidden, leaving only the heading and the goods.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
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
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.recycler.item.RecommendItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Selected goods, by group: the group's title and text above its goods; a goods tap opens it.
 */
public class RecommendView extends DelegateAdapter.Adapter<EvalauateSuccessAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private List<RecommendItem> list;

    public RecommendView(Context context, List<RecommendItem> list, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public EvalauateSuccessAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvalauateSuccessAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_order_group, parent, false)));
    }

    @Override
    public void onBindViewHolder(EvalauateSuccessAdapter.ViewHolder holder, int position) {
        RecommendItem item = list.get(position);
        // The two texts are joined only when content is non-empty, so an empty content shows the
        // bare title rather than the title with two trailing spaces.
        holder.title.setText(TextUtils.isEmpty(item.content) ? item.title : item.title + "  " + item.content);
        // Holders are recycled, so the old goods rows must be dropped first; without this, a
        // reused row would keep the previous group's goods and add the new ones after them.
        holder.goods.removeAllViews();
        for (final GoodItem good : item.list) {
            View row = LayoutInflater.from(context).inflate(R.layout.row_good, holder.goods, false);
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) row);
            GlideLoader.getInstance().get(context, good.thumb_img, (ImageView) row.findViewById(R.id.row_good_pic));
            ((TextView) row.findViewById(R.id.row_good_title)).setText(good.title);
            ((TextView) row.findViewById(R.id.row_good_sub)).setText(good.shopName);
            // The price follows a fixed order of flags, each compared with the string "1": group
            // price first, then cut price, then limit price, else shop price. A good with is_group
            // "0" and is_bargain "1" shows cut_price even when is_limit is also "1".
            String price = "1".equals(good.is_group) ? good.group_price : "1".equals(good.is_bargain) ? good.cut_price : "1".equals(good.is_limit) ? good.limit_price : good.shop_price;
            TextView priceView = row.findViewById(R.id.row_good_price);
            priceView.setText(MoneyUtils.setMoneyAndSymbol("¥" + price, 0.75f));
            ChangeUtils.setTextColor(priceView);
            ((TextView) row.findViewById(R.id.row_good_extra)).setText(TextUtils.isEmpty(good.sales_volume) ? "" : "销量" + good.sales_volume);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(context, good.id);
                }
            });
            holder.goods.addView(row);
        }
        holder.button.setVisibility(View.GONE);
        ((View) holder.button.getParent()).setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A fixed type number that keeps these holders apart from those of other sections in the same
     * DelegateAdapter.
     */
    @Override
    public int getItemViewType(int position) {
        return 64;
    }
}
