/*
 * Looks up the fragment's recycler view, refresh layout and tab layout by id in the inflated
 * layout and assigns them to its fields. unbind clears those fields and fails with
 * IllegalStateException if called a second time.
 */
package com.lc.fxmedia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopsListFragment_ViewBinding implements Unbinder {
  private ShopsListFragment target;

  public ShopsListFragment_ViewBinding(ShopsListFragment target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.new_nearby_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.new_nearby_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.nearby_store_tablayout, "field 'tablayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    ShopsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tablayout = null;
  }
}
