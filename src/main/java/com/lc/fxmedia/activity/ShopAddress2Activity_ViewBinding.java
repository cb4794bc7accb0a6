/*
 * Binds ShopAddress2Activity's province and city list views from a root view and clears them again
 * on unbind. The constructor fills the fields, so it must run after the layout is set. unbind
 * works only once, because it nulls target and a second call throws.
 */
package com.lc.fxmedia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

public class ShopAddress2Activity_ViewBinding implements Unbinder {
  private ShopAddress2Activity target;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole screen.
   */
  public ShopAddress2Activity_ViewBinding(ShopAddress2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopAddress2Activity_ViewBinding(ShopAddress2Activity target, View source) {
    this.target = target;

    target.recyclerviewProvice = Utils.findRequiredViewAsType(source, R.id.address_choose_privince, "field 'recyclerviewProvice'", MyRecyclerview.class);
    target.recyclerviewCity = Utils.findRequiredViewAsType(source, R.id.address_choose_city, "field 'recyclerviewCity'", MyRecyclerview.class);
  }

  @Override
  public void unbind() {
    ShopAddress2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewProvice = null;
    target.recyclerviewCity = null;
  }
}
