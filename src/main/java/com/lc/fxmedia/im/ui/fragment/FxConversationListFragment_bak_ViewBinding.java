/*
 * Gives FxConversationListFragment_bak its title bar views and click handling. The constructor
 * finds each view by id in source, which throws when an id is missing, and stores it on the
 * target. It keeps the three clickable views here so that unbind can detach their listeners.
 * unbind must run exactly once, after the views are no longer needed, and it clears both the
 * target's fields and this object's references.
 */
package com.lc.fxmedia.im.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the title bar views from the fragment view; plus, scan and search taps go to onViewClicked.
 */
public class FxConversationListFragment_bak_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what makes a second unbind fail.
   */
  private FxConversationListFragment_bak target;

  /**
   * Held only so unbind can remove the click listeners without looking the views up again.
   */
  private View viewIvPlus;
  private View viewLlSearch;
  /**
   * The only reference to the scan view, because the target has no field for it.
   */
  private View viewIvScan;

  @UiThread
  public FxConversationListFragment_bak_ViewBinding(final FxConversationListFragment_bak target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    viewIvPlus = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'llTitleRoot'", LinearLayout.class);
    // The scan view gets a click handler but is never assigned to a target field, so only
    // viewIvScan keeps it.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FxConversationListFragment_bak target = this.target;
    // Reading and clearing target first makes any later unbind call throw instead of unhooking
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlus = null;
    target.llSearch = null;
    target.rlTitle = null;
    target.llTitleRoot = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so the fragment is
    // no longer reachable from its views.
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
  }
}
