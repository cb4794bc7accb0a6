/*
 * Looks up the ImageView with id shop_imageitem_iv in the row and stores it in
 * ShopBannerView.ViewHolder.bannner, then nulls it on unbind. The lookup throws, naming the field,
 * if the id is missing.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopBannerView$ViewHolder_ViewBinding implements Unbinder {
  private ShopBannerView.ViewHolder target;

  @UiThread
  public ShopBannerView$ViewHolder_ViewBinding(ShopBannerView.ViewHolder target, View source) {
    this.target = target;

    target.bannner = Utils.findRequiredViewAsType(source, R.id.shop_imageitem_iv, "field 'bannner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBannerView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail the check above.
    this.target = null;

    target.bannner = null;
  }
}
