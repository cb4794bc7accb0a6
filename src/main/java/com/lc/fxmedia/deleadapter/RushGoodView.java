/*
 * Lists goods in a vlayout linear section, one row per list entry. onBindViewHolder takes the
 * entry at the row's position and loads its thumbnail with GlideLoader. It writes the limit price
 * through MoneyUtils.setSalemoney, and the shop price into a second view prepared by
 * MoneyUtils.setLine. Each row opens GoodDetailsActivity for that entry's id.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class RushGoodView extends DelegateAdapter.Adapter<RushGoodView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private List<GoodItem> rushItem;
    private Activity context;

    public RushGoodView(Activity activity, List<GoodItem> banners) {
        context = activity;
        layoutHelper = new LinearLayoutHelper();
        // The list is stored as passed, so later changes to it show up in getItemCount. The
        // RecyclerView still needs a notify call to redraw.
        rushItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_rush, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener can capture it. Each bind replaces the listener, so
        // a recycled row opens the entry it now shows.
        final GoodItem goodItem = rushItem.get(position);
        MoneyUtils.setLine(holder.s_price);
        GlideLoader.getInstance().get(context, goodItem.thumb_img, holder.image);
        // The limit price gets a "¥" prefix before MoneyUtils.setSalemoney receives it together
        // with 0.8f.
        holder.price.setText(MoneyUtils.setSalemoney("¥" + goodItem.limit_price,0.8f));
        holder.s_price.setText("¥" + goodItem.shop_price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(context, goodItem.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at each call.
        return rushItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same constant type for every position.
        return 13;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rush_image)
        ImageView image;
        @BindView(R.id.rush_price)
        TextView price;
        @BindView(R.id.rush_price_gray)
        TextView s_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
