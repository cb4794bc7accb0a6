/*
 * Ties ChatHistorySearchActivity to its layout. The one-argument constructor binds against the
 * window's decor view, and the two-argument one fills ll, tvCancel and et and sends cancel taps to
 * onClick. unbind clears those fields, removes the click listener and may run only once.
 */
package com.lc.fxmedia.im.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the search bar (box and cancel text); a tap on cancel goes to onClick.
 */
public class ChatHistorySearchActivity_ViewBinding implements Unbinder {
  private ChatHistorySearchActivity target;

  /**
   * Kept so that unbind can still detach the listener after the activity's own field has been
   * cleared.
   */
  private View viewTvCancel;

  @UiThread
  public ChatHistorySearchActivity_ViewBinding(ChatHistorySearchActivity target) {
    // Uses the decor view as the root, so it must run after the layout has been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatHistorySearchActivity_ViewBinding(final ChatHistorySearchActivity target, View source) {
    this.target = target;

    View view;
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The message names both the field and the method, since a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatHistorySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tvCancel = null;
    target.et = null;

    // Removing the listener drops its reference to the activity.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
