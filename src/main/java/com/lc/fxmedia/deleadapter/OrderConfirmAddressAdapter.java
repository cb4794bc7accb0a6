/*
 * Shows a single delivery-address block in a vlayout-based order confirmation list, switching
 * between a filled address pane and an empty placeholder pane. ButterKnife binds the holder's
 * fields when ViewHolder is built. onBindViewHolder reads the shared ExchangePost.Info. Tapping
 * the block opens AddressActivity, whose callback writes the chosen Address back into that same
 * Info and calls notifyDataSetChanged, so the block is bound again with the new data.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.AddressActivity;
import com.lc.fxmedia.conn.ExchangePost;
import com.lc.fxmedia.entity.Address;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class OrderConfirmAddressAdapter extends DelegateAdapter.Adapter<OrderConfirmAddressAdapter.ViewHolder>{
	public Context context;
	private LinearLayoutHelper layoutHelper;
	/**
	 * The caller passes this object in and keeps a reference to it. address.address is replaced in
	 * place when the user picks a new address, so the caller's object sees the change too.
	 */
	public ExchangePost.Info address;

	public OrderConfirmAddressAdapter(Context context, ExchangePost.Info address) {
		this.context = context;
		this.address = address;
		layoutHelper = new LinearLayoutHelper();
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}

	@Override
	public OrderConfirmAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
				(ViewGroup) LayoutInflater.from(context).inflate(R.layout.orderconfirm_address, parent, false)));
	}

	@Override
	public void onBindViewHolder(final OrderConfirmAddressAdapter.ViewHolder holder, int position) {
		// When address itself is null, nothing is set: both panes keep their layout defaults and
		// no click listener is attached.
		if(address != null) {
			if(address.address != null) {
				holder.mAddressHas.setVisibility(View.VISIBLE);
				holder.mAddressNo.setVisibility(View.GONE);
				holder.mAddressName.setText("收货人: " + address.address.name);
				holder.mAddressPhone.setText("收货人: " + address.address.phone);
				// The parts are joined with no separator: province A, city B, area C, street D and
				// detail E show as "ABCDE" after the label. A null part appears as the text null.
				holder.mAddressAddress.setText("收货地址: " + address.address.province + address.address.city + address.address.area + address.address.street + address.address.address);
			} else {
				holder.mAddressHas.setVisibility(View.GONE);
				holder.mAddressNo.setVisibility(View.VISIBLE);
			}
			holder.addressLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AddressActivity.StartActivity(context, false, new AddressActivity.AddressCallBack() {
						@Override
						public void onAddress(Address selectItem) {
							address.address = selectItem;
							// Rebinding the whole adapter is enough, because getItemCount returns
							// 1.
							notifyDataSetChanged();
						}
					});
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return 1;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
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
		FrameLayout addressLayout;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
