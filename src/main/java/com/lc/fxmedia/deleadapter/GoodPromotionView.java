/*
 * Shows up to three spend-and-save promotion labels in a single row, taken from the first three
 * entries of the GoodPromotionItem list given at construction. Each label is filled separately.
 * Any exception while reading or showing its entry hides only that label, so a short, empty or
 * null list needs no separate checks.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.GoodPromotionItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class GoodPromotionView extends DelegateAdapter.Adapter<GoodPromotionView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private GoodPromotionItem promotionItem;
    public GoodPromotionView(Activity activity, GoodPromotionItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.promotionItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder( ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.good_detail_promotion_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // a missing promotion entry hides its label
        try {
            // With a two-entry list, indexes 0 and 1 succeed and get(2) throws, so only tv3 is
            // hidden. Entries after the third are never shown.
            GoodPromotionItem.Promotion promotion = promotionItem.list.get(0);
            // full 100 and sub 20 give 满100元减20元. VISIBLE is set again because a recycled holder
            // may carry a label that was hidden on an earlier bind.
            holder.tv1.setText("满"+promotion.full+"元减"+promotion.sub+"元");
            holder.tv1.setVisibility(View.VISIBLE);
            ChangeUtils.setTextColor(holder.tv1);
            // Styling runs after the text is set, and an exception thrown here also hides the
            // label.
            ChangeUtils.setstroke(holder.tv1, 1);
        }catch (Exception e){
            holder.tv1.setVisibility(View.GONE);
        }
        try {
            GoodPromotionItem.Promotion promotion = promotionItem.list.get(1);
            holder.tv2.setText("满"+promotion.full+"元减"+promotion.sub+"元");
            holder.tv2.setVisibility(View.VISIBLE);
            ChangeUtils.setTextColor(holder.tv2);
            ChangeUtils.setstroke(holder.tv2, 1);
        }catch (Exception e){
            holder.tv2.setVisibility(View.GONE);
        }

        try {
            GoodPromotionItem.Promotion promotion = promotionItem.list.get(2);
            holder.tv3.setText("满"+promotion.full+"元减"+promotion.sub+"元");
            holder.tv3.setVisibility(View.VISIBLE);
            ChangeUtils.setTextColor(holder.tv3);
            ChangeUtils.setstroke(holder.tv3, 1);

        }catch (Exception e){
            holder.tv3.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This type is distinct from the 12 and 7 used by the other section adapters.
        return 3;
    }


    /**
     * ButterKnife.bind fills these fields in the constructor, and all three ids must exist in
     * good_detail_promotion_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.good_promotion_tv1)
        TextView tv1;
        @BindView(R.id.good_promotion_tv2)
        TextView tv2;
        @BindView(R.id.good_promotion_tv3)
        TextView tv3;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
