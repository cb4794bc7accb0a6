/*
 * Binds UserNearbyListActivity's RecyclerView and SmartRefreshLayout and releases both in unbind.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of UserNearbyListActivity's layout to its fields.
 */
public class UserNearbyListActivity_ViewBinding implements Unbinder {
  private UserNearbyListActivity target;

  @UiThread
  public UserNearbyListActivity_ViewBinding(UserNearbyListActivity target) {
    // Lookups start at the decor view, so the activity must have set its content view before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNearbyListActivity_ViewBinding(UserNearbyListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // SmartRefreshLayout is the smartrefresh library class; any other widget under refreshLayout
    // fails the cast.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNearbyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws here because the first call already cleared target.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
