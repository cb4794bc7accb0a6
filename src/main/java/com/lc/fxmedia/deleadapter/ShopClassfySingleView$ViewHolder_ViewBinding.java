/*
 * Looks up the RelativeLayout with id shop_clasfy_one_rl, the same id ShopAllGoodView's row uses,
 * and stores it in ShopClassfySingleView.ViewHolder.all, then nulls it on unbind. The lookup
 * throws if the id is missing.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopClassfySingleView$ViewHolder_ViewBinding implements Unbinder {
  private ShopClassfySingleView.ViewHolder target;

  @UiThread
  public ShopClassfySingleView$ViewHolder_ViewBinding(ShopClassfySingleView.ViewHolder target,
      View source) {
    this.target = target;

    target.all = Utils.findRequiredViewAsType(source, R.id.shop_clasfy_one_rl, "field 'all'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassfySingleView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail the check above.
    this.target = null;

    target.all = null;
  }
}
