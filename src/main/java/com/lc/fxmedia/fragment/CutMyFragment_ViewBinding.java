/*
 * Uses ButterKnife to wire CutMyFragment's layout. It finds the recycler, the four tab containers
 * and the refresh layout by id, and sends clicks on each tab to the fragment's onClick. Each tab
 * view is also kept in its own field, so unbind can remove its listener as well as clear the
 * fragment's references.
 */
package com.lc.fxmedia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CutMyFragment_ViewBinding implements Unbinder {
  private CutMyFragment target;

  /**
   * These view fields exist only so unbind can detach the click listeners.
   */
  private View viewAll;
  private View viewSuccess;

  private View viewHaving;

  private View viewFail;

  public CutMyFragment_ViewBinding(final CutMyFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.cut_my_classily_rec, "field 'recyclerview'", RecyclerView.class);
    View view;
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.cut_my_all, "field 'mCollageMyAll' and method 'onClick'");
    target.mCollageMyAll = Utils.castView(view, R.id.cut_my_all, "field 'mCollageMyAll'", LinearLayout.class);
    viewAll = view;
    // DebouncingOnClickListener filters quick repeat clicks, then passes the view to onClick,
    // whose id picks the tab and status.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_my_having, "field 'mCollageMyHaving' and method 'onClick'");
    target.mCollageMyHaving = Utils.castView(view, R.id.cut_my_having, "field 'mCollageMyHaving'", LinearLayout.class);
    viewHaving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_my_success, "field 'mCollageMySuccess' and method 'onClick'");
    target.mCollageMySuccess = Utils.castView(view, R.id.cut_my_success, "field 'mCollageMySuccess'", LinearLayout.class);
    viewSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_my_fail, "field 'mCollageMyFail' and method 'onClick'");
    target.mCollageMyFail = Utils.castView(view, R.id.cut_my_fail, "field 'mCollageMyFail'", LinearLayout.class);
    viewFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the other lookups, this throws if cut_my_refreshLayout is missing or is not a
    // SmartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cut_my_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CutMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mCollageMyAll = null;
    target.mCollageMyHaving = null;
    target.mCollageMySuccess = null;
    target.mCollageMyFail = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops the tab views from calling onClick on the fragment after
    // unbinding.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewHaving.setOnClickListener(null);
    viewHaving = null;
    viewSuccess.setOnClickListener(null);
    viewSuccess = null;
    viewFail.setOnClickListener(null);
    viewFail = null;
  }
}
