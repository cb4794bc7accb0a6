/*
 * Looks up the four views of a MultipleShopViewHolder row by id and assigns them to its fields,
 * then nulls them on unbind.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MultipleShopViewHolder_ViewBinding implements Unbinder {
  private MultipleShopViewHolder target;

  public MultipleShopViewHolder_ViewBinding(MultipleShopViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or holds another view type, so the
    // layout must contain all four ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.multiple_shop_title, "field 'name'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.multiple_shop_iv, "field 'pic'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.multiple_shop_itme, "field 'bg'", RelativeLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.multiple_shop_number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleShopViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.pic = null;
    target.bg = null;
    target.number = null;
  }
}
