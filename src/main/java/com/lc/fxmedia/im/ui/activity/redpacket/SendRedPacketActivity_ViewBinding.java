/*
 * Binds SendRedPacketActivity's amount field, title field and send button to their layout views
 * and routes send-button clicks to onViewClicked; unbind clears those references and the listener
 * again.
 */
package com.lc.fxmedia.im.ui.activity.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class SendRedPacketActivity_ViewBinding implements Unbinder {
  private SendRedPacketActivity target;

  private View sendBtnView;

  public SendRedPacketActivity_ViewBinding(SendRedPacketActivity target) {
    // Looks the views up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SendRedPacketActivity_ViewBinding(final SendRedPacketActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here with an error that names the field.
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.send_redpacket_price_et, "field 'priceEt'", EditText.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.send_redpacket_title_et, "field 'titleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_redpacket_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_redpacket_btn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    // Debouncing ignores clicks that arrive before the main thread re-enables the listener, so a
    // fast double tap starts only one security check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendRedPacketActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceEt = null;
    target.titleEt = null;
    target.sendBtn = null;

    // Removing the listener drops its reference to the activity.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
