/*
 * Finds the TextView of a LogisticsLetterAdapter.ViewHolder and assigns it to the holder. Unbind
 * nulls it and throws IllegalStateException if called twice.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LogisticsLetterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsLetterAdapter.ViewHolder target;

  @UiThread
  public LogisticsLetterAdapter$ViewHolder_ViewBinding(LogisticsLetterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if logistics_letter is missing from the layout or is not a TextView.
    target.mLogisticsLetter = Utils.findRequiredViewAsType(source, R.id.logistics_letter, "field 'mLogisticsLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsLetterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogisticsLetter = null;
  }
}
