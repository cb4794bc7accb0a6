/*
 * Binds the recyclerView, zxzf and hdfk fields of ShopPayTypeView to the views with ids
 * pay_type_rec, pay_type_zxzf and pay_type_hdfk, and fails at construction if any is missing or of
 * another type. unbind nulls the three fields and may run once; a second call throws
 * IllegalStateException.
 */
package com.lc.fxmedia.recycler.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopPayTypeView_ViewBinding implements Unbinder {
  private ShopPayTypeView target;

  public ShopPayTypeView_ViewBinding(ShopPayTypeView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pay_type_rec, "field 'recyclerView'", RecyclerView.class);
    target.zxzf = Utils.findRequiredViewAsType(source, R.id.pay_type_zxzf, "field 'zxzf'", TextView.class);
    target.hdfk = Utils.findRequiredViewAsType(source, R.id.pay_type_hdfk, "field 'hdfk'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopPayTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.zxzf = null;
    target.hdfk = null;
  }
}
