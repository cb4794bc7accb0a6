/*
 * Assigns jazzy_pager and help_btn under the source view to GuideActivity's fields, and sends
 * debounced clicks on help_btn to onViewClicked. unbind nulls both fields, removes the click
 * listener and throws if it is called twice.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.viewpager.JazzyViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View helpBtnView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.jazzyPager = Utils.findRequiredViewAsType(source, R.id.jazzy_pager, "field 'jazzyPager'", JazzyViewPager.class);
    // The button is looked up once, cast into the field, and the same view is kept in helpBtnView
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.help_btn, "field 'helpBtn' and method 'onViewClicked'");
    target.helpBtn = Utils.castView(view, R.id.help_btn, "field 'helpBtn'", TextView.class);
    helpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jazzyPager = null;
    target.helpBtn = null;

    // Detaching the listener drops the view's reference to the anonymous listener that holds the
    // activity.
    helpBtnView.setOnClickListener(null);
    helpBtnView = null;
  }
}
