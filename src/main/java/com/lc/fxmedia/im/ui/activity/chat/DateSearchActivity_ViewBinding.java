/*
 * Binds DateSearchActivity's ListView field lv from the layout and drops it again when unbind is
 * called.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the list of days.
 */
public class DateSearchActivity_ViewBinding implements Unbinder {
  private DateSearchActivity target;

  @UiThread
  public DateSearchActivity_ViewBinding(DateSearchActivity target) {
    // Uses the decor view as the search root, so all of the activity's content is searched for the
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSearchActivity_ViewBinding(DateSearchActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's field be cleared after this binding has let go of the
    // activity.
    DateSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
