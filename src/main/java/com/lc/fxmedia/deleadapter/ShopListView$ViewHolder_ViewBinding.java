/*
 * Binds a ShopListView.ViewHolder to its row: the constructor resolves twelve views by resource ID
 * into the holder's package-private fields, and unbind clears the same twelve fields.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopListView$ViewHolder_ViewBinding implements Unbinder {
  private ShopListView.ViewHolder target;

  public ShopListView$ViewHolder_ViewBinding(ShopListView.ViewHolder target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.shop_search_pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.shop_search_name, "field 'name'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.shop_search_attention, "field 'attention'", TextView.class);
    // The names cross over: field goshop is the TextView shop_search_goshop1 and field goshop1 is
    // the LinearLayout shop_search_goshop; ShopListView styles the first and puts the store click
    // on the second.
    target.goshop = Utils.findRequiredViewAsType(source, R.id.shop_search_goshop1, "field 'goshop'", TextView.class);
    target.goshop1 = Utils.findRequiredViewAsType(source, R.id.shop_search_goshop, "field 'goshop1'", LinearLayout.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.shop_search_distance, "field 'distance'", TextView.class);
    target.goods = Utils.findRequiredViewAsType(source, R.id.shop_search_goods, "field 'goods'", RelativeLayout.class);
    // shop1 to shop3 are the three goods slots; ShopListView reaches their image and price by
    // child index, so only the slot containers are bound here.
    target.shop1 = Utils.findRequiredViewAsType(source, R.id.shop_search_good1, "field 'shop1'", RelativeLayout.class);
    target.shop2 = Utils.findRequiredViewAsType(source, R.id.shop_search_good2, "field 'shop2'", RelativeLayout.class);
    target.shop3 = Utils.findRequiredViewAsType(source, R.id.shop_search_good3, "field 'shop3'", RelativeLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.shop_search_navigation, "field 'navigation'", RelativeLayout.class);
    // iv_shop_type shows the store-type badge that ShopListView picks from the item's type code.
    target.iv_shop_type = Utils.findRequiredViewAsType(source, R.id.iv_shop_type, "field 'iv_shop_type'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopListView.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.attention = null;
    target.goshop = null;
    target.goshop1 = null;
    target.distance = null;
    target.goods = null;
    target.shop1 = null;
    target.shop2 = null;
    target.shop3 = null;
    target.navigation = null;
    target.iv_shop_type = null;
  }
}
