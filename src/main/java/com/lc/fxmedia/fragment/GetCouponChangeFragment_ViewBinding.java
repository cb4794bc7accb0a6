/*
 * Binds GetCouponChangeFragment's recycler view and refresh layout from the inflated layout, and
 * clears both on unbind. onActivityCreated in the fragment uses these fields, so binding must
 * happen first.
 */
package com.lc.fxmedia.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetCouponChangeFragment_ViewBinding implements Unbinder {
	private GetCouponChangeFragment target;

	public GetCouponChangeFragment_ViewBinding(GetCouponChangeFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.change_classily_rec, "field 'recyclerView'", MyRecyclerview.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.change_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		GetCouponChangeFragment target = this.target;
		// Unbinding twice throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.smartRefreshLayout = null;
	}
}
