/*
 * Connects the two choice tabs of the points type row to the jfdh and jfhg fields of
 * InteDuTypeAdapter.ViewHolder. The constructor looks them up by id in the row view. unbind nulls
 * them and may run only once.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class InteDuTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteDuTypeAdapter.ViewHolder target;

  @UiThread
  public InteDuTypeAdapter$ViewHolder_ViewBinding(InteDuTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from source or is not a TextView.
    target.jfdh = Utils.findRequiredViewAsType(source, R.id.type_choose_jfdh, "field 'jfdh'", TextView.class);
    target.jfhg = Utils.findRequiredViewAsType(source, R.id.type_choose_jfhg, "field 'jfhg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteDuTypeAdapter.ViewHolder target = this.target;
    // Repeated unbind calls throw here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfdh = null;
    target.jfhg = null;
  }
}
