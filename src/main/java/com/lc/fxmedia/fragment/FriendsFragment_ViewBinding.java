/*
 * Binds FriendsFragment's views and click handlers to the inflated layout. The constructor finds
 * each required view in source, assigns it to the target's matching field, and sends clicks on
 * eight views to target.onClick. unbind reverses this once: it clears the fields, detaches the
 * listeners and drops the target. Call the constructor once per view hierarchy and unbind once
 * after it.
 */
package com.lc.fxmedia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class FriendsFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private FriendsFragment target;

	/**
	 * Each clickable view is kept so unbind can remove its listener, including views that have no
	 * field on the target.
	 */
	private View view2131299250;
	private View view2131301910;
	private View view2131301852;
	private View view2131301938;
	private View view2131301914;
	private View view2131301909;
	private View view2131301861;
	private View view2131301830;

	public FriendsFragment_ViewBinding(final FriendsFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, and the
		// message names the field.
		target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
		target.llTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'llTitleRoot'", LinearLayout.class);
		View view;
		// The view is found once and then cast, because it serves both as a field and as a click
		// source.
		view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onClick'");
		target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
		view2131299250 = view;
		// DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
		// tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_my_collect, "field 'rlMyCollect' and method 'onClick'");
		target.rlMyCollect = Utils.castView(view, R.id.rl_my_collect, "field 'rlMyCollect'", RelativeLayout.class);
		view2131301910 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ulrList = Utils.findRequiredViewAsType(source, R.id.url_list, "field 'ulrList'", RecyclerView.class);
		target.redPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'redPoint'", TextView.class);
		target.tvHelloCount = Utils.findRequiredViewAsType(source, R.id.tv_hello_count, "field 'tvHelloCount'", TextView.class);
		target.wvSzwy = Utils.findRequiredViewAsType(source, R.id.wv_szwy, "field 'wvSzwy'", WebView.class);
		target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
		// This view is bound only for clicks; the target has no field for it.
		view = Utils.findRequiredView(source, R.id.rl_circle, "method 'onClick'");
		view2131301852 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_scan, "method 'onClick'");
		view2131301938 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_nearby, "method 'onClick'");
		view2131301914 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_my_cir, "method 'onClick'");
		view2131301909 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onClick'");
		view2131301861 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_add_friend, "method 'onClick'");
		view2131301830 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		FriendsFragment target = this.target;
		// A second unbind fails fast instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields stops the fragment from holding views after its layout is gone.
		target.rlTitle = null;
		target.llTitleRoot = null;
		target.ivPlus = null;
		target.rlMyCollect = null;
		target.ulrList = null;
		target.redPoint = null;
		target.tvHelloCount = null;
		target.wvSzwy = null;
		target.mAdContainer = null;

		// The listeners capture the target, so they are detached before the view references are
		// dropped.
		view2131299250.setOnClickListener(null);
		view2131299250 = null;
		view2131301910.setOnClickListener(null);
		view2131301910 = null;
		view2131301852.setOnClickListener(null);
		view2131301852 = null;
		view2131301938.setOnClickListener(null);
		view2131301938 = null;
		view2131301914.setOnClickListener(null);
		view2131301914 = null;
		view2131301909.setOnClickListener(null);
		view2131301909 = null;
		view2131301861.setOnClickListener(null);
		view2131301861 = null;
		view2131301830.setOnClickListener(null);
		view2131301830 = null;
	}
}
