/*
 * Sets the fragment's wv_detail to the WebView with id new_wv_detail in the given root, failing if
 * that view is missing or of another type. unbind clears the field once, and a second call throws
 * IllegalStateException.
 */
package com.lc.fxmedia.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class NewGoodsConfigFragment_ViewBinding implements Unbinder {
  private NewGoodsConfigFragment target;

  @UiThread
  public NewGoodsConfigFragment_ViewBinding(NewGoodsConfigFragment target, View source) {
    this.target = target;

    target.wv_detail = Utils.findRequiredViewAsType(source, R.id.new_wv_detail, "field 'wv_detail'", WebView.class);
  }

  @Override
  public void unbind() {
    NewGoodsConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_detail = null;
  }
}
