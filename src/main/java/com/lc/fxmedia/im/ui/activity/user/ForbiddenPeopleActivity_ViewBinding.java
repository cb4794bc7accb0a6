/*
 * Stores the activity's one list view, found by id in its window, and nulls it on unbind. Nothing
 * here sets a listener.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the member grid.
 */
public class ForbiddenPeopleActivity_ViewBinding implements Unbinder {
  private ForbiddenPeopleActivity target;

  @UiThread
  public ForbiddenPeopleActivity_ViewBinding(ForbiddenPeopleActivity target) {
    // Uses the decor view as the root, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForbiddenPeopleActivity_ViewBinding(ForbiddenPeopleActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a RecyclerView, which
    // leaves the field unset.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForbiddenPeopleActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of nulling the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
