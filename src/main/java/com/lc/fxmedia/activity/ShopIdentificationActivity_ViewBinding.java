/*
 * Binds ShopIdentificationActivity's title and licence list fields from a layout, and clears them
 * again in unbind. It has no click handlers.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

public class ShopIdentificationActivity_ViewBinding implements Unbinder {
  private ShopIdentificationActivity target;

  @UiThread
  public ShopIdentificationActivity_ViewBinding(ShopIdentificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopIdentificationActivity_ViewBinding(ShopIdentificationActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing under source or the view is not of the given type.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.business_license_rec, "field 'recyclerview'", MyRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIdentificationActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
  }
}
