/*
 * Fills InstructionsOrderActivity's title, list and refresh container from its layout; nothing
 * here sets a listener, so unbind only has to null the three fields.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the title and the refreshable order list.
 */
public class InstructionsOrderActivity_ViewBinding implements Unbinder {
  private InstructionsOrderActivity target;

  /**
   * Must be created after the activity's content view is set, since the lookups search the
   * window's decor view and throw on a missing id.
   */
  @UiThread
  public InstructionsOrderActivity_ViewBinding(InstructionsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionsOrderActivity_ViewBinding(InstructionsOrderActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MyRecyclerview.class);
    // The view must be the scwang SmartRefreshLayout class or a subclass, otherwise the cast
    // throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    InstructionsOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
