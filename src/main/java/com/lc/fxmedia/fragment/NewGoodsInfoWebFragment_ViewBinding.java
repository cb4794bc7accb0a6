/*
 * Sets NewGoodsInfoWebFragment's public wv_detail to the required WebView with id new_wv_detail,
 * throwing if it is missing or of another type. unbind nulls the field once and throws
 * IllegalStateException if it is called again.
 */
package com.lc.fxmedia.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class NewGoodsInfoWebFragment_ViewBinding implements Unbinder {
  private NewGoodsInfoWebFragment target;

  @UiThread
  public NewGoodsInfoWebFragment_ViewBinding(NewGoodsInfoWebFragment target, View source) {
    this.target = target;

    target.wv_detail = Utils.findRequiredViewAsType(source, R.id.new_wv_detail, "field 'wv_detail'", WebView.class);
  }

  @Override
  public void unbind() {
    NewGoodsInfoWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_detail = null;
  }
}
