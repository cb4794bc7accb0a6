/*
 * Looks up each view id the activity declares with @BindView and assigns it to the matching
 * activity field, with ImageView or TextView type checks where the field has that type. unbind
 * sets those fields back to null and releases the target.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LifeHomePackageDetailActivity_ViewBinding implements Unbinder {

  private LifeHomePackageDetailActivity target;

  /**
   * Resolves the views from the activity window's decor view.
   */
  public LifeHomePackageDetailActivity_ViewBinding(LifeHomePackageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifeHomePackageDetailActivity_ViewBinding(LifeHomePackageDetailActivity target,
      View source) {
    this.target = target;
    target.mTitleBack = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleBack'");
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
    target.mTagTop = Utils.findRequiredViewAsType(source, R.id.tag_top, "field 'mTagTop'", TextView.class);
    target.mTagNext = Utils.findRequiredViewAsType(source, R.id.tag_next_price, "field 'mTagNext'", TextView.class);
    target.mRebateDesc = Utils.findRequiredViewAsType(source, R.id.rebate_desc, "field 'mRebateDesc'", TextView.class);
    target.mBtnRebate = Utils.findRequiredView(source, R.id.btn_rebate, "field 'mBtnRebate'");
    target.mBtnBuy = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy'");
    target.mTipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'mTipText'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeHomePackageDetailActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mProductImg = null;
    target.mProductName = null;
    target.mProductPrice = null;
    target.mTagTop = null;
    target.mTagNext = null;
    target.mRebateDesc = null;
    target.mBtnRebate = null;
    target.mBtnBuy = null;
    target.mTipText = null;
  }
}
