package com.lc.fxmedia.im.ui.activity.video;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that forwards a click to the activity's onClick(View), like the anonymous
 * listeners in the binding.
 */
class TargetClickListener extends DebouncingOnClickListener {
  final ShortVideoActivity_ViewBinding binding;
  final ShortVideoActivity target;

  TargetClickListener(final ShortVideoActivity_ViewBinding binding, final ShortVideoActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
}
