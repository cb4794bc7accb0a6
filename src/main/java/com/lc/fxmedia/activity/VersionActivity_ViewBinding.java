/*
 * Binds VersionActivity's version text view and routes clicks on its function, version and
 * feedback rows to the activity's onClick. It keeps those three views so unbind can detach their
 * listeners again.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  private View functionView;
  private View versionView;
  private View feedbackView;

  /**
   * Defaults to the window's decor view as the search root.
   */
  public VersionActivity_ViewBinding(VersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // These rows are looked up only to attach a click listener, so no field on the activity holds
    // them; a missing id throws here.
    view = Utils.findRequiredView(source, R.id.rl_function, "method 'onClick'");
    functionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VersionActivity target = this.target;
    // Calling unbind twice throws here instead of reaching the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Removing each listener drops the view's reference to the listener, which itself refers to
    // the activity.
    functionView.setOnClickListener(null);
    functionView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
