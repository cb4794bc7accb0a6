/*
 * Binds GroupMembersActivity's TextView tv_right, RecyclerView rv and refresh layout manageRefresh
 * from its layout, and releases them on unbind.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of GroupMembersActivity's layout to its fields.
 */
public class GroupMembersActivity_ViewBinding implements Unbinder {
  private GroupMembersActivity target;

  @UiThread
  public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
    // Requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMembersActivity_ViewBinding(GroupMembersActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing or holds a
    // view that is not a TextView.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.manageRefresh = Utils.findRequiredViewAsType(source, R.id.manageRefresh, "field 'manageRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds no reference to the activity; a later unbind throws at the
    // check above.
    this.target = null;

    target.tv_right = null;
    target.rv = null;
    target.manageRefresh = null;
  }
}
