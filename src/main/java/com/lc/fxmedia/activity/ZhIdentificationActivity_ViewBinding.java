/*
 * Assigns ZhIdentificationActivity's title TextView and two ImageViews from the layout, and unbind
 * clears them again. findRequiredViewAsType throws when an id is missing or of the wrong type,
 * naming the field. The one-argument constructor searches the window's decor view, so the content
 * view must be set first. No click listeners are bound.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ZhIdentificationActivity_ViewBinding implements Unbinder {
  private ZhIdentificationActivity target;

  public ZhIdentificationActivity_ViewBinding(ZhIdentificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhIdentificationActivity_ViewBinding(ZhIdentificationActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mIdentificationYyzz = Utils.findRequiredViewAsType(source, R.id.identification_yyzz, "field 'mIdentificationYyzz'", ImageView.class);
    target.mIdentificationXzykz = Utils.findRequiredViewAsType(source, R.id.identification_xzykz, "field 'mIdentificationXzykz'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZhIdentificationActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mIdentificationYyzz = null;
    target.mIdentificationXzykz = null;
  }
}
