/*
 * Binds the bank-card screen's recycler view, refresh layout and add-card layout into the
 * activity. Clicks on the add-card layout go to onViewClicked(), and unbind clears the fields and
 * the listener once.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  /**
   * Keeps the add-card view so unbind can detach its listener.
   */
  private View view2131296365;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // The activity's content view must be set before this runs, because lookups start from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bank_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bank_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // A missing view or a wrong type fails here with the quoted field named.
    view = Utils.findRequiredView(source, R.id.add_band_layout, "field 'addBandTv' and method 'onViewClicked'");
    target.addBandTv = Utils.castView(view, R.id.add_band_layout, "field 'addBandTv'", LinearLayout.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.addBandTv = null;

    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
