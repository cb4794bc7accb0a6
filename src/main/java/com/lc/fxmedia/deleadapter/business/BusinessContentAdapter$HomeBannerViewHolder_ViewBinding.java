/*
 * Looks up the address and content TextViews of a BusinessContentAdapter holder by id when the
 * holder is created, and sets both back to null on unbind.
 */
package com.lc.fxmedia.deleadapter.business;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class BusinessContentAdapter$HomeBannerViewHolder_ViewBinding implements Unbinder {
  private BusinessContentAdapter.HomeBannerViewHolder target;

  public BusinessContentAdapter$HomeBannerViewHolder_ViewBinding(
      BusinessContentAdapter.HomeBannerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not a TextView, so both ids must exist in
    // business_content_adapter_layout.
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.item_business_address_tv, "field 'addressTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_business_content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessContentAdapter.HomeBannerViewHolder target = this.target;
    // Unbind is one-shot: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.contentTv = null;
  }
}
