/*
 * Binds the six views of a CutShopView goods row to the holder's fields and releases them on
 * unbind. Each id is looked up in the inflated row and cast to ImageView or TextView. A missing id
 * or a wrong type stops construction with the field's name in the message. unbind nulls the same
 * six fields and may run only once, because the cleared target makes a second call throw.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CutShopView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private CutShopView.ViewHolder target;

  @UiThread
  public CutShopView$ViewHolder_ViewBinding(CutShopView.ViewHolder target, View source) {
    this.target = target;

    target.mCutGoodlistGoodiv = Utils.findRequiredViewAsType(source, R.id.cut_goodlist_goodiv, "field 'mCutGoodlistGoodiv'", ImageView.class);
    target.mCutGoodlistDjprice = Utils.findRequiredViewAsType(source, R.id.cut_goodlist_djprice, "field 'mCutGoodlistDjprice'", TextView.class);
    target.mCutGoodlistYjprice = Utils.findRequiredViewAsType(source, R.id.cut_goodlist_yjprice, "field 'mCutGoodlistYjprice'", TextView.class);
    target.mCutGoodlistLjkj = Utils.findRequiredViewAsType(source, R.id.cut_goodlist_ljkj, "field 'mCutGoodlistLjkj'", TextView.class);
    target.mCutGooddes = Utils.findRequiredViewAsType(source, R.id.cut_goodlist_gooddes, "field 'mCutGooddes'", TextView.class);
    target.mCutGoodTime = Utils.findRequiredViewAsType(source, R.id.cut_goodlist_time, "field 'mCutGoodTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutShopView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCutGoodlistGoodiv = null;
    target.mCutGoodlistDjprice = null;
    target.mCutGoodlistYjprice = null;
    target.mCutGoodlistLjkj = null;
    target.mCutGooddes = null;
    target.mCutGoodTime = null;
  }
}
