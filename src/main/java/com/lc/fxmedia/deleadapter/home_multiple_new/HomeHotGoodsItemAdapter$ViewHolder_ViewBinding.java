/*
 * Copies the five views of a hot-goods item into the holder fields, looking each up by resource
 * id: image, title, price, original price and rebate text. Each lookup throws if the id is missing
 * or the class is wrong, naming the field in the message. unbind nulls target before clearing the
 * fields, so calling it twice throws IllegalStateException.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeHotGoodsItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeHotGoodsItemAdapter.ViewHolder target;

  public HomeHotGoodsItemAdapter$ViewHolder_ViewBinding(HomeHotGoodsItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.limit_goods_img, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.limit_goods_title_tv, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tv_fanli_second = Utils.findRequiredViewAsType(source, R.id.tv_fanli_second, "field 'tv_fanli_second'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeHotGoodsItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tv_fanli_second = null;
  }
}
