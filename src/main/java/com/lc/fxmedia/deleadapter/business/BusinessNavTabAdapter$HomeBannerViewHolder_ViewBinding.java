/*
 * Wires the three view fields of BusinessNavTabAdapter's grid-cell holder from an inflated cell
 * view, and nulls them again on unbind. ButterKnife.bind in the holder's constructor locates this
 * class by its name.
 */
package com.lc.fxmedia.deleadapter.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class BusinessNavTabAdapter$HomeBannerViewHolder_ViewBinding implements Unbinder {
  private BusinessNavTabAdapter.HomeBannerViewHolder target;

  public BusinessNavTabAdapter$HomeBannerViewHolder_ViewBinding(
      BusinessNavTabAdapter.HomeBannerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the cell layout or
    // the view is not of the requested class.
    target.navLayout = Utils.findRequiredViewAsType(source, R.id.item_business_nav_layout, "field 'navLayout'", LinearLayout.class);
    target.navImg = Utils.findRequiredViewAsType(source, R.id.item_business_nav_img, "field 'navImg'", ImageView.class);
    target.navNameTv = Utils.findRequiredViewAsType(source, R.id.item_business_nav_tv, "field 'navNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessNavTabAdapter.HomeBannerViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navLayout = null;
    target.navImg = null;
    target.navNameTv = null;
  }
}
