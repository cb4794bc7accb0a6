/*
 * Bottom-anchored red pocket picker for order confirmation. It reuses the coupon dialog's layout
 * with a different title. The caller's list goes to a ConfirmOrderPocketAdapter inside a
 * DelegateAdapter on a VirtualLayoutManager. The adapter's OnChoose callback stores the list it
 * reports in data. Tapping complete hands data to the subclass's onComplete, then the dialog is
 * dismissed.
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
import com.lc.fxmedia.deleadapter.ConfirmOrderPocketAdapter;
import com.lc.fxmedia.recycler.item.RedPocketItem;
import com.lc.fxmedia.utils.ChangeUtils;

import java.util.List;

public abstract class ConfirmOrderPocketDialog extends BaseDialog implements View.OnClickListener {
    public RecyclerView recyclerView;
    public TextView complete;
    /**
     * Stays null until the adapter's callback runs; if complete is tapped before that, onComplete
     * receives null.
     */
    public List<RedPocketItem> data;
    public ConfirmOrderPocketDialog(Context context, List<RedPocketItem> mList) {
        super(context);
        setContentView(R.layout.confirm_order_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        recyclerView = (RecyclerView) findViewById(R.id.confirm_coupon_rec);
        TextView title = (TextView) findViewById(R.id.confirm_coupon_title);
        title.setText(context.getResources().getString(R.string.redpocket));
        complete = (TextView) findViewById(R.id.confirm_coupon_complete);
        complete.setOnClickListener(this);
        final VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(delegateAdapter);
        // Unlike the coupon dialog, this one gives the caller's list to the adapter without
        // copying it here and without preselecting any item.
        delegateAdapter.addAdapter(new ConfirmOrderPocketAdapter(context, mList, new ConfirmOrderPocketAdapter.OnChoose() {
            @Override
            public void date(List<RedPocketItem> couponList) {
                data = couponList;
            }
        }));

        ChangeUtils.setViewBackground(complete);

    }

    @Override
    public void onClick(View view) {
        // Any other view routed here only dismisses the dialog.
        if (view.getId() == R.id.confirm_coupon_complete) {
            onComplete(data);
        }
        dismiss();
    }
    public abstract void onComplete(List<RedPocketItem> couponList);
}
