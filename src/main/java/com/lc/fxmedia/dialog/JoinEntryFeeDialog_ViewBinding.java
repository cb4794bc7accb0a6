/*
 * Binds JoinEntryFeeDialog's four fields to its window's views and sends taps on the close and buy
 * views to the dialog's onClick through debouncing listeners. unbind clears the fields and
 * detaches both listeners, and may run only once.
 */
package com.lc.fxmedia.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class JoinEntryFeeDialog_ViewBinding implements Unbinder {
  private JoinEntryFeeDialog target;

  private View viewIvClose;

  private View viewTvBuy;

  @UiThread
  public JoinEntryFeeDialog_ViewBinding(JoinEntryFeeDialog target) {
    // Searches the decor view, so the content view must be set before binding, as the dialog's
    // constructor does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinEntryFeeDialog_ViewBinding(final JoinEntryFeeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    // ivClose is declared as a plain View, so no cast is needed.
    target.ivClose = view;
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvFeeList = Utils.findRequiredViewAsType(source, R.id.rv_fee_list, "field 'rvFeeList'", RecyclerView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinEntryFeeDialog target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvFeeList = null;
    target.tvTotalFee = null;
    target.tvBuy = null;

    // Listeners are removed through the private copies because the dialog's fields were already
    // nulled above.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
