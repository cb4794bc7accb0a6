/*
 * Binds the fragment's wv_detail field to the R.id.wv_detail view in the inflated layout and
 * clears it again in unbind, following ButterKnife's Unbinder contract.
 */
package com.lc.fxmedia.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.ItemWebView;

public class GoodsConfigFragment_ViewBinding implements Unbinder {
  private GoodsConfigFragment target;

  public GoodsConfigFragment_ViewBinding(GoodsConfigFragment target, View source) {
    this.target = target;


    // Throws if the view is missing or is not an ItemWebView.
    target.wv_detail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wv_detail'", ItemWebView.class);
  }

  @Override
  public void unbind() {
    GoodsConfigFragment target = this.target;
    // Fails fast on a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.wv_detail = null;
  }
}
