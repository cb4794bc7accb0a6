/*
 * Assigns ShopQrDialog's heading, QR image and bottom-hint views from its layout, and clears them
 * on unbind.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopQrDialog_ViewBinding implements Unbinder {
  private ShopQrDialog target;

  public ShopQrDialog_ViewBinding(ShopQrDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: the layout must contain all three ids with matching view types, or
   * binding throws.
   */
  public ShopQrDialog_ViewBinding(ShopQrDialog target, View source) {
    this.target = target;

    target.mShopQrShopname = Utils.findRequiredViewAsType(source, R.id.shop_qr_shopname, "field 'mShopQrShopname'", TextView.class);
    target.mShopQrShopqr = Utils.findRequiredViewAsType(source, R.id.shop_qr_shopqr, "field 'mShopQrShopqr'", ImageView.class);
    target.tvBottomHint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'tvBottomHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopQrDialog target = this.target;
    // Calling unbind a second time throws rather than passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopQrShopname = null;
    target.mShopQrShopqr = null;
    target.tvBottomHint = null;
  }
}
