/*
 * Shows one status row, view type 2, for a cut order in a vlayout list. Binding turns the item's
 * state code into a label through setState. A tap anywhere on the row opens CutDetailsActivity for
 * that order with status false.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CutDetailsActivity;
import com.lc.fxmedia.recycler.item.CutLineItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 砍价状态
 */

public class CutLineView extends DelegateAdapter.Adapter<CutLineView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Supplies the state code and the order id for the one row.
     */
    private CutLineItem cutLineItem;

    public CutLineView(Activity activity, CutLineItem banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        cutLineItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_order_cut, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The label always comes from setState, so an unknown code shows an empty text.
        holder.state.setText(setState(cutLineItem.state));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry cutLineItem.id as order_id and false as status.
                activity.startActivity(new Intent(activity, CutDetailsActivity.class)
                        .putExtra("order_id", cutLineItem.id).putExtra("status", false));
            }
        });
    }

    /**
     * Maps "1", "2" and "3" to the in-progress, success and failure labels; any other code returns
     * "". A null state throws NullPointerException in the switch.
     */
    private String setState(String state) {
        String result = "";
        switch (state) {
            case "1":
                result = "砍价进行中";
                break;
            case "2":
                result = "砍价成功";
                break;
            case "3":
                result = "砍价失败";
                break;
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // Always a single row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    /**
     * Its single field is set by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView state;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
