/*
 * Looks up the member list and its refresh layout in the activity's view tree and stores them in
 * the activity's fields, then clears those fields on unbind. A binding must be built before unbind
 * is called, and unbind may run only once.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MoreMembersActivity's layout to its fields.
 */
public class MoreMembersActivity_ViewBinding implements Unbinder {
  private MoreMembersActivity target;

  @UiThread
  public MoreMembersActivity_ViewBinding(MoreMembersActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or
    // both required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreMembersActivity_ViewBinding(MoreMembersActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.member_refresh = Utils.findRequiredViewAsType(source, R.id.member_refresh, "field 'member_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMembersActivity target = this.target;
    // Because target is cleared before the fields, a second unbind fails here instead of quietly
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.member_refresh = null;
  }
}
