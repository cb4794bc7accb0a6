/*
 * Links NewShopAllGoodFragment to its list view. The constructor looks up the MyRecyclerview in
 * the inflated layout and stores it in the fragment's recyclerView field, and unbind sets that
 * field back to null.
 */
package com.lc.fxmedia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

/**
 * Binds the views of NewShopAllGoodFragment's layout to its fields.
 */
public class NewShopAllGoodFragment_ViewBinding implements Unbinder {
  private NewShopAllGoodFragment target;

  @UiThread
  public NewShopAllGoodFragment_ViewBinding(NewShopAllGoodFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newShopAllGood, "field 'recyclerView'", MyRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShopAllGoodFragment target = this.target;
    // Because target is cleared before the field, a second unbind throws here instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
