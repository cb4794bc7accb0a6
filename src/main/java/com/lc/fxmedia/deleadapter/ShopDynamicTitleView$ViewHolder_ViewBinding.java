/*
 * Looks up the seven views of a shop list row and stores them in the holder, then clears them on
 * unbind. The views are the logo, the name, the go-to-shop label, the picture strip container and
 * three pictures. Each lookup checks the view class, so a layout change that swaps a view's type
 * fails here.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopDynamicTitleView$ViewHolder_ViewBinding implements Unbinder {
  private ShopDynamicTitleView.ViewHolder target;

  public ShopDynamicTitleView$ViewHolder_ViewBinding(ShopDynamicTitleView.ViewHolder target,
      View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.findshop_iv_pic, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.findshop_tv_name, "field 'name'", TextView.class);
    target.goshop = Utils.findRequiredViewAsType(source, R.id.findshop_tv_goshop, "field 'goshop'", TextView.class);
    // The shoppic field is a RelativeLayout, while shoppic1 to shoppic3 are ImageViews.
    target.shoppic = Utils.findRequiredViewAsType(source, R.id.findshop_iv_shoppic, "field 'shoppic'", RelativeLayout.class);
    target.shoppic1 = Utils.findRequiredViewAsType(source, R.id.findshop_iv_shoppic1, "field 'shoppic1'", ImageView.class);
    target.shoppic2 = Utils.findRequiredViewAsType(source, R.id.findshop_iv_shoppic2, "field 'shoppic2'", ImageView.class);
    target.shoppic3 = Utils.findRequiredViewAsType(source, R.id.findshop_iv_shoppic3, "field 'shoppic3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDynamicTitleView.ViewHolder target = this.target;
    // Unbind is one-shot; a null target marks it as done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.goshop = null;
    target.shoppic = null;
    target.shoppic1 = null;
    target.shoppic2 = null;
    target.shoppic3 = null;
  }
}
