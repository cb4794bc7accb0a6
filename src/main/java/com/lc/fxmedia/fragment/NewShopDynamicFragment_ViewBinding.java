/*
 * Finds NewShopDynamicFragment's MyRecyclerview in the inflated layout and puts it in the
 * fragment's recyclerView field; unbind clears that field and may run only once per binding.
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
 * Binds the views of NewShopDynamicFragment's layout to its fields.
 */
public class NewShopDynamicFragment_ViewBinding implements Unbinder {
  private NewShopDynamicFragment target;

  @UiThread
  public NewShopDynamicFragment_ViewBinding(NewShopDynamicFragment target, View source) {
    this.target = target;

    // Throws if R.id.newShopDynimic is missing from source or is not a MyRecyclerview, and the
    // message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newShopDynimic, "field 'recyclerView'", MyRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShopDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
