/*
 * Looks up the three text views of a LogisticsBottomView.ViewHolder inside its item view and
 * stores them in the holder's fields, then clears them again on unbind. Each binding instance
 * serves one holder and can be unbound only once.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LogisticsBottomView$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsBottomView.ViewHolder target;

  @UiThread
  public LogisticsBottomView$ViewHolder_ViewBinding(LogisticsBottomView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is missing from the
    // layout or the view there is not a TextView.
    target.day = Utils.findRequiredViewAsType(source, R.id.loginstic_bottom_day, "field 'day'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.loginstic_bottom_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.loginstic_bottom_context, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsBottomView.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.time = null;
    target.content = null;
  }
}
