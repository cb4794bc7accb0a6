/*
 * Binds the recycler view, the text box and the right-hand text of PublishPictureActivity from its
 * window, and clears the three fields again in unbind; no click handling is set up here.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of PublishPictureActivity's layout to its fields.
 */
public class PublishPictureActivity_ViewBinding implements Unbinder {
  private PublishPictureActivity target;

  @UiThread
  public PublishPictureActivity_ViewBinding(PublishPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPictureActivity_ViewBinding(PublishPictureActivity target, View source) {
    this.target = target;

    // The checked cast is to the support-library RecyclerView, so a layout using another
    // RecyclerView class fails with IllegalStateException.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind throws instead of working on a released
    // activity.
    this.target = null;

    target.recyclerview = null;
    target.et = null;
    target.tvRight = null;
  }
}
