/*
 * Sets and clears the banner field of a BusinessImgAdapter holder. The holder's ButterKnife.bind
 * call reaches this class through its name.
 */
package com.lc.fxmedia.deleadapter.business;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.youth.banner.Banner;

public class BusinessImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessImgAdapter.ViewHolder target;

  public BusinessImgAdapter$ViewHolder_ViewBinding(BusinessImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view found under item_business_adv_img must be a Banner, or the lookup throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_business_adv_img, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    BusinessImgAdapter.ViewHolder target = this.target;
    // Unbind is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
