/*
 * Connects the background and clear rows of ChatSettingActivity's layout to its onClick method
 * through debouncing listeners. The views are held so unbind can remove those listeners, and
 * calling unbind twice throws.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  private View rlBgView;
  private View rlClearView;

  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing rl_bg id throws here with the method description, rather than leaving the row
    // without a handler.
    view = Utils.findRequiredView(source, R.id.rl_bg, "method 'onClick'");
    rlBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onClick'");
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their references to the activity captured through target.
    rlBgView.setOnClickListener(null);
    rlBgView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
  }
}
