/*
 * Looks up ServiceTagDialog's required text view and list view in the window's decor view and
 * assigns them to its fields. No listeners are attached. unbind nulls both fields once and throws
 * if called again.
 */
package com.lc.fxmedia.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of ServiceTagDialog's layout to its fields.
 */
public class ServiceTagDialog_ViewBinding implements Unbinder {
  private ServiceTagDialog target;

  @UiThread
  public ServiceTagDialog_ViewBinding(ServiceTagDialog target) {
    // Requires the dialog's content view to be set, since lookup starts from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceTagDialog_ViewBinding(ServiceTagDialog target, View source) {
    this.target = target;

    // Throws if either id is missing or holds a view of the wrong type.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTagDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields set in the constructor and nulled here must stay in step.
    target.tv = null;
    target.rv = null;
  }
}
