/*
 * Gives NewShopHomeFragment its recyclerView from the layout passed in, and takes it away again on
 * unbind; one binding serves one view.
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
 * Binds the shop home list from the fragment view.
 */
public class NewShopHomeFragment_ViewBinding implements Unbinder {
  private NewShopHomeFragment target;

  @UiThread
  public NewShopHomeFragment_ViewBinding(NewShopHomeFragment target, View source) {
    this.target = target;

    // A missing view, or a view of another type, fails here with the field name rather than later
    // as a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newShopHome, "field 'recyclerView'", MyRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShopHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
