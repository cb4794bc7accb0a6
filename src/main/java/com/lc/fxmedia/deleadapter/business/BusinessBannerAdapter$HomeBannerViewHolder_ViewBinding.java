/*
 * Fills the banner field of a BusinessBannerAdapter holder from its item view and clears it again
 * on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's nested
 * class name.
 */
package com.lc.fxmedia.deleadapter.business;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.youth.banner.Banner;

public class BusinessBannerAdapter$HomeBannerViewHolder_ViewBinding implements Unbinder {
  private BusinessBannerAdapter.HomeBannerViewHolder target;

  public BusinessBannerAdapter$HomeBannerViewHolder_ViewBinding(
      BusinessBannerAdapter.HomeBannerViewHolder target, View source) {
    this.target = target;

    // Throws if the item view has no view with this id or it is not a Banner, so the layout the
    // adapter inflates must contain it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.business_banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    BusinessBannerAdapter.HomeBannerViewHolder target = this.target;
    // Unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
