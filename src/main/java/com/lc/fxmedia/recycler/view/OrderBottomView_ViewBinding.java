/*
 * Connects OrderBottomView to its inflated layout by looking up each of its 22 view fields by
 * resource id and assigning it directly. The constructor fills every field at once, and unbind()
 * clears them all again. Each binder can be unbound only once, after which the holder's view
 * fields are null until a new binder is created.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Holds the bound holder until unbind(); a null target marks the bindings as already cleared.
 */
public class OrderBottomView_ViewBinding implements Unbinder {
  private OrderBottomView target;

  /**
   * Each findRequiredViewAsType call fails with an error naming the quoted field if the id is
   * missing from source or the view has the wrong type, so a layout change surfaces here rather
   * than later in load().
   */
  public OrderBottomView_ViewBinding(OrderBottomView target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.car_order_bottom_message, "field 'message'", EditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.car_order_bottom_count, "field 'count'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.car_order_bottom_money, "field 'total'", TextView.class);
    target.mDistriKdyj = Utils.findRequiredViewAsType(source, R.id.distri_kdyj, "field 'mDistriKdyj'", TextView.class);
    target.mDistriTcsd = Utils.findRequiredViewAsType(source, R.id.distri_tcsd, "field 'mDistriTcsd'", TextView.class);
    target.mDistriYyzt = Utils.findRequiredViewAsType(source, R.id.distri_yyzt, "field 'mDistriYyzt'", TextView.class);
    target.mDistriYfLayout = Utils.findRequiredViewAsType(source, R.id.distri_yf_layout, "field 'mDistriYfLayout'", LinearLayout.class);
    target.mDistriYf = Utils.findRequiredViewAsType(source, R.id.distri_yf, "field 'mDistriYf'", TextView.class);
    target.ztd = Utils.findRequiredViewAsType(source, R.id.distri_yyzt_ztd, "field 'ztd'", LinearLayout.class);
    target.tcsdfright = Utils.findRequiredViewAsType(source, R.id.distri_tcsd_fright, "field 'tcsdfright'", LinearLayout.class);
    target.tcsdTimeLayout = Utils.findRequiredViewAsType(source, R.id.distri_tcsd_time_layout, "field 'tcsdTimeLayout'", LinearLayout.class);
    target.tcsdTimeTv = Utils.findRequiredViewAsType(source, R.id.distri_tcsd_time_tv, "field 'tcsdTimeTv'", TextView.class);
    target.zttime = Utils.findRequiredViewAsType(source, R.id.distri_yyzt_zttime, "field 'zttime'", LinearLayout.class);
    // distri is looked up as a plain View because the holder only toggles its visibility.
    target.distri = Utils.findRequiredView(source, R.id.order_bottom_distri, "field 'distri'");
    target.frightPriceTc = Utils.findRequiredViewAsType(source, R.id.distri_tcsd_price_tv, "field 'frightPriceTc'", TextView.class);
    target.mConfirmDistributionChange = Utils.findRequiredViewAsType(source, R.id.confirm_distribution_change, "field 'mConfirmDistributionChange'", TextView.class);
    target.mRlinvoice = Utils.findRequiredViewAsType(source, R.id.car_order_bottom_invoice, "field 'mRlinvoice'", RelativeLayout.class);
      target.tv_wyj = Utils.findRequiredViewAsType(source, R.id.tv_wyj, "field 'tv_wyj'", TextView.class);
      target.cb_free = Utils.findRequiredViewAsType(source, R.id.cb_free, "field 'cb_free'", CheckBox.class);
      target.cbShoppingCard = Utils.findRequiredViewAsType(source, R.id.cb_shopping_card, "field 'cbShoppingCard'", CheckBox.class);
      target.tvShoppingCard = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart, "field 'tvShoppingCard'", TextView.class);
      target.mLlShoppingCard = Utils.findRequiredViewAsType(source, R.id.ll_shopping_card, "field 'mLlShoppingCard'", LinearLayout.class);
     }

  /**
   * After this runs, any call to OrderBottomView.load() would hit null views, so it must not be
   * called once the holder is unbound.
   */
  @Override
  public void unbind() {
    OrderBottomView target = this.target;
    // The target is read into a local and the field is nulled first, so a second unbind() throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.count = null;
    target.total = null;
    target.mDistriKdyj = null;
    target.mDistriTcsd = null;
    target.mDistriYyzt = null;
    target.mDistriYfLayout = null;
    target.mDistriYf = null;
    target.ztd = null;
    target.tcsdfright = null;
    target.tcsdTimeLayout = null;
    target.tcsdTimeTv = null;
    target.zttime = null;
    target.distri = null;
    target.frightPriceTc = null;
    target.mConfirmDistributionChange = null;
    target.mRlinvoice = null;
      target.tv_wyj = null;
      target.cb_free = null;
      target.cbShoppingCard = null;
      target.tvShoppingCard = null;
      target.mLlShoppingCard = null;
    }
}
