/*
 * Binds four view fields of RushActivity from its layout and clears them again. Each lookup finds
 * the view by resource id and casts it, failing at once if the view is absent or of another type.
 * unbind nulls the fields and may run only once per binding.
 */
package com.lc.fxmedia.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lc.fxmedia.R;

public class RushActivity_ViewBinding implements Unbinder {
  private RushActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public RushActivity_ViewBinding(RushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RushActivity_ViewBinding(RushActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.rush_tab, "field 'tabLayout'", TabLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vp1dp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vp1dp'", ViewPager.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.rush_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.slidingTabLayout = null;
    target.vp1dp = null;
    target.viewpager = null;
  }
}
