/*
 * Binds the three promotion labels of the promotion item layout by resource id into the holder's
 * tv1, tv2 and tv3 fields. unbind sets them back to null. A second unbind throws, because the
 * stored holder is cleared first.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class GoodPromotionView$ViewHolder_ViewBinding implements Unbinder {
  private GoodPromotionView.ViewHolder target;

  @UiThread
  public GoodPromotionView$ViewHolder_ViewBinding(GoodPromotionView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.good_promotion_tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.good_promotion_tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.good_promotion_tv3, "field 'tv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodPromotionView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
