/*
 * Connects the details activity to its layout: it looks up the list and refresh views by id and
 * stores them in the activity's fields. It also sends clicks on the search area to onSearchClick.
 * unbind reverses this so the activity no longer holds the views.
 */
package com.lc.fxmedia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.RootRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessCircleDetailsActivity_ViewBinding implements Unbinder {
  private BusinessCircleDetailsActivity target;

  private View searchView;

  public BusinessCircleDetailsActivity_ViewBinding(BusinessCircleDetailsActivity target) {
    // Searches the whole window, so the ids must exist in the layout already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCircleDetailsActivity_ViewBinding(final BusinessCircleDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.business_details_recyclerView, "field 'recyclerView'", RootRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.business_details_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The search area is kept only as a local view so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.lly_search, "method 'onSearchClick'");
    searchView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCircleDetailsActivity target = this.target;
    // A second call fails loudly instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
