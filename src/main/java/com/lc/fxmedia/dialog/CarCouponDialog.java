/*
 * Shows a bottom-anchored dialog with a horizontally scrolling row of coupons from the given list,
 * closed by its complete view or a tap outside. A VirtualLayoutManager drives the RecyclerView,
 * and a DelegateAdapter holding one GetCouponAdapter supplies the items.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.deleadapter.GetCouponAdapter;
import com.lc.fxmedia.recycler.item.GoodCouponItem;

import java.util.List;

/**
 * 购物车点击领券出现的 Dialog
 */
public class CarCouponDialog extends BaseDialog implements View.OnClickListener{
    public RecyclerView recyclerView;
    public TextView complete;


    public CarCouponDialog(Context context, List<GoodCouponItem.Coupon> list, String store_name) {
        super(context);
        setContentView(R.layout.car_dialog_coupon);
        getWindow().setGravity(Gravity.BOTTOM);//设置居下
        setCanceledOnTouchOutside(true);
        recyclerView = (RecyclerView) findViewById(R.id.good_coupon_rec);
        complete = (TextView) findViewById(R.id.good_coupon_complete);
        complete.setOnClickListener(this);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        // The orientation is set before the manager is attached to the RecyclerView, so the first
        // layout pass is already horizontal.
        layoutManager.setOrientation(VirtualLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        GetCouponAdapter getCouponAdapter = new GetCouponAdapter(context, list);
        delegateAdapter.addAdapter(getCouponAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only complete has this listener, so any call closes the dialog.
        dismiss();
    }
}
