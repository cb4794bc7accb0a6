/*
 * Looks up the nested RecyclerView of a ShopDynimicTwoAdapter row and stores it in the holder,
 * then clears it on unbind. The lookup fails if the view is missing or is not a RecyclerView, and
 * a second unbind throws.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopDynimicTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDynimicTwoAdapter.ViewHolder target;

  public ShopDynimicTwoAdapter$ViewHolder_ViewBinding(ShopDynimicTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynic_two_rec, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDynimicTwoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
