/*
 * Finds the attribute-choice row layout by id in the item view and stores it in the holder; unbind
 * nulls the target and then the field.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class GoodAttrView$ViewHolder_ViewBinding implements Unbinder {
  private GoodAttrView.ViewHolder target;

  public GoodAttrView$ViewHolder_ViewBinding(GoodAttrView.ViewHolder target, View source) {
    this.target = target;

    target.mGoodAttrChooseItem = Utils.findRequiredViewAsType(source, R.id.good_attr_choose_item, "field 'mGoodAttrChooseItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodAttrView.ViewHolder target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodAttrChooseItem = null;
  }
}
