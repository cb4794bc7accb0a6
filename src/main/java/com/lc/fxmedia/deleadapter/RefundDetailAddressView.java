/*
 * Single-row DelegateAdapter section that shows the consignee name, phone and address on a refund
 * detail page. The constructor stores the activity, a linear layout helper and the
 * RefundDetailAddressItem. onCreateViewHolder inflates the row, and onBindViewHolder copies the
 * item's three values into it.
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
import com.lc.fxmedia.recycler.item.RefundDetailAddressItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class RefundDetailAddressView extends DelegateAdapter.Adapter<RefundDetailAddressView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private RefundDetailAddressItem addressItem;
    private Activity activity;

    public RefundDetailAddressView(Activity activity, RefundDetailAddressItem banners) {
        this.activity = activity;
        // A single LinearLayoutHelper is built per adapter, and onCreateLayoutHelper hands back
        // that same object.
        layoutHelper = new LinearLayoutHelper();
        addressItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RefundDetailAddressView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the activity as context and is not attached to parent, because
        // RecyclerView attaches it.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().
                loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.refund_details_address, parent, false)));
    }

    @Override
    public void onBindViewHolder(final RefundDetailAddressView.ViewHolder holder, int position) {
        // Position is ignored because there is only one row. The name gets the 收货人 label in front,
        // while phone and address are shown as they are.
        holder.name.setText("收货人: " + addressItem.name);
        holder.phone.setText(addressItem.phone);
        holder.address.setText(addressItem.address);
    }

    @Override
    public int getItemCount() {
        // Always one row, so the address section takes up exactly one position.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 1.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.refund_detail_address_name)
        TextView name;
        @BindView(R.id.refund_detail_address_phone)
        TextView phone;
        @BindView(R.id.refund_detail_address_address)
        TextView address;


        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
