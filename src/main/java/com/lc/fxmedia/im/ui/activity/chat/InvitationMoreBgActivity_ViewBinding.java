/*
 * Binds InvitationMoreBgActivity's refresh layout and RecyclerView and clears both on unbind.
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
 * Binds the views of InvitationMoreBgActivity's layout to its fields.
 */
public class InvitationMoreBgActivity_ViewBinding implements Unbinder {
  private InvitationMoreBgActivity target;

  @UiThread
  public InvitationMoreBgActivity_ViewBinding(InvitationMoreBgActivity target) {
    // Searches the activity's whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationMoreBgActivity_ViewBinding(InvitationMoreBgActivity target, View source) {
    this.target = target;

    // The refresh layout is looked up first, so if its id is missing the list field is never
    // assigned.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy survives the nulling of this.target on the next line, so the activity's
    // fields can still be cleared; a second call finds null and throws.
    InvitationMoreBgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
