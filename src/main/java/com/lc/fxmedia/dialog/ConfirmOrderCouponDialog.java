/*
 * Bottom-anchored coupon picker for order confirmation. The constructor copies each given coupon
 * into a fresh Coupon, marks only the first copy as chosen, and shows the copies through a
 * DelegateAdapter on a VirtualLayoutManager. The adapter reports the chosen coupons through its
 * OnChoose callback, which stores them in data. Tapping complete passes data to the subclass's
 * onComplete, and every click handled here then dismisses the dialog.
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
import com.lc.fxmedia.deleadapter.ConfirmOrderCouponAdapter;
import com.lc.fxmedia.recycler.item.GoodCouponItem;
import com.lc.fxmedia.utils.ChangeUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ConfirmOrderCouponDialog extends BaseDialog implements View.OnClickListener {
    public RecyclerView recyclerView;
    public TextView complete;
    /**
     * Last list reported by the adapter. It stays null until that callback fires, so onComplete
     * can receive null.
     */
    public List<GoodCouponItem.Coupon> data;
    /**
     * Holds the copies shown in the list, so selection flags set on them do not change the
     * caller's coupon objects.
     */
    private List<GoodCouponItem.Coupon> mList = new ArrayList<>();
    public ConfirmOrderCouponDialog(Context context, List<GoodCouponItem.Coupon> adapterList) {
        super(context);
        setContentView(R.layout.confirm_order_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        TextView title = (TextView) findViewById(R.id.confirm_coupon_title);
        title.setText(context.getResources().getString(R.string.coupun));
        recyclerView = (RecyclerView) findViewById(R.id.confirm_coupon_rec);
        complete = (TextView) findViewById(R.id.confirm_coupon_complete);
        complete.setOnClickListener(this);
        final VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(delegateAdapter);
        mList.clear();
        for (int i=0; i< adapterList.size(); i++){
            // Coupon is an inner class, so each copy needs an enclosing GoodCouponItem instance.
            GoodCouponItem.Coupon coupon = new GoodCouponItem().new Coupon();
            coupon.coupon_id = adapterList.get(i).coupon_id;
            coupon.title = adapterList.get(i).title;
            coupon.actual_price = adapterList.get(i).actual_price;
            coupon.full_subtraction_price = adapterList.get(i).full_subtraction_price;
            coupon.start_time = adapterList.get(i).start_time;
            coupon.end_time = adapterList.get(i).end_time;
            // Only index 0 starts chosen: three coupons get the flags true, false, false. An empty
            // list leaves no coupon chosen.
            if (i==0){
                coupon.isChoose = true;
            }else {
                coupon.isChoose = false;
            }
            coupon.store_id = adapterList.get(i).store_id;
            mList.add(coupon);
        }

        // The adapter is added after mList is filled, so it starts with the full list.
        delegateAdapter.addAdapter(new ConfirmOrderCouponAdapter(context, mList, new ConfirmOrderCouponAdapter.OnChoose() {
            @Override
            public void date(List<GoodCouponItem.Coupon> couponList) {
                data = couponList;
            }
        }));

        ChangeUtils.setViewBackground(complete);
    }


    @Override
    public void onClick(View view) {
        // Only the complete view passes a result on; the dismiss below runs for any view routed
        // here.
        if (view.getId() == R.id.confirm_coupon_complete) {
            onComplete(data);
        }
        dismiss();
    }
    public abstract void onComplete(List<GoodCouponItem.Coupon> couponList);
}
