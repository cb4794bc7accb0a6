/*
 * Connects CollageImageSuccessDialog to its layout. The two-argument constructor finds the
 * required view, casts it into the dialog's field and attaches a debouncing listener that forwards
 * to onClick. unbind clears the field and the listener and may run only once.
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
 * Binds the views of CollageImageSuccessDialog's layout to its fields and sends their taps to
 * onClick.
 */
public class CollageImageSuccessDialog_ViewBinding implements Unbinder {
  private CollageImageSuccessDialog target;

  /**
   * Kept so that unbind can still detach the listener after the dialog's own field is cleared.
   */
  private View viewCollageSuccessDialogWxhy;

  @UiThread
  public CollageImageSuccessDialog_ViewBinding(CollageImageSuccessDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageImageSuccessDialog_ViewBinding(final CollageImageSuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.collage_success_dialog_wxhy, "field 'mCollageSuccessDialogWxhy' and method 'onClick'");
    target.mCollageSuccessDialogWxhy = Utils.castView(view, R.id.collage_success_dialog_wxhy, "field 'mCollageSuccessDialogWxhy'", TextView.class);
    viewCollageSuccessDialogWxhy = view;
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
    CollageImageSuccessDialog target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollageSuccessDialogWxhy = null;

    // Removing the listener drops the anonymous listener's reference to the dialog.
    viewCollageSuccessDialogWxhy.setOnClickListener(null);
    viewCollageSuccessDialogWxhy = null;
  }
}
