/*
 * Binds RefundActivity's view fields to views in its layout and routes the commit button's clicks
 * to RefundActivity.onClick. The constructor looks up each required view by id, and unbind clears
 * those fields and the click listener; the two calls are expected to run once each, in that order.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RefundActivity target;

  /**
   * Holds the commit button so unbind can remove its click listener.
   */
  private View view2131301671;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // Binds against the activity's decor view, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so layout
    // changes fail at bind time.
    target.mRefundGoodiv = Utils.findRequiredViewAsType(source, R.id.refund_goodiv, "field 'mRefundGoodiv'", ImageView.class);
    target.mRefundGoodtitle = Utils.findRequiredViewAsType(source, R.id.refund_goodtitle, "field 'mRefundGoodtitle'", TextView.class);
    target.mRefundGoodattr = Utils.findRequiredViewAsType(source, R.id.refund_goodattr, "field 'mRefundGoodattr'", TextView.class);
    target.mRefundGoodprice = Utils.findRequiredViewAsType(source, R.id.refund_goodprice, "field 'mRefundGoodprice'", TextView.class);
    target.mRefundNumber = Utils.findRequiredViewAsType(source, R.id.refund_number, "field 'mRefundNumber'", TextView.class);
    target.mRefundTkyy = Utils.findRequiredViewAsType(source, R.id.refund_tkyy, "field 'mRefundTkyy'", EditText.class);
    target.ren = Utils.findRequiredViewAsType(source, R.id.refund_ren, "field 'ren'", TextView.class);
    target.mRefundTkmoney = Utils.findRequiredViewAsType(source, R.id.refund_tkmoney, "field 'mRefundTkmoney'", EditText.class);
    target.mRefundYf = Utils.findRequiredViewAsType(source, R.id.refund_yf, "field 'mRefundYf'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refund_rec, "field 'recyclerView'", RecyclerView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.refund_radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRefundYyzt = Utils.findRequiredViewAsType(source, R.id.refund_yyzt, "field 'mRefundYyzt'", RadioButton.class);
    target.mRefundWsdh = Utils.findRequiredViewAsType(source, R.id.refund_wsdh, "field 'mRefundWsdh'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.refund_commit, "field 'mcommit' and method 'onClick'");
    target.mcommit = Utils.castView(view, R.id.refund_commit, "field 'mcommit'", TextView.class);
    view2131301671 = view;
    // ButterKnife's debouncing listener drops repeated clicks that land before the main thread's
    // next loop, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tkwl = Utils.findRequiredViewAsType(source, R.id.refund_tkwl, "field 'tkwl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefundGoodiv = null;
    target.mRefundGoodtitle = null;
    target.mRefundGoodattr = null;
    target.mRefundGoodprice = null;
    target.mRefundNumber = null;
    target.mRefundTkyy = null;
    target.ren = null;
    target.mRefundTkmoney = null;
    target.mRefundYf = null;
    target.recyclerView = null;
    target.mTitleName = null;
    target.mRadioGroup = null;
    target.mRefundYyzt = null;
    target.mRefundWsdh = null;
    target.mcommit = null;
    target.tkwl = null;

    // Removing the listener stops later clicks from reaching a target whose fields are now null.
    view2131301671.setOnClickListener(null);
    view2131301671 = null;
  }
}
