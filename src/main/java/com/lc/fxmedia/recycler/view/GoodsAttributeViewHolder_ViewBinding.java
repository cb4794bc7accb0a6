/*
 * Attaches the title and attribute views of a GoodsAttributeViewHolder into its fields and clears
 * them on unbind. Because the target is dropped before the fields are cleared, only the first
 * unbind succeeds.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.GoodAttributeView;

public class GoodsAttributeViewHolder_ViewBinding implements Unbinder {
  private GoodsAttributeViewHolder target;

  public GoodsAttributeViewHolder_ViewBinding(GoodsAttributeViewHolder target, View source) {
    this.target = target;

    // These ids are the same ones GoodAttributeViewHolder_ViewBinding uses, since both holders
    // inflate item_good_attribute.
    target.title = Utils.findRequiredViewAsType(source, R.id.good_attribute_title, "field 'title'", TextView.class);
    target.goodAttributeView = Utils.findRequiredViewAsType(source, R.id.good_attribute_attribute_view, "field 'goodAttributeView'", GoodAttributeView.class);
  }

  @Override
  public void unbind() {
    GoodsAttributeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goodAttributeView = null;
  }
}
