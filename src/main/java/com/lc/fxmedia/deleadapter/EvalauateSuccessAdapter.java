/*
 * Lists orders that still await an evaluation in a vlayout list, one row per DataBean: the shop
 * name, one hand-built view per good placed into a LinearLayout, and a button that starts
 * EvaluateActivity with that order's shop and goods. Rows are read straight from the public
 * wntjItem list on every count and bind. Because that list is shared, a caller that changes it
 * must notify the adapter for the rows to follow.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.EvaluateActivity;
import com.lc.fxmedia.entity.EvaluateSuccessList;
import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Orders still waiting for an evaluation: the shop, its goods, and a button that opens the
 * evaluation of that order.
 */
public class EvalauateSuccessAdapter extends DelegateAdapter.Adapter<EvalauateSuccessAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    public List<EvaluateSuccessList.ResultBean.DataBean> wntjItem;

    public EvalauateSuccessAdapter(Context context, List<EvaluateSuccessList.ResultBean.DataBean> wntjItem, RecyclerView.RecycledViewPool viewPool) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_order_group, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EvaluateSuccessList.ResultBean.DataBean item = wntjItem.get(position);
        // A missing store_list shows an empty title rather than failing.
        holder.title.setText(item.store_list != null ? item.store_list.store_name : "");
        // Cleared first because a recycled holder still holds the goods of the previous order;
        // without this, goods would pile up on each bind.
        holder.goods.removeAllViews();
        // order_goods_evaluate is iterated without a null check, so every order must carry a list,
        // possibly empty.
        for (MyOrderGoodItem good : item.order_goods_evaluate) {
            View row = LayoutInflater.from(context).inflate(R.layout.row_good, holder.goods, false);
            // Each good row is scaled on its own, since it is inflated after the holder's layout
            // was already scaled.
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) row);
            GlideLoader.getInstance().get(context, good.file, (ImageView) row.findViewById(R.id.row_good_pic));
            ((TextView) row.findViewById(R.id.row_good_title)).setText(good.goods_name);
            ((TextView) row.findViewById(R.id.row_good_sub)).setText(good.attr);
            ((TextView) row.findViewById(R.id.row_good_price)).setText("¥" + good.single_price);
            ((TextView) row.findViewById(R.id.row_good_extra)).setText("x" + good.quantity);
            // Rows are added in list order, so goods appear in the order the server sent them.
            holder.goods.addView(row);
        }
        holder.button.setText("去评价");
        ChangeUtils.setViewBackground(holder.button);
        // A new listener is set on every bind and captures the final item, so a recycled holder
        // opens the order it now shows, never a stale one.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EvaluateActivity gets the shop under "shop" and the goods under "good"; those
                // keys are the contract with that screen.
                context.startActivity(new Intent(context, EvaluateActivity.class)
                        .putExtra("shop", item.store_list)
                        .putExtra("good", item.order_goods_evaluate));
            }
        });
    }

    @Override
    public int getItemCount() {
        // wntjItem must not be null, as the count is read from it directly.
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 52;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout goods;
        TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_order_group_title);
            goods = itemView.findViewById(R.id.row_order_group_goods);
            button = itemView.findViewById(R.id.row_order_group_button);
        }
    }
}
