/*
 * Looks up ShopsNearbyActivity's search bar, refresh layout and list in its window, assigns them
 * to its fields, and clears them on unbind.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.ResultSearchBar2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the filter bar and the refreshable shop list.
 */
public class ShopsNearbyActivity_ViewBinding implements Unbinder {
  private ShopsNearbyActivity target;

  @UiThread
  public ShopsNearbyActivity_ViewBinding(ShopsNearbyActivity target) {
    // With no source view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsNearbyActivity_ViewBinding(ShopsNearbyActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, naming the field in the message.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", ResultSearchBar2.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsNearbyActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
