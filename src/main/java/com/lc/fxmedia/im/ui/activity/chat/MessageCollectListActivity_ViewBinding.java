/*
 * Binds MessageCollectListActivity's RecyclerView and refresh layout from its layout and nulls
 * them on unbind, which may be called only once.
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
 * Binds the views of MessageCollectListActivity's layout to its fields.
 */
public class MessageCollectListActivity_ViewBinding implements Unbinder {
  private MessageCollectListActivity target;

  @UiThread
  public MessageCollectListActivity_ViewBinding(MessageCollectListActivity target) {
    // Searches from the window's decor view; calling it before setContentView makes the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCollectListActivity_ViewBinding(MessageCollectListActivity target, View source) {
    this.target = target;

    // The id and the field name differ in form; only the id has to match the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCollectListActivity target = this.target;
    // The null check makes a second unbind an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
