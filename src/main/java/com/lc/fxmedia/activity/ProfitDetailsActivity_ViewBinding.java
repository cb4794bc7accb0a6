/*
 * Connects ProfitDetailsActivity to its layout: it finds the title, three tab views, list and
 * refresh layout by id, assigns them to the activity's fields, and routes taps on the three tabs
 * to the activity's onClick. Clicks go through ButterKnife's DebouncingOnClickListener, which
 * drops rapid repeated taps. unbind clears the fields and listeners, and may run only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitDetailsActivity_ViewBinding implements Unbinder {
  private ProfitDetailsActivity target;

  /**
   * Kept so unbind can detach the click listeners from these views after the activity's fields are
   * nulled.
   */
  private View viewAll;
  private View viewIncome;
  private View viewExpenditure;

  /**
   * Uses the window's decor view as the root for every lookup, so all ids must be present in the
   * activity's current content.
   */
  public ProfitDetailsActivity_ViewBinding(ProfitDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitDetailsActivity_ViewBinding(final ProfitDetailsActivity target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing or the view has the wrong type; the quoted
    // text only names the field in that error.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.profit_details_all, "field 'all' and method 'onClick'");
    target.all = Utils.castView(view, R.id.profit_details_all, "field 'all'", TextView.class);
    viewAll = view;
    // All three tabs share one handler; the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_details_income, "field 'income' and method 'onClick'");
    target.income = Utils.castView(view, R.id.profit_details_income, "field 'income'", TextView.class);
    viewIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_details_expenditure, "field 'expenditure' and method 'onClick'");
    target.expenditure = Utils.castView(view, R.id.profit_details_expenditure, "field 'expenditure'", TextView.class);
    viewExpenditure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.profit_details_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.profit_details_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProfitDetailsActivity target = this.target;
    // A second unbind fails here, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.all = null;
    target.income = null;
    target.expenditure = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity as target.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewIncome.setOnClickListener(null);
    viewIncome = null;
    viewExpenditure.setOnClickListener(null);
    viewExpenditure = null;
  }
}
