/*
 * Common base for the one-card coupon sections. It holds a LinearLayoutHelper, builds holders
 * through CouponOneView.create, and fixes the count at one, so subclasses only write
 * onBindViewHolder. showDone is the shared end state for a button that must not act.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 优惠券: one coupon card (row_coupon_center, view type 11). The subclass fills the card through
 * CouponOneView.bind and sets up its button.
 */
abstract class CouponCardView extends DelegateAdapter.Adapter<CouponOneView.ViewHolder> {

    private LayoutHelper layoutHelper;
    protected Activity context;

    CouponCardView(Activity activity) {
        this.context = activity;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public CouponOneView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CouponOneView.create(context, parent);
    }

    /** Greys the button out with the given words and takes away its tap. */
    static void showDone(CouponOneView.ViewHolder holder, String text) {
        holder.button.setText(text);
        // Subclasses with a live button set alpha back to 1 on bind, because the holder may come
        // from a greyed card.
        holder.button.setAlpha(0.5f);
        // Clearing the listener matters because holders are recycled; otherwise a card that once
        // had a live button would keep its click.
        holder.button.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 11;
    }
}
