/*
 * Bottom-anchored dialog that shows the given coupons in a horizontal list through a
 * GetCouponAdapter. The complete button calls the subclass's onComplete and then dismisses; the
 * close icon only dismisses.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.deleadapter.GetCouponAdapter;
import com.lc.fxmedia.recycler.item.GoodCouponItem;

import java.util.List;

public abstract class CouponDialog extends BaseDialog implements View.OnClickListener {
    public RecyclerView recyclerView;
    public TextView complete;

    public CouponDialog(Context context, List<GoodCouponItem.Coupon> adapterList) {
        super(context);
        setContentView(R.layout.dialog_coupon);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        recyclerView = (RecyclerView) findViewById(R.id.good_coupon_rec);
        complete = (TextView) findViewById(R.id.good_coupon_complete);
        complete.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        final VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        // LinearLayout.HORIZONTAL has the same value RecyclerView uses for horizontal orientation,
        // so the list scrolls sideways.
        manager.setOrientation(LinearLayout.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The adapter is set directly, not wrapped in a DelegateAdapter as in the order dialogs.
        recyclerView.setAdapter(new GetCouponAdapter(context, adapterList));

    }

    @Override
    public void onClick(View view) {
        // Any other view reaching onClick is ignored and the dialog stays open.
        switch (view.getId()) {
            case R.id.good_coupon_complete:
                onComplete();
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;

        }
    }

    public abstract void onComplete();
}
