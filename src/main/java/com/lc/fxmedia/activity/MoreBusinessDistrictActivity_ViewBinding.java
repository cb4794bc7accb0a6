/*
 * Fills the activity's two lists, refresh layout, header container and title from its layout. It
 * fails fast when an id is missing or has another view type. The one-argument constructor searches
 * the window's decor view. unbind nulls each field once and throws if called again.
 */
package com.lc.fxmedia.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miretix.widget.MenuRecycleView;

public class MoreBusinessDistrictActivity_ViewBinding implements Unbinder {
  private MoreBusinessDistrictActivity target;

  public MoreBusinessDistrictActivity_ViewBinding(MoreBusinessDistrictActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreBusinessDistrictActivity_ViewBinding(final MoreBusinessDistrictActivity target, View source) {
    this.target = target;

    // Only the raw MenuRecycleView class is checked here, so the fields' generic parameters are
    // not verified.
    target.mrvList = Utils.findRequiredViewAsType(source, R.id.mrv_list, "field 'mrvList'", MenuRecycleView.class);
    target.mrvHeadDistrict = Utils.findRequiredViewAsType(source, R.id.mrv_head_district, "field 'mrvHeadDistrict'", MenuRecycleView.class);
    target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SmartRefreshLayout.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreBusinessDistrictActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mrvList = null;
    target.mrvHeadDistrict = null;
    target.srlList = null;
    target.clHead = null;
    target.titleName = null;
  }
}
