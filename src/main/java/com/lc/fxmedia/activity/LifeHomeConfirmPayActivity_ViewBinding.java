/*
 * Binds the views of LifeHomeConfirmPayActivity's payment confirmation screen to its fields, and
 * clears them again on unbind. Views fall into groups: the product summary, an address card with
 * separate empty and filled states, three payment options, and the amount and confirm-pay
 * controls. Every lookup is required, so a layout missing any of these ids fails at bind time with
 * an error naming the field. Plain View fields are fetched untyped, and the rest are checked
 * against their widget class.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LifeHomeConfirmPayActivity_ViewBinding implements Unbinder {
  private LifeHomeConfirmPayActivity target;

  public LifeHomeConfirmPayActivity_ViewBinding(LifeHomeConfirmPayActivity target) {
    // With no source view given, the activity's decor view is searched, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LifeHomeConfirmPayActivity_ViewBinding(LifeHomeConfirmPayActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleBack'");
    // The typed lookup also checks the widget class, so an id pointing to a different view type
    // fails here with the field name instead of later at a cast.
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
    target.mTagTop = Utils.findRequiredViewAsType(source, R.id.tag_top, "field 'mTagTop'", TextView.class);
    target.mRebateDesc = Utils.findRequiredViewAsType(source, R.id.rebate_desc, "field 'mRebateDesc'", TextView.class);
    // The address card has two child states, address_empty and address_has, bound as separate
    // views so the activity can show one and hide the other; the name, phone and detail texts sit
    // in the filled state.
    target.mAddressCard = Utils.findRequiredView(source, R.id.address_card, "field 'mAddressCard'");
    target.mAddressEmpty = Utils.findRequiredView(source, R.id.address_empty, "field 'mAddressEmpty'");
    target.mAddressHas = Utils.findRequiredView(source, R.id.address_has, "field 'mAddressHas'");
    target.mAddressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mAddressName'", TextView.class);
    target.mAddressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'mAddressPhone'", TextView.class);
    target.mAddressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'mAddressDetail'", TextView.class);
    // Each payment option binds two views: the whole row (pay_wechat) and its RadioButton
    // (pay_wechat_radio), so taps on the row and the radio's checked state are handled separately.
    // The Alipay and balance options follow the same pattern.
    target.mPayWechat = Utils.findRequiredView(source, R.id.pay_wechat, "field 'mPayWechat'");
    target.mPayWechatRadio = Utils.findRequiredViewAsType(source, R.id.pay_wechat_radio, "field 'mPayWechatRadio'", RadioButton.class);
    target.mPayAlipay = Utils.findRequiredView(source, R.id.pay_alipay, "field 'mPayAlipay'");
    target.mPayAlipayRadio = Utils.findRequiredViewAsType(source, R.id.pay_alipay_radio, "field 'mPayAlipayRadio'", RadioButton.class);
    target.mPayBalance = Utils.findRequiredView(source, R.id.pay_balance, "field 'mPayBalance'");
    target.mPayBalanceRadio = Utils.findRequiredViewAsType(source, R.id.pay_balance_radio, "field 'mPayBalanceRadio'", RadioButton.class);
    // Three amount texts are bound: the detail total, the detail amount to pay, and the bottom-bar
    // amount beside the confirm button.
    target.mDetailAmount = Utils.findRequiredViewAsType(source, R.id.detail_amount, "field 'mDetailAmount'", TextView.class);
    target.mDetailPayAmount = Utils.findRequiredViewAsType(source, R.id.detail_pay_amount, "field 'mDetailPayAmount'", TextView.class);
    target.mBottomAmount = Utils.findRequiredViewAsType(source, R.id.bottom_amount, "field 'mBottomAmount'", TextView.class);
    target.mBtnConfirmPay = Utils.findRequiredView(source, R.id.btn_confirm_pay, "field 'mBtnConfirmPay'");
  }

  @Override
  public void unbind() {
    LifeHomeConfirmPayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was already cleared
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that views from the destroyed layout are no longer referenced
    // through the activity.
    target.mTitleBack = null;
    target.mProductImg = null;
    target.mProductName = null;
    target.mProductPrice = null;
    target.mTagTop = null;
    target.mRebateDesc = null;
    target.mAddressCard = null;
    target.mAddressEmpty = null;
    target.mAddressHas = null;
    target.mAddressName = null;
    target.mAddressPhone = null;
    target.mAddressDetail = null;
    target.mPayWechat = null;
    target.mPayWechatRadio = null;
    target.mPayAlipay = null;
    target.mPayAlipayRadio = null;
    target.mPayBalance = null;
    target.mPayBalanceRadio = null;
    target.mDetailAmount = null;
    target.mDetailPayAmount = null;
    target.mBottomAmount = null;
    target.mBtnConfirmPay = null;
  }
}
