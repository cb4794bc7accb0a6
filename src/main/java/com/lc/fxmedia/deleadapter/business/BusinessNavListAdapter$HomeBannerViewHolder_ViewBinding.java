/*
 * Fills the recyclerView field of a BusinessNavListAdapter holder with the MyRecyclerview found by
 * id in the item view, and nulls it on unbind.
 */
package com.lc.fxmedia.deleadapter.business;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

public class BusinessNavListAdapter$HomeBannerViewHolder_ViewBinding implements Unbinder {
  private BusinessNavListAdapter.HomeBannerViewHolder target;

  public BusinessNavListAdapter$HomeBannerViewHolder_ViewBinding(
      BusinessNavListAdapter.HomeBannerViewHolder target, View source) {
    this.target = target;

    // Throws when business_nav_list_layout lacks item_tab_recyclerView, or when that view is not a
    // MyRecyclerview.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_tab_recyclerView, "field 'recyclerView'", MyRecyclerview.class);
  }

  @Override
  public void unbind() {
    BusinessNavListAdapter.HomeBannerViewHolder target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
