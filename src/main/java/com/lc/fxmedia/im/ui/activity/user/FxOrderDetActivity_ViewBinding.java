/*
 * Looks up the order-detail views in the activity's window, stores each one in a field of the
 * FxOrderDetActivity passed in, and sends taps on cancel_tixian to its onClick. Every lookup is
 * required, so a missing or mistyped view throws IllegalStateException during construction. unbind
 * undoes the binding: it clears the fields, then the one click listener, and it may run only once
 * per instance.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the bill detail labels and rows; the cancel-withdrawal text goes to onClick.
 */
public class FxOrderDetActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private FxOrderDetActivity target;

  /**
   * Kept apart from target.cancel_tixian because unbind nulls that field first and still needs the
   * view to detach its listener.
   */
  private View viewCancelTixian;

  @UiThread
  public FxOrderDetActivity_ViewBinding(FxOrderDetActivity target) {
    // Searches from the decor view, so the activity must have set its content view before this
    // runs or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FxOrderDetActivity_ViewBinding(final FxOrderDetActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field only for the error message thrown when the id is absent or the
    // view has another type.
    target.tvTradLable = Utils.findRequiredViewAsType(source, R.id.tv_trad_lable, "field 'tvTradLable'", TextView.class);
    target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'", TextView.class);
    target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tvTradeNo'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMoneyContract = Utils.findRequiredViewAsType(source, R.id.tv_money_contract, "field 'tvMoneyContract'", TextView.class);
    target.tvMoneyContractMsg = Utils.findRequiredViewAsType(source, R.id.tv_money_contract_msg, "field 'tvMoneyContractMsg'", TextView.class);
    target.llDirection = Utils.findRequiredViewAsType(source, R.id.ll_direction, "field 'llDirection'", LinearLayout.class);
    // The layout id here is view2, which does not match the field name, so renaming either side
    // must keep this pair in step.
    target.llOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.view2, "field 'llOrderGoodsName'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivDetIcon = Utils.findRequiredViewAsType(source, R.id.iv_det_icon, "field 'ivDetIcon'", ImageView.class);
    target.tvGoodsFullName = Utils.findRequiredViewAsType(source, R.id.tv_goods_full_name, "field 'tvGoodsFullName'", TextView.class);
    target.tvTyText = Utils.findRequiredViewAsType(source, R.id.tv_ty_text, "field 'tvTyText'", TextView.class);
    // One lookup serves both the field and the listener; the cast below reports a type mismatch
    // against the field.
    view = Utils.findRequiredView(source, R.id.cancel_tixian, "field 'cancel_tixian' and method 'onClick'");
    target.cancel_tixian = Utils.castView(view, R.id.cancel_tixian, "field 'cancel_tixian'", TextView.class);
    viewCancelTixian = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the constructor's target parameter rather than this.target, so the activity
        // keeps getting taps until unbind removes the listener.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FxOrderDetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTradLable = null;
    target.tvOrderGoodsName = null;
    target.tvTradeNo = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvPrice = null;
    target.tvMoneyContract = null;
    target.tvMoneyContractMsg = null;
    target.llDirection = null;
    target.llOrderGoodsName = null;
    target.tvOrderStatus = null;
    target.ivDetIcon = null;
    target.tvGoodsFullName = null;
    target.tvTyText = null;
    target.cancel_tixian = null;

    // Without this the view would keep the activity reachable and could still call onClick after
    // the fields are null.
    viewCancelTixian.setOnClickListener(null);
    viewCancelTixian = null;
  }
}
