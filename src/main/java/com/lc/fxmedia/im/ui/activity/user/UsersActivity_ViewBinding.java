/*
 * Connects UsersActivity to its layout. The constructor puts the list view into the activity's
 * recyclerview field and sends taps on the log-out view to onClick, and unbind later clears both.
 * The binding keeps the activity and the tapped view so that unbind can detach them, and unbind
 * may run only once.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the user list; the log-out text calls onClick.
 */
public class UsersActivity_ViewBinding implements Unbinder {
  private UsersActivity target;

  private View viewTvLogout;

  @UiThread
  public UsersActivity_ViewBinding(UsersActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the activity's
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsersActivity_ViewBinding(final UsersActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    viewTvLogout = view;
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
    UsersActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    // Removing the listener drops the anonymous listener that holds the activity.
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
