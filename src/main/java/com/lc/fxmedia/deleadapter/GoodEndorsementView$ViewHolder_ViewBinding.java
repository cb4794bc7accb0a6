/*
 * Looks up six views by resource id in an inflated endorsement item and stores each one, cast to
 * its expected type, in the matching view-holder field. unbind later sets those same fields to
 * null. The constructor fills all six fields in one pass. unbind may run only once per binding: it
 * clears the stored holder before anything else, so a second call finds it null and throws.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class GoodEndorsementView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a repeat call is
   * detected.
   */
  private GoodEndorsementView.ViewHolder target;

  @UiThread
  public GoodEndorsementView$ViewHolder_ViewBinding(GoodEndorsementView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the
    // requested class. The quoted string names the field in that error message.
    target.mGoodTitleEndProfit = Utils.findRequiredViewAsType(source, R.id.good_title_end_profit, "field 'mGoodTitleEndProfit'", TextView.class);
    target.mGoodTitleEndMmoney = Utils.findRequiredViewAsType(source, R.id.good_title_end_mmoney, "field 'mGoodTitleEndMmoney'", TextView.class);
    target.profit2 = Utils.findRequiredViewAsType(source, R.id.good_title_end_profit2, "field 'profit2'", TextView.class);
    target.mGoodTitleEndWytg = Utils.findRequiredViewAsType(source, R.id.good_title_end_wytg, "field 'mGoodTitleEndWytg'", LinearLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.good_title_end_all, "field 'all'", RelativeLayout.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.good_title_end_center, "field 'center'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodEndorsementView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodTitleEndProfit = null;
    target.mGoodTitleEndMmoney = null;
    target.profit2 = null;
    target.mGoodTitleEndWytg = null;
    target.all = null;
    target.center = null;
  }
}
