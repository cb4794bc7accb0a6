/*
 * Finds NewShopNewFragment's MyRecyclerview when the view is bound and clears it on unbind, which
 * can be called once per binding.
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
 * Binds the new-goods list from the fragment view.
 */
public class NewShopNewFragment_ViewBinding implements Unbinder {
  private NewShopNewFragment target;

  @UiThread
  public NewShopNewFragment_ViewBinding(NewShopNewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newShopNew, "field 'recyclerView'", MyRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShopNewFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
