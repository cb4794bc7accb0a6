/*
 * Wires ProfitActivity's views and clicks for ButterKnife: the constructor looks up each view
 * under the given root, assigns it to the activity's fields and attaches listeners that forward to
 * ProfitActivity.onClick. Clickable views are also kept in private fields so unbind can detach
 * their listeners and drop every reference. Binding must happen before the activity touches those
 * fields, and unbind may run only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lc.fxmedia.R;

public class ProfitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ProfitActivity target;

  /**
   * Clickable views held so unbind can remove their listeners; profitTcBtnView has no matching
   * field in the activity.
   */
  private View profitTxView;
  private View profitLjsyView;
  private View profitLjsyYjsView;
  private View profitLjsyWjsView;
  private View profitJrsyView;
  private View profitJrsyYjsView;
  private View profitJrsyWjsView;
  private View profitTcBtnView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set;
   * ProfitActivity binds from onAsyLayoutInit, after its asynchronous layout is ready.
   */
  public ProfitActivity_ViewBinding(ProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout, so a layout change fails at bind time instead of leaving a null field.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'backImg'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mProfitNow = Utils.findRequiredViewAsType(source, R.id.profit_now, "field 'mProfitNow'", TextView.class);
    target.mProfitBalance = Utils.findRequiredViewAsType(source, R.id.profit_balance, "field 'mProfitBalance'", TextView.class);
    View view;
    // Views that are both fields and click targets are found once, cast for the field, stored for
    // unbind, then given a debouncing listener that passes the clicked view to onClick, whose id
    // picks the branch.
    view = Utils.findRequiredView(source, R.id.profit_tx, "field 'mProfitTx' and method 'onClick'");
    target.mProfitTx = Utils.castView(view, R.id.profit_tx, "field 'mProfitTx'", TextView.class);
    profitTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_ljsy, "field 'mProfitLjsy' and method 'onClick'");
    target.mProfitLjsy = Utils.castView(view, R.id.profit_ljsy, "field 'mProfitLjsy'", LinearLayout.class);
    profitLjsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_ljsy_yjs, "field 'mProfitLjsyYjs' and method 'onClick'");
    target.mProfitLjsyYjs = Utils.castView(view, R.id.profit_ljsy_yjs, "field 'mProfitLjsyYjs'", LinearLayout.class);
    profitLjsyYjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_ljsy_wjs, "field 'mProfitLjsyWjs' and method 'onClick'");
    target.mProfitLjsyWjs = Utils.castView(view, R.id.profit_ljsy_wjs, "field 'mProfitLjsyWjs'", LinearLayout.class);
    profitLjsyWjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_jrsy, "field 'mProfitJrsy' and method 'onClick'");
    target.mProfitJrsy = Utils.castView(view, R.id.profit_jrsy, "field 'mProfitJrsy'", LinearLayout.class);
    profitJrsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_jrsy_yjs, "field 'mProfitJrsyYjs' and method 'onClick'");
    target.mProfitJrsyYjs = Utils.castView(view, R.id.profit_jrsy_yjs, "field 'mProfitJrsyYjs'", LinearLayout.class);
    profitJrsyYjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_jrsy_wjs, "field 'mProfitJrsyWjs' and method 'onClick'");
    target.mProfitJrsyWjs = Utils.castView(view, R.id.profit_jrsy_wjs, "field 'mProfitJrsyWjs'", LinearLayout.class);
    profitJrsyWjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chart is bound only as a field and gets no click listener.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.profit_chart, "field 'mLineChart'", LineChart.class);
    // profit_tc_btn is looked up only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.profit_tc_btn, "method 'onClick'");
    profitTcBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfitActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its view references; code using them after unbind would
    // get NullPointerException.
    target.backImg = null;
    target.mTitleName = null;
    target.mProfitNow = null;
    target.mProfitBalance = null;
    target.mProfitTx = null;
    target.mProfitLjsy = null;
    target.mProfitLjsyYjs = null;
    target.mProfitLjsyWjs = null;
    target.mProfitJrsy = null;
    target.mProfitJrsyYjs = null;
    target.mProfitJrsyWjs = null;
    target.mLineChart = null;

    // Each stored view loses its listener so it no longer calls into the activity, then its
    // reference is dropped.
    profitTxView.setOnClickListener(null);
    profitTxView = null;
    profitLjsyView.setOnClickListener(null);
    profitLjsyView = null;
    profitLjsyYjsView.setOnClickListener(null);
    profitLjsyYjsView = null;
    profitLjsyWjsView.setOnClickListener(null);
    profitLjsyWjsView = null;
    profitJrsyView.setOnClickListener(null);
    profitJrsyView = null;
    profitJrsyYjsView.setOnClickListener(null);
    profitJrsyYjsView = null;
    profitJrsyWjsView.setOnClickListener(null);
    profitJrsyWjsView = null;
    profitTcBtnView.setOnClickListener(null);
    profitTcBtnView = null;
  }
}
