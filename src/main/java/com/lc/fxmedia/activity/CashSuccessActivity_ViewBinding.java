package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of CashSuccessActivity's layout to its fields and sends their taps to onClick.
 */
public class CashSuccessActivity_ViewBinding implements Unbinder {
  private CashSuccessActivity target;

  private View viewCashSuccessTxjl;

  @UiThread
  public CashSuccessActivity_ViewBinding(CashSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashSuccessActivity_ViewBinding(final CashSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_success_txjl, "field 'mCashSuccessTxjl' and method 'onClick'");
    target.mCashSuccessTxjl = Utils.castView(view, R.id.cash_success_txjl, "field 'mCashSuccessTxjl'", TextView.class);
    viewCashSuccessTxjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mCashSuccessTxjl = null;

    viewCashSuccessTxjl.setOnClickListener(null);
    viewCashSuccessTxjl = null;
  }
}
