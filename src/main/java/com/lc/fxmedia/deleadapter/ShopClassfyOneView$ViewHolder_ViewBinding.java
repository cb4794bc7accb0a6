/*
 * Looks up the RelativeLayout with id shop_clasfy_one_item in the row and stores it in
 * ShopClassfyOneView.ViewHolder.allGood, then nulls it on unbind. The lookup throws, naming the
 * field, if the id is missing.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopClassfyOneView$ViewHolder_ViewBinding implements Unbinder {
  private ShopClassfyOneView.ViewHolder target;

  @UiThread
  public ShopClassfyOneView$ViewHolder_ViewBinding(ShopClassfyOneView.ViewHolder target,
      View source) {
    this.target = target;

    target.allGood = Utils.findRequiredViewAsType(source, R.id.shop_clasfy_one_item, "field 'allGood'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassfyOneView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail the check above.
    this.target = null;

    target.allGood = null;
  }
}
