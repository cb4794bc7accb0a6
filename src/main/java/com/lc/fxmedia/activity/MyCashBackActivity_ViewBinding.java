/*
 * Looks up the four views MyCashBackActivity needs from a root view and assigns them to its
 * fields; unbind later nulls them. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCashBackActivity_ViewBinding implements Unbinder {
  private MyCashBackActivity target;

  public MyCashBackActivity_ViewBinding(MyCashBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCashBackActivity_ViewBinding(MyCashBackActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.my_cash_back_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_cash_back_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.my_cash_back_empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCashBackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.mEmptyView = null;
  }
}
