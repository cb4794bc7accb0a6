/*
 * Looks up the six row views of a logistics message item by id, including the root layout that
 * receives long presses, and assigns them to the holder; unbind clears them again. Every id must
 * exist in the inflated row, and unbind may run only once per instance.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MessageLogisticsView$ViewHolder_ViewBinding implements Unbinder {
  private MessageLogisticsView.ViewHolder target;

  @UiThread
  public MessageLogisticsView$ViewHolder_ViewBinding(MessageLogisticsView.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails right here, and the error message quotes the
    // field name.
    target.type = Utils.findRequiredViewAsType(source, R.id.message_logistics_type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_logistics_time, "field 'time'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.message_logistics_des, "field 'des'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.message_logistics_number, "field 'number'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.message_logistics_pic, "field 'pic'", ImageView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.lly_root, "field 'viewRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLogisticsView.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.time = null;
    target.des = null;
    target.number = null;
    target.pic = null;
    target.viewRoot = null;
  }
}
