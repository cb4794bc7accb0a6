/*
 * Looks up three views in the activity's layout by id, stores them in the activity's fields, and
 * clears those fields again on unbind. The constructor has to run after the layout is set, and
 * unbind may run only once per binding.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of InvitationEditActivity's layout to its fields.
 */
public class InvitationEditActivity_ViewBinding implements Unbinder {
  private InvitationEditActivity target;

  @UiThread
  public InvitationEditActivity_ViewBinding(InvitationEditActivity target) {
    // The one-argument form searches the whole window, so the content view must already be in
    // place or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationEditActivity_ViewBinding(InvitationEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, naming the field in
    // the message.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.tvRight = null;
    target.layoutContent = null;
  }
}
