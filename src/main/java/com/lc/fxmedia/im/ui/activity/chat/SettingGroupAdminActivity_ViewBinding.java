/*
 * Finds the grid with id rv_group_info under the source view and stores it in
 * SettingGroupAdminActivity's recyclerview field; unbind clears that field and throws on a second
 * call.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class SettingGroupAdminActivity_ViewBinding implements Unbinder {
  private SettingGroupAdminActivity target;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  public SettingGroupAdminActivity_ViewBinding(SettingGroupAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingGroupAdminActivity_ViewBinding(SettingGroupAdminActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_group_info, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingGroupAdminActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
