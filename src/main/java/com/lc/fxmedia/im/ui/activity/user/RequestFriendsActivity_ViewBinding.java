/*
 * Binds RequestFriendsActivity's SmartRefreshLayout and RecyclerView from its window and nulls
 * both in unbind.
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
 * Binds the views of RequestFriendsActivity's layout to its fields.
 */
public class RequestFriendsActivity_ViewBinding implements Unbinder {
  private RequestFriendsActivity target;

  @UiThread
  public RequestFriendsActivity_ViewBinding(RequestFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestFriendsActivity_ViewBinding(RequestFriendsActivity target, View source) {
    this.target = target;

    // The cast targets the smartrefresh library class, so a layout that puts another
    // pull-to-refresh widget under this id fails at construction.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up separately from the window root, so the list is found by id wherever it sits
    // relative to refreshLayout.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestFriendsActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
