/*
 * Links AddFriendActivity to its layout. It looks up the six views by id, stores them in the
 * activity's fields and gives each a debouncing click listener that forwards to onViewClicked.
 * unbind undoes all of this and can succeed only once per instance.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  /**
   * These references are kept so unbind can remove the listeners after the target's fields are
   * cleared.
   */
  private View rlSearchView;
  private View tvFxIdView;
  private View rlScanView;
  private View rlContractView;
  private View rlNearbyView;
  private View rlGongkaiView;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been reset.
    // A fast double tap therefore does not launch two screens or two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvFxId is clickable too, which is how the QR-code dialog gets opened.
    view = Utils.findRequiredView(source, R.id.tv_fx_id, "field 'tvFxId' and method 'onViewClicked'");
    target.tvFxId = Utils.castView(view, R.id.tv_fx_id, "field 'tvFxId'", TextView.class);
    tvFxIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onViewClicked'");
    target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    rlScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract, "field 'rlContract' and method 'onViewClicked'");
    target.rlContract = Utils.castView(view, R.id.rl_contract, "field 'rlContract'", RelativeLayout.class);
    rlContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nearby, "field 'rlNearby' and method 'onViewClicked'");
    target.rlNearby = Utils.castView(view, R.id.rl_nearby, "field 'rlNearby'", RelativeLayout.class);
    rlNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gongkai, "field 'rlGongkai' and method 'onViewClicked'");
    target.rlGongkai = Utils.castView(view, R.id.rl_gongkai, "field 'rlGongkai'", RelativeLayout.class);
    rlGongkaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // target is set to null right below, so a second call to unbind fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.tvFxId = null;
    target.rlScan = null;
    target.rlContract = null;
    target.rlNearby = null;
    target.rlGongkai = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through
    // these anonymous classes.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    tvFxIdView.setOnClickListener(null);
    tvFxIdView = null;
    rlScanView.setOnClickListener(null);
    rlScanView = null;
    rlContractView.setOnClickListener(null);
    rlContractView = null;
    rlNearbyView.setOnClickListener(null);
    rlNearbyView = null;
    rlGongkaiView.setOnClickListener(null);
    rlGongkaiView = null;
  }
}
