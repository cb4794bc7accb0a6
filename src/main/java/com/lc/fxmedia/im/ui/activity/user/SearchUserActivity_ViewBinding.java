/*
 * Binds the search box and two LinearLayouts of SearchUserActivity and makes taps on tv_cancel
 * call its no-argument onViewClicked. tv_cancel has no field on the activity; the binding keeps it
 * only so unbind can remove the listener. unbind clears the three fields, then the listener, and
 * throws if it is called again.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of SearchUserActivity's layout to its fields and sends their taps to
 * onViewClicked.
 */
public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  /**
   * The only reference to the tv_cancel view; without it unbind could not detach the listener.
   */
  private View viewTvCancel;

  @UiThread
  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // Found as a plain View because only setOnClickListener is needed, so any view type is
    // accepted under tv_cancel.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, so onViewClicked cannot tell which view fired; only
        // tv_cancel is wired here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.ll = null;
    target.ll_empty = null;

    // Removing the listener drops its reference to the activity, which it captured when the
    // constructor ran.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
