/*
 * Binds ProfitRecoverdActivity's annotated fields to views found under a root view and sends
 * clicks on the date row and both tabs to target.onClick. It keeps those three views so unbind can
 * remove their listeners and clear every bound field.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitRecoverdActivity_ViewBinding implements Unbinder {
  private ProfitRecoverdActivity target;

  private View viewRl;

  private View viewYes;

  private View viewNo;

  /**
   * Uses the activity window's decor view as the root for the view lookups.
   */
  public ProfitRecoverdActivity_ViewBinding(ProfitRecoverdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitRecoverdActivity_ViewBinding(final ProfitRecoverdActivity target, View source) {
    this.target = target;

    View view;
    // The row is looked up once and used both for the rl field and for the click listener. A
    // missing view makes the lookup throw with the given description.
    view = Utils.findRequiredView(source, R.id.profit_recoverd_rl, "field 'rl' and method 'onClick'");
    target.rl = Utils.castView(view, R.id.profit_recoverd_rl, "field 'rl'", RelativeLayout.class);
    viewRl = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // picker twice or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profit_recoverd_yes, "field 'all' and method 'onClick'");
    target.all = Utils.castView(view, R.id.profit_recoverd_yes, "field 'all'", TextView.class);
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_recoverd_no, "field 'expenditure' and method 'onClick'");
    target.expenditure = Utils.castView(view, R.id.profit_recoverd_no, "field 'expenditure'", TextView.class);
    viewNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.profit_recoverd_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.profit_recoverd_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProfitRecoverdActivity target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.mTitleName = null;
    target.all = null;
    target.expenditure = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops them from keeping a reference to the activity after unbind.
    viewRl.setOnClickListener(null);
    viewRl = null;
    viewYes.setOnClickListener(null);
    viewYes = null;
    viewNo.setOnClickListener(null);
    viewNo = null;
  }
}
