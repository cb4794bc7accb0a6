/*
 * Looks up the six row views of a discount message item by id, stores them in the holder's fields,
 * and clears them again on unbind. The constructor needs an inflated row that contains every id,
 * and unbind may be called only once per instance.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MessageDiscountView$ViewHolder_ViewBinding implements Unbinder {
  private MessageDiscountView.ViewHolder target;

  @UiThread
  public MessageDiscountView$ViewHolder_ViewBinding(MessageDiscountView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type, and the
    // error message names the field, so the layout and the holder must stay in step.
    target.type = Utils.findRequiredViewAsType(source, R.id.message_discount_type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_discount_time, "field 'time'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.message_discount_look, "field 'look'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.message_discount_content, "field 'content'", TextView.class);
    target.black = Utils.findRequiredViewAsType(source, R.id.message_discount_black, "field 'black'", RelativeLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.message_discount_pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDiscountView.ViewHolder target = this.target;
    // Because target was set to null by the first call, a second unbind throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.time = null;
    target.look = null;
    target.content = null;
    target.black = null;
    target.pic = null;
  }
}
