/*
 * ButterKnife binding for HomeRushView: the constructor finds the five TextViews by id and assigns
 * them to the target's fields, and unbind nulls them so the target drops its view references.
 */
package com.lc.fxmedia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HomeRushView_ViewBinding implements Unbinder {
  private HomeRushView target;

  @UiThread
  public HomeRushView_ViewBinding(HomeRushView target) {
    // Uses the view itself as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public HomeRushView_ViewBinding(HomeRushView target, View source) {
    this.target = target;

    // A missing id or a non-TextView fails with an error naming the field.
    target.mHomeRushHour = Utils.findRequiredViewAsType(source, R.id.home_rush_hour, "field 'mHomeRushHour'", TextView.class);
    target.mHomeRushDian1 = Utils.findRequiredViewAsType(source, R.id.home_rush_dian1, "field 'mHomeRushDian1'", TextView.class);
    target.mHomeRushSec = Utils.findRequiredViewAsType(source, R.id.home_rush_sec, "field 'mHomeRushSec'", TextView.class);
    target.mHomeRushDian2 = Utils.findRequiredViewAsType(source, R.id.home_rush_dian2, "field 'mHomeRushDian2'", TextView.class);
    target.mHomeRushMin = Utils.findRequiredViewAsType(source, R.id.home_rush_min, "field 'mHomeRushMin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRushView target = this.target;
    // Only one unbind is allowed; target is cleared before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRushHour = null;
    target.mHomeRushDian1 = null;
    target.mHomeRushSec = null;
    target.mHomeRushDian2 = null;
    target.mHomeRushMin = null;
  }
}
