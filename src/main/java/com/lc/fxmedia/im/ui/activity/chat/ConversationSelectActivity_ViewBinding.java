/*
 * Binds ConversationSelectActivity's single RecyclerView field to its layout view and releases it
 * on unbind.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the conversation list.
 */
public class ConversationSelectActivity_ViewBinding implements Unbinder {
  private ConversationSelectActivity target;

  @UiThread
  public ConversationSelectActivity_ViewBinding(ConversationSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationSelectActivity_ViewBinding(ConversationSelectActivity target, View source) {
    // Kept so unbind can reach the activity; unbind sets it back to null, which is how a repeated
    // unbind is detected.
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's recyclerview is null, so activity code that reads it after unbind
    // gets a NullPointerException.
    target.recyclerview = null;
  }
}
