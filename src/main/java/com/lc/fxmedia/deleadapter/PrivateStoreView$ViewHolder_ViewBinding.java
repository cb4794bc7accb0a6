/*
 * Connects the nine view fields of PrivateStoreView.ViewHolder to the views with matching ids
 * inside a row's root view, and later disconnects them. The constructor does every lookup at once
 * and keeps the holder, and unbind reverses the work by dropping that reference and nulling each
 * holder field.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.OrderCountDowmView;

public class PrivateStoreView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind; null afterwards marks the bindings as
   * already cleared.
   */
  private PrivateStoreView.ViewHolder target;

  public PrivateStoreView$ViewHolder_ViewBinding(PrivateStoreView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view is not
    // of the given class. The private_store_order_details row must therefore contain all nine ids
    // with these view types.
    target.mCountDown = Utils.findRequiredViewAsType(source, R.id.private_store_title_orderCountDown, "field 'mCountDown'", OrderCountDowmView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.private_store_title_bg, "field 'bg'", RelativeLayout.class);
    target.mDfk = Utils.findRequiredViewAsType(source, R.id.private_store_title_dfk, "field 'mDfk'", RelativeLayout.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.private_store_title_complete, "field 'complete'", RelativeLayout.class);
    target.thpz = Utils.findRequiredViewAsType(source, R.id.private_store_thpz, "field 'thpz'", RelativeLayout.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.private_store_title_iv, "field 'mIv'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.private_store_address, "field 'address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.private_store_name, "field 'name'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrivateStoreView.ViewHolder target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer refers to the row's views after unbinding.
    target.mCountDown = null;
    target.bg = null;
    target.mDfk = null;
    target.complete = null;
    target.thpz = null;
    target.mIv = null;
    target.address = null;
    target.name = null;
    target.ll_info = null;
  }
}
