/*
 * Connects ExchangeActivity to its layout: it finds the title, points text, exchange button, list
 * and refresh container by id, stores them in the activity and sends exchange-button clicks to
 * onClick. unbind clears the fields, detaches the click listener and throws if called twice.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  /**
   * Holds the exchange button so unbind can detach its listener after the activity's field has
   * been cleared.
   */
  private View view2131298089;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.exchange_integral, "field 'integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_exchange, "field 'exchange' and method 'onClick'");
    target.exchange = Utils.castView(view, R.id.exchange_exchange, "field 'exchange'", TextView.class);
    view2131298089 = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from sending the
    // order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.exchange_rec, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.exchange_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.integral = null;
    target.exchange = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131298089.setOnClickListener(null);
    view2131298089 = null;
  }
}
