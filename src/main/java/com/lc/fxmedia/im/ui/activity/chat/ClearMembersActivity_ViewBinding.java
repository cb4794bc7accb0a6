/*
 * Fills ClearMembersActivity's RecyclerView, refresh layout, EditText et, ImageView ivClear and
 * TextView tvRight from its layout, and nulls them on unbind so the activity no longer holds them
 * through these fields.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of ClearMembersActivity's layout to its fields.
 */
public class ClearMembersActivity_ViewBinding implements Unbinder {
  private ClearMembersActivity target;

  @UiThread
  public ClearMembersActivity_ViewBinding(ClearMembersActivity target) {
    // The one-argument form searches the whole window, which needs the activity's content view to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearMembersActivity_ViewBinding(ClearMembersActivity target, View source) {
    this.target = target;

    // Each lookup throws at the first missing or wrongly typed id, naming the field from the
    // quoted text; fields assigned before that point keep their values.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.clearRefresh = Utils.findRequiredViewAsType(source, R.id.clear_refresh, "field 'clearRefresh'", SmartRefreshLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the null check above and throws
    // instead of running twice.
    this.target = null;

    target.recyclerview = null;
    target.clearRefresh = null;
    target.et = null;
    target.ivClear = null;
    target.tvRight = null;
  }
}
