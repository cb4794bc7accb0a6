/*
 * Wires ExchangeSuccessDialog to its layout. The constructor finds the required share view, stores
 * it in the dialog's field and attaches a debouncing listener that calls onClick. unbind undoes
 * both steps, once only.
 */
package com.lc.fxmedia.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the share text; tapping it calls onClick, which shares and closes.
 */
public class ExchangeSuccessDialog_ViewBinding implements Unbinder {
  private ExchangeSuccessDialog target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewShare;

  @UiThread
  public ExchangeSuccessDialog_ViewBinding(ExchangeSuccessDialog target) {
    // Uses the decor view as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeSuccessDialog_ViewBinding(final ExchangeSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.share is missing from the layout.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    // castView throws if the view found is not a TextView.
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    viewShare = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeSuccessDialog target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share = null;

    // Detaching the listener ends its reference to the dialog.
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
