/*
 * Connects GroupClearDialog to its layout. The constructor fills the dialog's tv field and sends
 * taps on the tv_known view to onViewClicked, keeping that view so unbind can detach it. unbind
 * clears the field and the listener and may run only once.
 */
package com.lc.fxmedia.im.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the notice text; the "知道了" text calls onViewClicked. It takes effect once the dialog calls
 * ButterKnife.bind(this) after setContentView (BaseDialog binds its window, not the dialog).
 */
public class GroupClearDialog_ViewBinding implements Unbinder {
  private GroupClearDialog target;

  private View viewTvKnown;

  @UiThread
  public GroupClearDialog_ViewBinding(GroupClearDialog target) {
    // Lookups start at the window's decor view, so the dialog's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupClearDialog_ViewBinding(final GroupClearDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws here instead of leaving the field null.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_known, "method 'onViewClicked'");
    viewTvKnown = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupClearDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;

    // Clearing the listener releases the anonymous listener that holds the dialog.
    viewTvKnown.setOnClickListener(null);
    viewTvKnown = null;
  }
}
