/*
 * Shows one row of three mutually exclusive tabs in a vlayout order confirmation list, and keeps
 * the chosen tab's index (0, 1 or 2) in the type field. Each bind attaches click listeners to the
 * tabs. When a different tab is tapped, its listener stores that tab's index and restyles all
 * three through setTab, so only the tapped tab looks checked. Binding ends by styling the first
 * tab as checked, without touching the other two or resetting type.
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
import com.lc.fxmedia.entity.ClassfyOneItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmDistributionAdapter extends DelegateAdapter.Adapter<OrderConfirmDistributionAdapter.ViewHolder>{
	@BindView(R.id.confirm_distribution_change)
	TextView mConfirmDistributionChange;
	public Context context;
	private LinearLayoutHelper layoutHelper;
	/**
	 * Index of the selected tab. It lives on the adapter, not the holder, so it survives
	 * rebinding, yet onBindViewHolder still styles tab 0 as checked whatever its value.
	 */
	private int type = 0;
	public List<ClassfyOneItem> list = new ArrayList<>();

	public OrderConfirmDistributionAdapter(Context context) {
		this.context = context;
		this.list = list;
		layoutHelper = new LinearLayoutHelper();
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}

	@Override
	public OrderConfirmDistributionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
				(ViewGroup) LayoutInflater.from(context).inflate(R.layout.orderconfirm_distribution, parent, false)));
	}

	@Override
	public void onBindViewHolder(final OrderConfirmDistributionAdapter.ViewHolder holder, int position) {
		holder.mDistriKdyj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the tab that is already selected does nothing: with type 0, a tap here
				// skips all restyling.
				if(type != 0) {
					type = 0;
					setTab(holder.mDistriKdyj,true);
					setTab(holder.mDistriTcsd,false);
					setTab(holder.mDistriYyzt,false);
				}
			}
		});
		holder.mDistriTcsd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(type != 1) {
					type = 1;
					setTab(holder.mDistriKdyj,false);
					setTab(holder.mDistriTcsd,true);
					setTab(holder.mDistriYyzt,false);
				}
			}
		});
		holder.mDistriYyzt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(type != 2) {
					type = 2;
					setTab(holder.mDistriKdyj,false);
					setTab(holder.mDistriTcsd,false);
					setTab(holder.mDistriYyzt,true);
				}
			}
		});

		//暂时没有修改功能  需要的化就写上去
		holder.mConfirmDistributionChange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// Only the first tab is styled here. The other two keep the colour and background from the
		// layout until a tab is tapped.
		setTab(holder.mDistriKdyj,true);
	}
	/**
	 * A checked tab gets its text colour from ChangeUtils, the e7 stroked rounded background, and
	 * then a ChangeUtils stroke of width 1. An unchecked tab gets colour s20 and the c8 solid
	 * rounded background.
	 */
	private void setTab(TextView tv, boolean checked) {
		if (checked) {
			ChangeUtils.setTextColor(tv);
			tv.setBackgroundResource(R.drawable.shape_e7_stroke_corners30);
			ChangeUtils.setstroke(tv,1);
		} else {
			tv.setTextColor(context.getResources().getColor(R.color.s20));
			tv.setBackgroundResource(R.drawable.shape_c8_solid_corners30);
		}
	}
	@Override
	public int getItemCount() {
		return 1;
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.confirm_distribution_change)
		TextView mConfirmDistributionChange;
		@BindView(R.id.distri_kdyj)
		TextView mDistriKdyj;
		@BindView(R.id.distri_tcsd)
		TextView mDistriTcsd;
		@BindView(R.id.distri_yyzt)
		TextView mDistriYyzt;
		@BindView(R.id.distri_yf)
		TextView mDistriYf;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
