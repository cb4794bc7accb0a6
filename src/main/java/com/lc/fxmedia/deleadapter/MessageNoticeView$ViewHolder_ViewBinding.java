/*
 * Copies the five views of one message-notice row into a MessageNoticeView.ViewHolder and clears
 * them again. The constructor looks up each view by id in the given source view. If a required
 * view is absent or of the wrong type, the failure message names the quoted field. unbind nulls
 * the same fields.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MessageNoticeView$ViewHolder_ViewBinding implements Unbinder {
  private MessageNoticeView.ViewHolder target;

  public MessageNoticeView$ViewHolder_ViewBinding(MessageNoticeView.ViewHolder target,
      View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.message_notice_type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_notice_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.message_notice_title, "field 'title'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.message_notice_pic, "field 'pic'", ImageView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.lly_root, "field 'viewRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageNoticeView.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.time = null;
    target.title = null;
    target.pic = null;
    target.viewRoot = null;
  }
}
