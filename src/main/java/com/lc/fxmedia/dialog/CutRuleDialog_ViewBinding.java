/*
 * Wires CutRuleDialog to its layout. The constructor finds the required close view, casts it into
 * the dialog's field and forwards its taps to onClick. unbind clears the field and the listener,
 * and may run only once.
 */
package com.lc.fxmedia.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the close icon of the bargain rule dialog; tapping it calls onClick.
 */
public class CutRuleDialog_ViewBinding implements Unbinder {
  private CutRuleDialog target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View viewKjgzDelete;

  @UiThread
  public CutRuleDialog_ViewBinding(CutRuleDialog target) {
    // Binds against the window's decor view, so the dialog's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CutRuleDialog_ViewBinding(final CutRuleDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the field.
    view = Utils.findRequiredView(source, R.id.kjgz_delete, "field 'mKjgzDelete' and method 'onClick'");
    target.mKjgzDelete = Utils.castView(view, R.id.kjgz_delete, "field 'mKjgzDelete'", ImageView.class);
    viewKjgzDelete = view;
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
    CutRuleDialog target = this.target;
    // Unbinding twice throws here rather than continuing with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKjgzDelete = null;

    // Clearing the listener releases the listener's hold on the dialog.
    viewKjgzDelete.setOnClickListener(null);
    viewKjgzDelete = null;
  }
}
