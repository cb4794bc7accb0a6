/*
 * Finds the banner's pager and its page-counter text by id in the item view and stores them in the
 * holder; unbind nulls both after clearing the target.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyViewPage;

public class GoodBannerView$ViewHolder_ViewBinding implements Unbinder {
  private GoodBannerView.ViewHolder target;

  public GoodBannerView$ViewHolder_ViewBinding(GoodBannerView.ViewHolder target, View source) {
    this.target = target;

    target.myViewPage = Utils.findRequiredViewAsType(source, R.id.goodadver_vp_vp, "field 'myViewPage'", MyViewPage.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.goodadver_tv_i, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodBannerView.ViewHolder target = this.target;
    // A second unbind throws, because the target is already null from the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myViewPage = null;
    target.title = null;
  }
}
