/*
 * Binds an Address to the consignee row of an order confirmation list. If name or phone is
 * missing, the row shows the "no address" panel; otherwise it shows the filled panel with the
 * recipient, phone and full address. It also collapses or restores the ll layout based on payType.
 * Tapping the address area opens AddressActivity with a callback, and the picked Address is posted
 * as a ConfirmOrderChange on the default EventBus instead of being applied here.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.AddressActivity;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.eventbus.ConfirmOrderChange;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单
 */
public class OrderConsigneeView extends ViewHolder<Address> {
    @BindView(R.id.address_name)
    TextView mAddressName;

    @BindView(R.id.address_phone)
    TextView mAddressPhone;

    @BindView(R.id.address_address)
    TextView mAddressAddress;

    @BindView(R.id.address_no)
    LinearLayout mAddressNo;

    @BindView(R.id.address_has)
    LinearLayout mAddressHas;
    @BindView(R.id.order_address_layout)
    FrameLayout address_layout;
    @BindView(R.id.ll)
    LinearLayout ll;

    public OrderConsigneeView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.orderconfirm_address;
    }

    @Override
    public void load(int position, final Address rushItem) {
        // Either field being empty is enough to show the "no address" panel. In that branch the
        // three TextViews are not reset, so they keep text from an earlier bind of this holder.
        if (TextUtil.isNull(rushItem.name) || TextUtil.isNull(rushItem.phone)) {
            mAddressNo.setVisibility(View.VISIBLE);
            mAddressHas.setVisibility(View.GONE);
        } else {
            mAddressHas.setVisibility(View.VISIBLE);
            mAddressNo.setVisibility(View.GONE);
            mAddressName.setText("收货人: " + rushItem.name);
            mAddressPhone.setText(rushItem.phone);
            // The five parts are joined with no separator. Java string concatenation turns a null
            // part into the text "null".
            mAddressAddress.setText("收货地址: " + rushItem.province + rushItem.city + rushItem.area + rushItem.street + rushItem.address);
        }

        // Only payType "2" sets ll to height 0, which hides its content while it stays in the
        // hierarchy. Any other value restores wrap_content. Each branch replaces ll's params with
        // new base LayoutParams, so any parent-specific settings on them are not kept.
        if (rushItem.payType.equals("2")) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0);
            ll.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(params);

        }
        // The listener is set again on every load, so a recycled holder never opens the picker on
        // behalf of an earlier item.
        address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressActivity.StartActivity(context, true, new AddressActivity.AddressCallBack() {
                    @Override
                    public void onAddress(Address selectItem) {
                        ConfirmOrderChange confirmOrderChange = new ConfirmOrderChange();
                        confirmOrderChange.address = selectItem;
                        EventBus.getDefault().post(confirmOrderChange);
                    }
                });
            }
        });
    }
}
