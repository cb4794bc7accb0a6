/*
 * Adds one fixed row to a vlayout order confirmation list. The row holds a money TextView, which
 * ButterKnife binds in the holder and ChangeUtils recolours on each bind. No data is passed in,
 * and the adapter itself never sets the row's text.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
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
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class OrderConfirmCutAdapter extends DelegateAdapter.Adapter<OrderConfirmCutAdapter.ViewHolder>{
	public Context context;
	private LinearLayoutHelper layoutHelper;

	public OrderConfirmCutAdapter(Context context) {
		this.context = context;
		layoutHelper = new LinearLayoutHelper();
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}

	@Override
	public OrderConfirmCutAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The inflated group goes through ScaleScreenHelperFactory's loadViewGroup before it is
		// wrapped. attachToRoot is false because the RecyclerView attaches the view itself.
		return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
				(ViewGroup) LayoutInflater.from(context).inflate(R.layout.orderconfirm_cut, parent, false)));
	}

	@Override
	public void onBindViewHolder(final OrderConfirmCutAdapter.ViewHolder holder, int position) {
		ChangeUtils.setTextColor(holder.mOrderconfirmCutMoney);
	}

	@Override
	public int getItemCount() {
		// Always one row, so position in onBindViewHolder is always 0.
		return 1;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.orderconfirm_cut_money)
		TextView mOrderconfirmCutMoney;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
