/*
 * Binds SetExtraActivity's tv_right and et_extra and makes taps on tv_right call the no-argument
 * onViewClicked. tv_right is both a field and the tap target, so unbind detaches its listener
 * through viewTvRight after the field is already null.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of SetExtraActivity's layout to its fields and sends their taps to
 * onViewClicked.
 */
public class SetExtraActivity_ViewBinding implements Unbinder {
  private SetExtraActivity target;

  private View viewTvRight;

  @UiThread
  public SetExtraActivity_ViewBinding(SetExtraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetExtraActivity_ViewBinding(final SetExtraActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same instance can be cast for the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, so onViewClicked gets no argument and cannot see which view
        // fired.
        target.onViewClicked();
      }
    });
    target.etExtra = Utils.findRequiredViewAsType(source, R.id.et_extra, "field 'etExtra'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetExtraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etExtra = null;

    // Without this the view would keep a listener that still reaches the activity through the
    // captured target.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
