/*
 * Looks up the RecyclerView and SmartRefreshLayout of FriendMyCollectListActivity by id and
 * assigns them to its fields, using the whole window as the root when none is given. unbind clears
 * both fields and throws IllegalStateException if the bindings were already cleared.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendMyCollectListActivity_ViewBinding implements Unbinder {
  private FriendMyCollectListActivity target;

  public FriendMyCollectListActivity_ViewBinding(FriendMyCollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendMyCollectListActivity_ViewBinding(FriendMyCollectListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fx_collect_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fx_collect_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendMyCollectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
