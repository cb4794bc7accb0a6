/*
 * Attaches the two views of a GoodAttributeViewHolder from the item_good_attribute layout into its
 * fields, and detaches them on unbind. A second unbind throws, because the target is cleared
 * before the fields.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.GoodAttributeView;

public class GoodAttributeViewHolder_ViewBinding implements Unbinder {
  private GoodAttributeViewHolder target;

  public GoodAttributeViewHolder_ViewBinding(GoodAttributeViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has the
    // wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.good_attribute_title, "field 'title'", TextView.class);
    target.goodAttributeView = Utils.findRequiredViewAsType(source, R.id.good_attribute_attribute_view, "field 'goodAttributeView'", GoodAttributeView.class);
  }

  @Override
  public void unbind() {
    GoodAttributeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goodAttributeView = null;
  }
}
