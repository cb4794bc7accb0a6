/*
 * Binds the six views of a BusinessGoodsItemAdapter goods cell by id from the cell view: the
 * clickable layout, the rounded image, name, price, original price and rebate text. Unbind
 * releases them all.
 */
package com.lc.fxmedia.deleadapter.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BusinessGoodsItemAdapter$HomeBannerViewHolder_ViewBinding implements Unbinder {
  private BusinessGoodsItemAdapter.HomeBannerViewHolder target;

  public BusinessGoodsItemAdapter$HomeBannerViewHolder_ViewBinding(
      BusinessGoodsItemAdapter.HomeBannerViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and the first id that is missing from
    // business_goods_item_layout, or has the wrong view type, throws. A bad layout therefore fails
    // when the holder is created, not later when it is bound.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_business_goods_layout, "field 'itemLayout'", LinearLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.item_business_goods_img, "field 'goodsImg'", RoundedImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.item_business_goods_title_tv, "field 'goodsNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_business_goods_price_tv, "field 'priceTv'", TextView.class);
    target.marketPriceTv = Utils.findRequiredViewAsType(source, R.id.item_business_goods_market_price_tv, "field 'marketPriceTv'", TextView.class);
    target.tv_fanli_first = Utils.findRequiredViewAsType(source, R.id.tv_fanli_first, "field 'tv_fanli_first'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessGoodsItemAdapter.HomeBannerViewHolder target = this.target;
    // target is nulled before the fields are cleared, so the binding keeps no reference to the
    // holder, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.goodsImg = null;
    target.goodsNameTv = null;
    target.priceTv = null;
    target.marketPriceTv = null;
    target.tv_fanli_first = null;
  }
}
