/*
 * Looks up five layouts and eight text views in the order money layout and stores each in the
 * matching holder field. unbind nulls every one of those thirteen fields, so the holder keeps no
 * views once the binding is released.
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

public class InstructionsOrderMoneyView$ViewHolder_ViewBinding implements Unbinder {
  private InstructionsOrderMoneyView.ViewHolder target;

  @UiThread
  public InstructionsOrderMoneyView$ViewHolder_ViewBinding(InstructionsOrderMoneyView.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or holds another view type, so the inflated
    // layout must contain all thirteen views. jf_layout is read from an id whose name differs from
    // the field.
    target.jf_layout = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_shop, "field 'jf_layout'", RelativeLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.down_pay_money, "field 'money'", TextView.class);
    target.jf = Utils.findRequiredViewAsType(source, R.id.down_pay_jf, "field 'jf'", TextView.class);
    target.jftext = Utils.findRequiredViewAsType(source, R.id.down_pay_jftext, "field 'jftext'", TextView.class);
    target.goodmoney = Utils.findRequiredViewAsType(source, R.id.down_pay_goodmoney, "field 'goodmoney'", TextView.class);
    target.couponmoney = Utils.findRequiredViewAsType(source, R.id.down_pay_couponmoney, "field 'couponmoney'", TextView.class);
    target.pocketmoney = Utils.findRequiredViewAsType(source, R.id.down_pay_pocketmoney, "field 'pocketmoney'", TextView.class);
    target.truemoney = Utils.findRequiredViewAsType(source, R.id.down_pay_truemoney, "field 'truemoney'", TextView.class);
    target.mOrderDetailsLxmj = Utils.findRequiredViewAsType(source, R.id.order_details_lxmj, "field 'mOrderDetailsLxmj'", LinearLayout.class);
    target.mOrderDetailsBddh = Utils.findRequiredViewAsType(source, R.id.order_details_bddh, "field 'mOrderDetailsBddh'", LinearLayout.class);
    target.rl_yh = Utils.findRequiredViewAsType(source, R.id.rl_yh, "field 'rl_yh'", RelativeLayout.class);
    // The free money row is bound like the others, although the adapter shows it only for free
    // orders.
    target.free_money_layout = Utils.findRequiredViewAsType(source, R.id.free_money_layout, "field 'free_money_layout'", RelativeLayout.class);
    target.free_money_text = Utils.findRequiredViewAsType(source, R.id.free_money_text, "field 'free_money_text'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InstructionsOrderMoneyView.ViewHolder target = this.target;
    // Throws on a second unbind. target is cleared first, so any later call fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jf_layout = null;
    target.money = null;
    target.jf = null;
    target.jftext = null;
    target.goodmoney = null;
    target.couponmoney = null;
    target.pocketmoney = null;
    target.truemoney = null;
    target.mOrderDetailsLxmj = null;
    target.mOrderDetailsBddh = null;
    target.rl_yh = null;
    target.free_money_layout = null;
    target.free_money_text = null;
  }
}
