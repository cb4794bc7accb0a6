/*
 * Assigns GroupListActivity's refresh layout, RecyclerView and EditText et from its layout, and on
 * unbind clears them so the views are no longer reachable through those fields.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of GroupListActivity's layout to its fields.
 */
public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  @UiThread
  public GroupListActivity_ViewBinding(GroupListActivity target) {
    // Binds against the whole window, which works only once the layout has been inflated into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupListActivity_ViewBinding(GroupListActivity target, View source) {
    this.target = target;

    // Lookups run in order; if the refresh layout id is missing, none of the three fields is set.
    target.groupRefresh = Utils.findRequiredViewAsType(source, R.id.groupRefresh, "field 'groupRefresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRefresh = null;
    target.recyclerview = null;
    target.et = null;
  }
}
