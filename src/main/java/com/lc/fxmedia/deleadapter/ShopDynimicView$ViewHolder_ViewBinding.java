/*
 * Wires a ShopDynimicView.ViewHolder to its row: the constructor looks up the time, title,
 * single-image and grid views by resource ID and assigns them to the holder's public fields, and
 * unbind nulls them again.
 */
package com.lc.fxmedia.deleadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopDynimicView$ViewHolder_ViewBinding implements Unbinder {
  private ShopDynimicView.ViewHolder target;

  public ShopDynimicView$ViewHolder_ViewBinding(ShopDynimicView.ViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.shop_dynic_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.shop_dynic_title, "field 'title'", TextView.class);
    target.single = Utils.findRequiredViewAsType(source, R.id.shop_dynic_single, "field 'single'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_dynic_rec, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopDynimicView.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.title = null;
    target.single = null;
    target.recyclerView = null;
  }
}
