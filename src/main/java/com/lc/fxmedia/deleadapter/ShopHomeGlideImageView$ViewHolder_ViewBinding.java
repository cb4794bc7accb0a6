/*
 * Binds a ShopHomeGlideImageView.ViewHolder to its row: the constructor finds two image views, two
 * title and price text pairs and the two LinearLayout containers by resource ID, and unbind clears
 * them.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopHomeGlideImageView$ViewHolder_ViewBinding implements Unbinder {
  private ShopHomeGlideImageView.ViewHolder target;

  public ShopHomeGlideImageView$ViewHolder_ViewBinding(ShopHomeGlideImageView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the message and checks the view class, so a layout lacking
    // one of these IDs or using another widget class fails here when the holder is created, not
    // later at bind time.
    target.img_first = Utils.findRequiredViewAsType(source, R.id.img_first, "field 'img_first'", ImageView.class);
    target.img_second = Utils.findRequiredViewAsType(source, R.id.img_second, "field 'img_second'", ImageView.class);
    target.tv_first_title = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'tv_first_title'", TextView.class);
    target.tv_first_price = Utils.findRequiredViewAsType(source, R.id.tv_first_price, "field 'tv_first_price'", TextView.class);
    target.tv_second_title = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tv_second_title'", TextView.class);
    target.tv_second_price = Utils.findRequiredViewAsType(source, R.id.tv_second_price, "field 'tv_second_price'", TextView.class);
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    target.ll_second = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'll_second'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopHomeGlideImageView.ViewHolder target = this.target;
    // Only the first call to unbind succeeds; the target reference is dropped before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_first = null;
    target.img_second = null;
    target.tv_first_title = null;
    target.tv_first_price = null;
    target.tv_second_title = null;
    target.tv_second_price = null;
    target.ll_first = null;
    target.ll_second = null;
  }
}
