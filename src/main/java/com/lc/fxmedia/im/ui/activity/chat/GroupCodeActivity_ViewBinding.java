/*
 * Binds GroupCodeActivity's RoundedImageView riv, the TextView tvName, the ImageView ivQrcode and
 * the LinearLayout card to views in its layout, and sets all four back to null on unbind.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the views of GroupCodeActivity's layout to its fields.
 */
public class GroupCodeActivity_ViewBinding implements Unbinder {
  private GroupCodeActivity target;

  @UiThread
  public GroupCodeActivity_ViewBinding(GroupCodeActivity target) {
    // Needs the activity's content view in place before this runs; a missing id ends the
    // constructor with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCodeActivity_ViewBinding(GroupCodeActivity target, View source) {
    this.target = target;

    // Each call checks the found view against the given class, so changing a view's type in the
    // layout without changing the field type fails here.
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Once cleared, a second unbind finds null here and throws instead of silently doing nothing.
    GroupCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.tvName = null;
    target.ivQrcode = null;
    target.card = null;
  }
}
