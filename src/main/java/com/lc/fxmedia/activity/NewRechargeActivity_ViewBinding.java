/*
 * Connects NewRechargeActivity's fields and click handlers to views from its layout, and undoes
 * both in unbind. The constructor finds each required view in the source view and assigns it to
 * the activity field. For the seven clickable views it also keeps its own reference and routes
 * clicks to onViewClicked. unbind clears the activity fields and the listeners, and a second call
 * throws.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyPriceEditText;

public class NewRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where it also serves as the marker that the binding has already been
   * undone.
   */
  private NewRechargeActivity target;

  /**
   * The clickable views are held separately so unbind can remove their listeners, including the
   * delete and description views, which have no activity field.
   */
  private View viewRechargeConfirmTv;

  private View viewRechargeDeleteImg;

  private View viewRechargeWxLayout;

  private View viewRechargeAliLayout;

  private View viewFyWxLayout;

  private View viewFyAliLayout;

  private View viewRechargeDescribtionTv;

  /**
   * Uses the window's decor view as the root, so the layout must already be set; onCreate calls
   * setContentView before ButterKnife.bind for this reason.
   */
  public NewRechargeActivity_ViewBinding(NewRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewRechargeActivity_ViewBinding(final NewRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.recharge_money_et, "field 'moneyEt'", MyPriceEditText.class);
    target.wxCheckbox = Utils.findRequiredViewAsType(source, R.id.recharge_wx_checkbox, "field 'wxCheckbox'", CheckBox.class);
    target.aliCheckbox = Utils.findRequiredViewAsType(source, R.id.recharge_zfb_checkbox, "field 'aliCheckbox'", CheckBox.class);
    target.wxHFCheckbox = Utils.findRequiredViewAsType(source, R.id.fy_wx_checkbox, "field 'wxHFCheckbox'", CheckBox.class);
    target.aliHFCheckbox = Utils.findRequiredViewAsType(source, R.id.fy_zfb_checkbox, "field 'aliHFCheckbox'", CheckBox.class);
    // The description names both the field and the method, so a lookup failure reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.recharge_confirm_tv, "field 'rechargeConfirmTv' and method 'onViewClicked'");
    target.rechargeConfirmTv = Utils.castView(view, R.id.recharge_confirm_tv, "field 'rechargeConfirmTv'", TextView.class);
    viewRechargeConfirmTv = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_wx_layout, "field 'recharge_wx_layout' and method 'onViewClicked'");
    target.recharge_wx_layout = Utils.castView(view, R.id.recharge_wx_layout, "field 'recharge_wx_layout'", LinearLayout.class);
    viewRechargeWxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_ali_layout, "field 'recharge_ali_layout' and method 'onViewClicked'");
    target.recharge_ali_layout = Utils.castView(view, R.id.recharge_ali_layout, "field 'recharge_ali_layout'", LinearLayout.class);
    viewRechargeAliLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fy_wx_layout, "field 'fy_wx_layout' and method 'onViewClicked'");
    target.fy_wx_layout = Utils.castView(view, R.id.fy_wx_layout, "field 'fy_wx_layout'", LinearLayout.class);
    viewFyWxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fy_ali_layout, "field 'fy_ali_layout' and method 'onViewClicked'");
    target.fy_ali_layout = Utils.castView(view, R.id.fy_ali_layout, "field 'fy_ali_layout'", LinearLayout.class);
    viewFyAliLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_confirm_shop, "field 'llShop'", LinearLayout.class);
    target.cbShop = Utils.findRequiredViewAsType(source, R.id.cb_confirm_shop, "field 'cbShop'", CheckBox.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_confirm_shop, "field 'tvShop'", TextView.class);
    // The delete and description views are looked up only to attach click handling, so no activity
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.recharge_delete_img, "method 'onViewClicked'");
    viewRechargeDeleteImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_describtion_tv, "method 'onViewClicked'");
    viewRechargeDescribtionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewRechargeActivity target = this.target;
    // Calling unbind twice fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyEt = null;
    target.wxCheckbox = null;
    target.aliCheckbox = null;
    target.wxHFCheckbox = null;
    target.aliHFCheckbox = null;
    target.rechargeConfirmTv = null;
    target.recharge_wx_layout = null;
    target.recharge_ali_layout = null;
    target.fy_wx_layout = null;
    target.fy_ali_layout = null;
    target.llShop = null;
    target.cbShop = null;
    target.tvShop = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewRechargeConfirmTv.setOnClickListener(null);
    viewRechargeConfirmTv = null;
    viewRechargeWxLayout.setOnClickListener(null);
    viewRechargeWxLayout = null;
    viewRechargeAliLayout.setOnClickListener(null);
    viewRechargeAliLayout = null;
    viewFyWxLayout.setOnClickListener(null);
    viewFyWxLayout = null;
    viewFyAliLayout.setOnClickListener(null);
    viewFyAliLayout = null;
    viewRechargeDeleteImg.setOnClickListener(null);
    viewRechargeDeleteImg = null;
    viewRechargeDescribtionTv.setOnClickListener(null);
    viewRechargeDescribtionTv = null;
  }
}
