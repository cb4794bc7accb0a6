/*
 * Connects RechargeActivity to its layout. The constructor looks up the banner, the list and two
 * text views by id and stores them in the activity's fields. Taps on the two text views are routed
 * to the activity's onClick through debouncing listeners. unbind reverses all of this by clearing
 * the fields and the listeners, and it may run only once.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.homebanner.HomeBannerView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View rechargeRechargedesView;
  private View rechargePaymoneyView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no root view given, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception if the id is absent or the view has the wrong type,
    // instead of leaving a null field.
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.recharge_mzbanner, "field 'mzBannerView'", HomeBannerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recharge_rec, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recharge_rechargedes, "field 'mRechargeRechargedes' and method 'onClick'");
    target.mRechargeRechargedes = Utils.castView(view, R.id.recharge_rechargedes, "field 'mRechargeRechargedes'", TextView.class);
    // The click views are kept so that unbind can detach their listeners.
    rechargeRechargedesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_paymoney, "field 'paymoney' and method 'onClick'");
    target.paymoney = Utils.castView(view, R.id.recharge_paymoney, "field 'paymoney'", TextView.class);
    rechargePaymoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws instead of working on references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mzBannerView = null;
    target.recyclerView = null;
    target.mRechargeRechargedes = null;
    target.paymoney = null;

    rechargeRechargedesView.setOnClickListener(null);
    rechargeRechargedesView = null;
    rechargePaymoneyView.setOnClickListener(null);
    rechargePaymoneyView = null;
  }
}
