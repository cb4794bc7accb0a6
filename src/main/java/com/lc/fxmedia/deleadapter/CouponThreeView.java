package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.recycler.item.CouponThreeItem;

/**
 * 优惠券: a coupon already claimed up to its limit; its button only shows "已领取".
 */
public class CouponThreeView extends DelegateAdapter.Adapter<CouponOneView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity context;
    private CouponThreeItem couponItem;

    public CouponThreeView(Activity activity, CouponThreeItem couponItem) {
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
        holder.button.setText("已领取");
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
