/*
 * Looks up SpellAllCassActivity's tab layout, pager and search box in its window, assigns them to
 * its fields, and clears them on unbind.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lc.fxmedia.R;

/**
 * Binds the category tabs, their pager and the search box.
 */
public class SpellAllCassActivity_ViewBinding implements Unbinder {
  private SpellAllCassActivity target;

  @UiThread
  public SpellAllCassActivity_ViewBinding(SpellAllCassActivity target) {
    // With no source view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellAllCassActivity_ViewBinding(SpellAllCassActivity target, View source) {
    this.target = target;

    // A missing id or wrong class throws, naming the field in the message.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellAllCassActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.etSearch = null;
  }
}
