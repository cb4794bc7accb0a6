/*
 * Fills SpellOrderFragment's smartRefreshLayout and recyclerView from the bound view, and unbind
 * nulls both again. A second unbind throws.
 */
package com.lc.fxmedia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refreshable order list from the fragment view.
 */
public class SpellOrderFragment_ViewBinding implements Unbinder {
  private SpellOrderFragment target;

  @UiThread
  public SpellOrderFragment_ViewBinding(SpellOrderFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated type; otherwise it throws and names the
    // field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
