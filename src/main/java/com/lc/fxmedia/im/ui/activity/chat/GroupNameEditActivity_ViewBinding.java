/*
 * Binds GroupNameEditActivity's EditText et, ImageView ivClear and TextView tvRight to its layout
 * and clears them on unbind, with no listeners attached here.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of GroupNameEditActivity's layout to its fields.
 */
public class GroupNameEditActivity_ViewBinding implements Unbinder {
  private GroupNameEditActivity target;

  @UiThread
  public GroupNameEditActivity_ViewBinding(GroupNameEditActivity target) {
    // The decor view covers the whole window, so the ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNameEditActivity_ViewBinding(GroupNameEditActivity target, View source) {
    this.target = target;

    // Throws if any of the three ids is absent, so the layout must keep all of them.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNameEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Guards against the binding being released twice.
    this.target = null;

    target.et = null;
    target.ivClear = null;
    target.tvRight = null;
  }
}
