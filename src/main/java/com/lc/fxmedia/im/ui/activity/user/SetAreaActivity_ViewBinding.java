/*
 * Binds SetAreaActivity's right-hand text and its list, a MyRecyclerview from this app, and nulls
 * both in unbind.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

/**
 * Binds the views of SetAreaActivity's layout to its fields.
 */
public class SetAreaActivity_ViewBinding implements Unbinder {
  private SetAreaActivity target;

  @UiThread
  public SetAreaActivity_ViewBinding(SetAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAreaActivity_ViewBinding(SetAreaActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The checked cast is to MyRecyclerview, not RecyclerView, so the layout must use that class
    // under recyclerview.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MyRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here instead of clearing the fields of a released activity.
    this.target = null;

    target.tvRight = null;
    target.recyclerview = null;
  }
}
