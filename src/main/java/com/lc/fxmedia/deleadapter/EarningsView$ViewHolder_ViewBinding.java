/*
 * Looks up the views of one earnings record row by resource id when constructed, and nulls them in
 * unbind. Construction fails on any missing id. The target is cleared first, so a second unbind
 * call throws with "Bindings already cleared.".
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EarningsView$ViewHolder_ViewBinding implements Unbinder {
  private EarningsView.ViewHolder target;

  public EarningsView$ViewHolder_ViewBinding(EarningsView.ViewHolder target, View source) {
    this.target = target;

    // The avatar is checked against RoundedImageView from the rounded image library rather than a
    // plain ImageView.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_earnings_avatar, "field 'avatar'", RoundedImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.item_earnings_nickname, "field 'nickname'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.item_earnings_status, "field 'status'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_earnings_price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_earnings_time, "field 'time'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.item_earnings_order_no, "field 'orderNo'", TextView.class);
  }

  @Override
  public void unbind() {
    EarningsView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail fast.
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.status = null;
    target.price = null;
    target.time = null;
    target.orderNo = null;
  }
}
