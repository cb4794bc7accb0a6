package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.RedPockListTab;

/**
 * Binds the tab strip and the pager it drives.
 */
public class RedPocketListActivity_ViewBinding implements Unbinder {
  private RedPocketListActivity target;

  @UiThread
  public RedPocketListActivity_ViewBinding(RedPocketListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPocketListActivity_ViewBinding(RedPocketListActivity target, View source) {
    this.target = target;

    target.redPockListTab = Utils.findRequiredViewAsType(source, R.id.red_pock_list_tab, "field 'redPockListTab'", RedPockListTab.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPocketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPockListTab = null;
    target.viewPager = null;
  }
}
