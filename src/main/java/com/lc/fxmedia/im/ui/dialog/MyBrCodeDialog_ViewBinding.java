/*
 * Fills MyBrCodeDialog's image and text fields from its layout and nulls them again in unbind. The
 * layout has no click handlers, so the target is the only state kept. unbind may run once; a
 * second call throws because the target is already null.
 */
package com.lc.fxmedia.im.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the views of MyBrCodeDialog's layout to its fields.
 */
public class MyBrCodeDialog_ViewBinding implements Unbinder {
  private MyBrCodeDialog target;

  @UiThread
  public MyBrCodeDialog_ViewBinding(MyBrCodeDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must exist
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBrCodeDialog_ViewBinding(MyBrCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or if the view is not of the stated type.
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBrCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivCode = null;
    target.tvLocation = null;
  }
}
