/*
 * Wires the single nested-list field of BusinessRecommendListAdapter's holder to the
 * MyRecyclerview in the inflated section view, and nulls it on unbind.
 */
package com.lc.fxmedia.deleadapter.business;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

public class BusinessRecommendListAdapter$HomeBannerViewHolder_ViewBinding implements Unbinder {
  private BusinessRecommendListAdapter.HomeBannerViewHolder target;

  public BusinessRecommendListAdapter$HomeBannerViewHolder_ViewBinding(
      BusinessRecommendListAdapter.HomeBannerViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a MyRecyclerview.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_recommend_recyclerView, "field 'recyclerView'", MyRecyclerview.class);
  }

  @Override
  public void unbind() {
    BusinessRecommendListAdapter.HomeBannerViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
