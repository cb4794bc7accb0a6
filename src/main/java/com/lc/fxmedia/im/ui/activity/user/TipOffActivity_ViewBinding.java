/*
 * Binds TipOffActivity's two text boxes and two RecyclerViews from its window and sets all four
 * back to null in unbind.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of TipOffActivity's layout to its fields.
 */
public class TipOffActivity_ViewBinding implements Unbinder {
  private TipOffActivity target;

  @UiThread
  public TipOffActivity_ViewBinding(TipOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipOffActivity_ViewBinding(TipOffActivity target, View source) {
    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // Two lists are bound, recyclerview and rc_pic, each by its own id; swapping those ids in the
    // layout would swap the fields without any error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // etRelation is a second EditText, separate from et; both casts are checked.
    target.etRelation = Utils.findRequiredViewAsType(source, R.id.et_relation, "field 'etRelation'", EditText.class);
    target.rcPic = Utils.findRequiredViewAsType(source, R.id.rc_pic, "field 'rcPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw.
    this.target = null;

    target.et = null;
    target.recyclerview = null;
    target.etRelation = null;
    target.rcPic = null;
  }
}
