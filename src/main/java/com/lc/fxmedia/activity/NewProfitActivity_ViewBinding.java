/*
 * Connects NewProfitActivity's view fields to the views in its layout and routes clicks on the
 * withdraw button and the three level tabs to its onClick. The constructor looks up each view by
 * id, failing with the quoted field description if a required view is missing, and keeps the four
 * clickable views so unbind can detach their listeners. unbind reverses this: it nulls every field
 * on the activity and clears the listeners, and it may be called only once.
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

public class NewProfitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here means the bindings were already released.
   */
  private NewProfitActivity target;

  /**
   * These views are held only so unbind can remove their click listeners.
   */
  private View withdrawView;

  private View levelAllView;

  private View levelOneView;

  private View levelTwoView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public NewProfitActivity_ViewBinding(NewProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewProfitActivity_ViewBinding(final NewProfitActivity target, View source) {
    this.target = target;

    View view;
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.new_profit_balance, "field 'balanceTv'", TextView.class);
    // The withdraw button is both a field and a click target, so it is found as a plain View first
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.new_profit_withdraw, "field 'withdrawBtn' and method 'onClick'");
    target.withdrawBtn = Utils.castView(view, R.id.new_profit_withdraw, "field 'withdrawBtn'", TextView.class);
    withdrawView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalVipTv = Utils.findRequiredViewAsType(source, R.id.new_profit_total_vip, "field 'totalVipTv'", TextView.class);
    target.settledTv = Utils.findRequiredViewAsType(source, R.id.new_profit_settled, "field 'settledTv'", TextView.class);
    target.unsettledTv = Utils.findRequiredViewAsType(source, R.id.new_profit_unsettled, "field 'unsettledTv'", TextView.class);
    target.todayAmount = Utils.findRequiredViewAsType(source, R.id.new_profit_today_amount, "field 'todayAmount'", TextView.class);
    target.weekAmount = Utils.findRequiredViewAsType(source, R.id.new_profit_week_amount, "field 'weekAmount'", TextView.class);
    target.monthAmount = Utils.findRequiredViewAsType(source, R.id.new_profit_month_amount, "field 'monthAmount'", TextView.class);
    target.levelAllTv = Utils.findRequiredViewAsType(source, R.id.new_profit_level_all_tv, "field 'levelAllTv'", TextView.class);
    // Underlines are bound as plain View since only their visibility is changed.
    target.levelAllLine = Utils.findRequiredView(source, R.id.new_profit_level_all_line, "field 'levelAllLine'");
    target.levelOneTv = Utils.findRequiredViewAsType(source, R.id.new_profit_level_one_tv, "field 'levelOneTv'", TextView.class);
    target.levelOneLine = Utils.findRequiredView(source, R.id.new_profit_level_one_line, "field 'levelOneLine'");
    target.levelTwoTv = Utils.findRequiredViewAsType(source, R.id.new_profit_level_two_tv, "field 'levelTwoTv'", TextView.class);
    target.levelTwoLine = Utils.findRequiredView(source, R.id.new_profit_level_two_line, "field 'levelTwoLine'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.new_profit_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.new_profit_rec, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.new_profit_empty, "field 'emptyView'", TextView.class);
    // The tab containers are click targets only; their text and line children are bound as
    // separate fields.
    view = Utils.findRequiredView(source, R.id.new_profit_level_all, "method 'onClick'");
    levelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_profit_level_one, "method 'onClick'");
    levelOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_profit_level_two, "method 'onClick'");
    levelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewProfitActivity target = this.target;
    // A second call throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references, so any use of them after unbind
    // meets null.
    target.balanceTv = null;
    target.withdrawBtn = null;
    target.totalVipTv = null;
    target.settledTv = null;
    target.unsettledTv = null;
    target.todayAmount = null;
    target.weekAmount = null;
    target.monthAmount = null;
    target.levelAllTv = null;
    target.levelAllLine = null;
    target.levelOneTv = null;
    target.levelOneLine = null;
    target.levelTwoTv = null;
    target.levelTwoLine = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // callbacks.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    levelAllView.setOnClickListener(null);
    levelAllView = null;
    levelOneView.setOnClickListener(null);
    levelOneView = null;
    levelTwoView.setOnClickListener(null);
    levelTwoView = null;
  }
}
