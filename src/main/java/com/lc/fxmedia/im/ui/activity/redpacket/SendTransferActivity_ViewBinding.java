/*
 * Connects the transfer screen's layout to SendTransferActivity: the constructor looks up each
 * required view by id, stores it in the activity's fields and routes send-button taps to
 * onViewClicked. unbind clears those fields and the listener, and may run only once.
 */
package com.lc.fxmedia.im.ui.activity.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SendTransferActivity_ViewBinding implements Unbinder {
  private SendTransferActivity target;

  private View sendBtnView;

  public SendTransferActivity_ViewBinding(SendTransferActivity target) {
    // The window's decor view serves as the root in which all the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public SendTransferActivity_ViewBinding(final SendTransferActivity target, View source) {
    this.target = target;

    View view;
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.transfer_avatar_img, "field 'avatarImg'", RoundedImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.transfer_username_tv, "field 'usernameTv'", TextView.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.transfer_price_et, "field 'priceEt'", EditText.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.transfer_message_et, "field 'messageEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_redpacket_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_redpacket_btn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    // A debouncing listener filters rapid repeat taps, so one quick double tap does not start two
    // transfer flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendTransferActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.usernameTv = null;
    target.priceEt = null;
    target.messageEt = null;
    target.sendBtn = null;

    // The listener is removed so the button no longer holds a reference back to the activity.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
