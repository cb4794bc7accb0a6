/*
 * Binds DynamicGoodsDialog's list view and its container to fields and clears both in unbind(); no
 * click listeners are involved.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

public class DynamicGoodsDialog_ViewBinding implements Unbinder {
  private DynamicGoodsDialog target;

  /**
   * Searches the decor view, so the dialog must call setContentView before binding, as its
   * constructor does.
   */
  public DynamicGoodsDialog_ViewBinding(DynamicGoodsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicGoodsDialog_ViewBinding(DynamicGoodsDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_good_rec, "field 'recyclerView'", MyRecyclerview.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.dynamic_good_bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicGoodsDialog target = this.target;
    // The first call clears target, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bg = null;
  }
}
