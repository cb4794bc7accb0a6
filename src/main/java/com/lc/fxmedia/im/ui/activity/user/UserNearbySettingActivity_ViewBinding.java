/*
 * Wires UserNearbySettingActivity to its layout. It looks up each required view under a root view,
 * stores the check boxes and the clear-exit layout in the activity's fields, and sends clicks from
 * all five controls to onViewClicked through debouncing listeners. It keeps its own reference to
 * each clickable view so unbind can detach the listeners later. unbind may run once: it clears the
 * activity's fields and listeners, and a second call throws.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class UserNearbySettingActivity_ViewBinding implements Unbinder {
  private UserNearbySettingActivity target;

  private View cbShowAllView;

  private View cbShowMaleView;

  private View cbShowFemaleView;

  private View clearExitView;

  private View cbShowNearbyView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window
   * content.
   */
  public UserNearbySettingActivity_ViewBinding(UserNearbySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserNearbySettingActivity_ViewBinding(final UserNearbySettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from this text;
    // castView then fails the same way if the view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_show_all, "field 'cbShowAll' and method 'onViewClicked'");
    target.cbShowAll = Utils.castView(view, R.id.cb_show_all, "field 'cbShowAll'", CheckBox.class);
    cbShowAllView = view;
    // The debouncing listener drops extra clicks that come in quick succession before passing one
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_show_male, "field 'cbShowMale' and method 'onViewClicked'");
    target.cbShowMale = Utils.castView(view, R.id.cb_show_male, "field 'cbShowMale'", CheckBox.class);
    cbShowMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_show_female, "field 'cbShowFemale' and method 'onViewClicked'");
    target.cbShowFemale = Utils.castView(view, R.id.cb_show_female, "field 'cbShowFemale'", CheckBox.class);
    cbShowFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_exit, "field 'clearExit' and method 'onViewClicked'");
    target.clearExit = Utils.castView(view, R.id.clear_exit, "field 'clearExit'", RelativeLayout.class);
    clearExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_show_nearby has no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.cb_show_nearby, "method 'onViewClicked'");
    cbShowNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserNearbySettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbShowAll = null;
    target.cbShowMale = null;
    target.cbShowFemale = null;
    target.clearExit = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture the
    // activity.
    cbShowAllView.setOnClickListener(null);
    cbShowAllView = null;
    cbShowMaleView.setOnClickListener(null);
    cbShowMaleView = null;
    cbShowFemaleView.setOnClickListener(null);
    cbShowFemaleView = null;
    clearExitView.setOnClickListener(null);
    clearExitView = null;
    cbShowNearbyView.setOnClickListener(null);
    cbShowNearbyView = null;
  }
}
