/*
 * Connects the four views of a HomeHotAdapter.ViewHolder to its layout: the more area, two text
 * views and the HomeBannerView. unbind nulls all four. Because the target is released on the first
 * call, a second unbind throws IllegalStateException.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.homebanner.HomeBannerView;

public class HomeHotAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already cleared.
   */
  private HomeHotAdapter.ViewHolder target;

  @UiThread
  public HomeHotAdapter$ViewHolder_ViewBinding(HomeHotAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the field's type and fails right away if its id is missing or has a
    // different view type.
    target.mHdtjItemMore = Utils.findRequiredViewAsType(source, R.id.hdtj_item_more, "field 'mHdtjItemMore'", RelativeLayout.class);
    target.mHdtjItemGoodname = Utils.findRequiredViewAsType(source, R.id.hdtj_item_goodname, "field 'mHdtjItemGoodname'", TextView.class);
    target.mHdtjItemShopname = Utils.findRequiredViewAsType(source, R.id.hdtj_item_shopname, "field 'mHdtjItemShopname'", TextView.class);
    // The banner is the HomeBannerView subclass, so the adapter can call its paging methods
    // directly.
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.hdtj_item_bannerview, "field 'mzBannerView'", HomeBannerView.class);
  }

  @Override
  public void unbind() {
    HomeHotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHdtjItemMore = null;
    target.mHdtjItemGoodname = null;
    target.mHdtjItemShopname = null;
    target.mzBannerView = null;
  }
}
