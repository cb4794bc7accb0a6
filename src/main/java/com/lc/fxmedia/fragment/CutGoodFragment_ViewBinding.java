/*
 * Looks up a RecyclerView and a SmartRefreshLayout by the same ids CutGoodFragment2 uses, and
 * assigns them to CutGoodFragment's fields; unbind drops those references.
 */
package com.lc.fxmedia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CutGoodFragment_ViewBinding implements Unbinder {
  private CutGoodFragment target;

  public CutGoodFragment_ViewBinding(CutGoodFragment target, View source) {
    this.target = target;

    // Both lookups throw if the view is missing or of the wrong type, so binding a layout without
    // these ids fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cut_classily_rec, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cut_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CutGoodFragment target = this.target;
    // target is nulled on the first unbind, so any repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
