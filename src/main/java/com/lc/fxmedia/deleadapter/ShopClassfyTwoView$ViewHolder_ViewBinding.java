/*
 * Looks up the two TextViews with ids classfy_child1 and classfy_child2 in the row and stores them
 * in ShopClassfyTwoView.ViewHolder.title1 and title2, then nulls both on unbind. Each lookup
 * throws, naming its field, if its id is missing.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopClassfyTwoView$ViewHolder_ViewBinding implements Unbinder {
  private ShopClassfyTwoView.ViewHolder target;

  @UiThread
  public ShopClassfyTwoView$ViewHolder_ViewBinding(ShopClassfyTwoView.ViewHolder target,
      View source) {
    this.target = target;

    target.title1 = Utils.findRequiredViewAsType(source, R.id.classfy_child1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.classfy_child2, "field 'title2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassfyTwoView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail the check above.
    this.target = null;

    target.title1 = null;
    target.title2 = null;
  }
}
