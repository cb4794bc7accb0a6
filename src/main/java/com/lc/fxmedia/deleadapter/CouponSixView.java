package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.recycler.item.CouponSixItem;

/**
 * 优惠券: an exchange coupon with none left; its button only shows "已兑完".
 */
public class CouponSixView extends DelegateAdapter.Adapter<CouponOneView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity context;
    private CouponSixItem couponItem;

    public CouponSixView(Activity activity, CouponSixItem couponItem) {
        this.context = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.couponItem = couponItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public CouponOneView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CouponOneView.create(context, parent);
    }

    @Override
    public void onBindViewHolder(CouponOneView.ViewHolder holder, int position) {
        CouponOneView.bind(context, holder, couponItem.couponItem);
        holder.button.setText("已兑完");
        holder.button.setAlpha(0.5f);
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
