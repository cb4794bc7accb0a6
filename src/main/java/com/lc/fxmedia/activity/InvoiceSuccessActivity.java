/*
 * Shows the invoice success screen that InvoiceOrderActivity opens on its zero-total path. onClick
 * posts an OrderItem on the default EventBus and then closes this screen.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.utils.ChangeUtils;

import org.greenrobot.eventbus.EventBus;

public class InvoiceSuccessActivity extends BaseActivity {

    TextView mTitleName;
    TextView mInvosuccLookorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_invoice_success);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.kjfp));
        ChangeUtils.setViewBackground(mInvosuccLookorder);
    }

    //查看订单
    public void onClick() {
        // This activity registers no subscriber; the event is handled by whichever registered
        // component subscribes to OrderItem.
        EventBus.getDefault().post(new OrderItem());
        finish();
    }

}
