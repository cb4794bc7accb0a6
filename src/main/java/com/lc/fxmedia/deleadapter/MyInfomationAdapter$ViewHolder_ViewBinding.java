/*
 * Fills the eleven view fields of one MyInfomationAdapter row holder from its inflated layout, and
 * releases them again later. The constructor looks up each view by id and casts it to the field's
 * type. unbind nulls the same fields after marking the binding as cleared, so each binding can be
 * unbound only once.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MyInfomationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyInfomationAdapter.ViewHolder target;

  public MyInfomationAdapter$ViewHolder_ViewBinding(MyInfomationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is absent from the inflated layout or the view has a different class,
    // findRequiredViewAsType throws an exception that names the field, so the layout must contain
    // every one of these ids.
    target.mMyItemLogin = Utils.findRequiredViewAsType(source, R.id.my_item_login, "field 'mMyItemLogin'", TextView.class);
    target.mMyItemMyavater = Utils.findRequiredViewAsType(source, R.id.my_item_myavater, "field 'mMyItemMyavater'", ImageView.class);
    target.mMyItemPhone = Utils.findRequiredViewAsType(source, R.id.my_item_phone, "field 'mMyItemPhone'", TextView.class);
    target.mMyItemHydj = Utils.findRequiredViewAsType(source, R.id.my_item_hydj, "field 'mMyItemHydj'", ImageView.class);
    target.mMyItemHym = Utils.findRequiredViewAsType(source, R.id.my_item_hym, "field 'mMyItemHym'", ImageView.class);
    target.mMyItembgb = Utils.findRequiredViewAsType(source, R.id.my_item_bgb, "field 'mMyItembgb'", ImageView.class);
    target.mMyItemtran = Utils.findRequiredViewAsType(source, R.id.my_item_tran, "field 'mMyItemtran'", ImageView.class);
    target.mMyItemTcsd = Utils.findRequiredViewAsType(source, R.id.my_item_tcsd, "field 'mMyItemTcsd'", LinearLayout.class);
    target.mMyItemMdzt = Utils.findRequiredViewAsType(source, R.id.my_item_mdzt, "field 'mMyItemMdzt'", LinearLayout.class);
    target.mMyItemKdyj = Utils.findRequiredViewAsType(source, R.id.my_item_kdyj, "field 'mMyItemKdyj'", LinearLayout.class);
    target.mMyItemYsdd = Utils.findRequiredViewAsType(source, R.id.my_item_ysdd, "field 'mMyItemYsdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyInfomationAdapter.ViewHolder target = this.target;
    // The target is copied to a local and the field is cleared before any view is nulled, so a
    // repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyItemLogin = null;
    target.mMyItemMyavater = null;
    target.mMyItemPhone = null;
    target.mMyItemHydj = null;
    target.mMyItemHym = null;
    target.mMyItembgb = null;
    target.mMyItemtran = null;
    target.mMyItemTcsd = null;
    target.mMyItemMdzt = null;
    target.mMyItemKdyj = null;
    target.mMyItemYsdd = null;
  }
}
