/*
 * Binds ApplyEndorsementActivity's title text, two image views and a clickable text view from a
 * root view, and sends that text view's clicks to the activity's onClick. unbind undoes both. The
 * one-argument constructor uses the window's decor view as the root, so the activity's content
 * view must already be set. unbind may run only once: a second call finds target already nulled
 * and throws.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ApplyEndorsementActivity_ViewBinding implements Unbinder {
  private ApplyEndorsementActivity target;

  /**
   * Holds the same view as mApplyEnZgg so that unbind can detach its click listener.
   */
  private View view7f0801db;

  public ApplyEndorsementActivity_ViewBinding(ApplyEndorsementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyEndorsementActivity_ViewBinding(final ApplyEndorsementActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mApplyEnBg = Utils.findRequiredViewAsType(source, R.id.apply_en_bg, "field 'mApplyEnBg'", ImageView.class);
    target.mApplyEnZq = Utils.findRequiredViewAsType(source, R.id.apply_en_zq, "field 'mApplyEnZq'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.apply_en_zgg, "field 'mApplyEnZgg' and method 'onClick'");
    target.mApplyEnZgg = Utils.castView(view, R.id.apply_en_zgg, "field 'mApplyEnZgg'", TextView.class);
    view7f0801db = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyEndorsementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mApplyEnBg = null;
    target.mApplyEnZq = null;
    target.mApplyEnZgg = null;

    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
  }
}
