/*
 * Connects NewWithdrawActivity's view fields to the views in its layout and sends clicks on the
 * rule and withdraw buttons to the activity's onClick. The constructor looks up each required view
 * and fails if an id is missing or the view has the wrong type. unbind clears those fields and
 * both click listeners, so the activity stops holding the views.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewWithdrawActivity_ViewBinding implements Unbinder {
  private NewWithdrawActivity target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View view7f091bf3;

  private View view7f091bed;

  public NewWithdrawActivity_ViewBinding(NewWithdrawActivity target) {
    // Binds against the window's decor view, so lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public NewWithdrawActivity_ViewBinding(final NewWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.withdrawAmount = Utils.findRequiredViewAsType(source, R.id.withdraw_amount, "field 'withdrawAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_rule_btn, "field 'ruleBtn' and method 'onClick'");
    target.ruleBtn = view;
    view7f091bf3 = view;
    // The debouncing listener drops a repeated tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'onClick'");
    target.withdrawBtn = view;
    view7f091bed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.withdraw_record_rec, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.withdraw_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    NewWithdrawActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawAmount = null;
    target.ruleBtn = null;
    target.withdrawBtn = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;

    view7f091bf3.setOnClickListener(null);
    view7f091bf3 = null;
    view7f091bed.setOnClickListener(null);
    view7f091bed = null;
  }
}
