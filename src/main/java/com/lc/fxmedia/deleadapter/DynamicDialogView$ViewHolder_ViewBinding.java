/*
 * Looks up a goods row holder's picture, title and price views by resource id on construction, and
 * nulls them in unbind. Unbind throws if it is called a second time.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class DynamicDialogView$ViewHolder_ViewBinding implements Unbinder {
  private DynamicDialogView.ViewHolder target;

  public DynamicDialogView$ViewHolder_ViewBinding(DynamicDialogView.ViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.dynamic_item_pic, "field 'logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dynamic_item_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.dynamic_item_price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicDialogView.ViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a repeated call fails here instead of
    // touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.title = null;
    target.price = null;
  }
}
