/*
 * Looks up the title and the list in ShopAdmissionDetailsActivity's window, assigns them to its
 * fields, and clears them on unbind.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the title and the detail list.
 */
public class ShopAdmissionDetailsActivity_ViewBinding implements Unbinder {
  private ShopAdmissionDetailsActivity target;

  @UiThread
  public ShopAdmissionDetailsActivity_ViewBinding(ShopAdmissionDetailsActivity target) {
    // With no source view given, the views are searched in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAdmissionDetailsActivity_ViewBinding(ShopAdmissionDetailsActivity target, View source) {
    this.target = target;

    // A missing id or wrong view class throws here, naming the field in the message.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAdmissionDetailsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerView = null;
  }
}
