/*
 * Connects PrivateConversationActionActivity to its layout by finding each required view under a
 * source view, storing it in the activity's fields, and sending taps on six rows to the activity's
 * single onClick. Every listener is a DebouncingOnClickListener, which drops a tap that arrives
 * while an earlier one is still being handled. unbind undoes both halves: it clears the activity's
 * view fields and detaches each row listener, and can run only once.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class PrivateConversationActionActivity_ViewBinding implements Unbinder {
  private PrivateConversationActionActivity target;

  /**
   * The six view fields below exist only so unbind can detach the listeners it attached.
   */
  private View view2131301848;

  private View view2131301847;

  private View view2131301849;

  private View view2131301851;

  private View view2131300120;

  private View view2131301850;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public PrivateConversationActionActivity_ViewBinding(PrivateConversationActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateConversationActionActivity_ViewBinding(
      final PrivateConversationActionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is only used to name the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_chat_content, "field 'rlChatContent' and method 'onClick'");
    target.rlChatContent = Utils.castView(view, R.id.rl_chat_content, "field 'rlChatContent'", RelativeLayout.class);
    view2131301848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_bg, "field 'rlChatBg' and method 'onClick'");
    target.rlChatBg = Utils.castView(view, R.id.rl_chat_bg, "field 'rlChatBg'", RelativeLayout.class);
    view2131301847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toggles get no listener of their own; taps reach onClick through their parent rows,
    // where the activity flips them.
    target.rbDisturb = Utils.findRequiredViewAsType(source, R.id.rb_disturb, "field 'rbDisturb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_chat_disturb, "field 'rlChatDisturb' and method 'onClick'");
    target.rlChatDisturb = Utils.castView(view, R.id.rl_chat_disturb, "field 'rlChatDisturb'", RelativeLayout.class);
    view2131301849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbTop = Utils.findRequiredViewAsType(source, R.id.rb_top, "field 'rbTop'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_chat_top, "field 'rlChatTop' and method 'onClick'");
    target.rlChatTop = Utils.castView(view, R.id.rl_chat_top, "field 'rlChatTop'", RelativeLayout.class);
    view2131301851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onClick'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    view2131300120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The report row is looked up only to attach a listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.rl_chat_jubao, "method 'onClick'");
    view2131301850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is cleared on the first, which also makes the binder
   * unusable afterward.
   */
  @Override
  public void unbind() {
    PrivateConversationActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlChatContent = null;
    target.rlChatBg = null;
    target.rbDisturb = null;
    target.rlChatDisturb = null;
    target.rbTop = null;
    target.rlChatTop = null;
    target.llClear = null;
    target.recyclerview = null;

    // Removing listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131301848.setOnClickListener(null);
    view2131301848 = null;
    view2131301847.setOnClickListener(null);
    view2131301847 = null;
    view2131301849.setOnClickListener(null);
    view2131301849 = null;
    view2131301851.setOnClickListener(null);
    view2131301851 = null;
    view2131300120.setOnClickListener(null);
    view2131300120 = null;
    view2131301850.setOnClickListener(null);
    view2131301850 = null;
  }
}
