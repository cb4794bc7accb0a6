/*
 * Wires the seven child views of a red pocket row into the fields of RedPocketView.ViewHolder, and
 * clears them again on unbind. The constructor looks up each view by id in the row's root view.
 * Unbind drops the target and nulls every field, and it may run only once per binding.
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
import com.lc.fxmedia.view.CheckView;

public class RedPocketView$ViewHolder_ViewBinding implements Unbinder {
  private RedPocketView.ViewHolder target;

  @UiThread
  public RedPocketView$ViewHolder_ViewBinding(RedPocketView.ViewHolder target, View source) {
    // The holder is kept here so that unbind can later reach the same fields.
    this.target = target;

    // checkLayout stays a plain View, while the other lookups also check the view's class. Each
    // lookup throws if the id is missing, and the quoted field name appears in that error.
    target.checkLayout = Utils.findRequiredView(source, R.id.redpocket_item_layout, "field 'checkLayout'");
    target.check = Utils.findRequiredViewAsType(source, R.id.redpocket_item_check, "field 'check'", CheckView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.redpocket_item_pic, "field 'pic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.redpocket_item_title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.redpocket_item_status_tv, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.redpocket_item_time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.redpocket_item_money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPocketView.ViewHolder target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.checkLayout = null;
    target.check = null;
    target.pic = null;
    target.title = null;
    target.type = null;
    target.time = null;
    target.money = null;
  }
}
