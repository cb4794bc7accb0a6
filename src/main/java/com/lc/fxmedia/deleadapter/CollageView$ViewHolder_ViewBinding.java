/*
 * Binds the views of one coupon row to the fields of a CollageView.ViewHolder, looking up each
 * view by id in the constructor and nulling every field again in unbind. The target reference is
 * cleared on the first unbind, so that call may happen only once and a second call throws.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CheckView;

public class CollageView$ViewHolder_ViewBinding implements Unbinder {
  private CollageView.ViewHolder target;

  /**
   * Each findRequiredView call throws if its id is absent from source, and the quoted field name
   * goes into the message. A layout missing any of these ten ids therefore fails when the holder
   * is created, not on first use.
   */
  public CollageView$ViewHolder_ViewBinding(CollageView.ViewHolder target, View source) {
    this.target = target;

    target.checkLayout = Utils.findRequiredView(source, R.id.coupon_item_layout, "field 'checkLayout'");
    target.check = Utils.findRequiredViewAsType(source, R.id.coupon_item_check, "field 'check'", CheckView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.coupon_item_bg, "field 'bg'", ImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.coupon_item_money, "field 'money'", TextView.class);
    target.mjmoney = Utils.findRequiredViewAsType(source, R.id.coupon_item_mjmoney, "field 'mjmoney'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.coupon_item_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.coupon_item_time, "field 'time'", TextView.class);
    target.usenow = Utils.findRequiredViewAsType(source, R.id.coupon_item_usenow, "field 'usenow'", TextView.class);
    target.unUsed = Utils.findRequiredViewAsType(source, R.id.coupon_item_unused, "field 'unUsed'", TextView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.lly_root, "field 'viewRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollageView.ViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a repeated unbind fails fast here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkLayout = null;
    target.check = null;
    target.bg = null;
    target.money = null;
    target.mjmoney = null;
    target.title = null;
    target.time = null;
    target.usenow = null;
    target.unUsed = null;
    target.viewRoot = null;
  }
}
