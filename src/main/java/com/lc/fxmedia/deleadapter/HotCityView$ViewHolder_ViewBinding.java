/*
 * Fills HotCityView.ViewHolder's one grid field from the inflated row and clears it on unbind; a
 * second unbind throws.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

public class HotCityView$ViewHolder_ViewBinding implements Unbinder {
  private HotCityView.ViewHolder target;

  @UiThread
  public HotCityView$ViewHolder_ViewBinding(HotCityView.ViewHolder target, View source) {
    this.target = target;

    // Throws if hot_city_grid is missing or is not a MyRecyclerview.
    target.grid = Utils.findRequiredViewAsType(source, R.id.hot_city_grid, "field 'grid'", MyRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCityView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid = null;
  }
}
