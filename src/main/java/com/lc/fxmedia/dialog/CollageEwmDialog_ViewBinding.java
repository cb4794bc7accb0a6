/*
 * Binds CollageEwmDialog's ewm and tv fields to views found by id. unbind nulls them and may be
 * called only once. No click listeners are attached here.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CollageEwmDialog_ViewBinding implements Unbinder {
  private CollageEwmDialog target;

  public CollageEwmDialog_ViewBinding(CollageEwmDialog target) {
    // Lookups start from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollageEwmDialog_ViewBinding(CollageEwmDialog target, View source) {
    this.target = target;

    target.ewm = Utils.findRequiredViewAsType(source, R.id.collage_ewm, "field 'ewm'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.collage_ewm_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CollageEwmDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ewm = null;
    target.tv = null;
  }
}
