/*
 * Attaches the status text, the label text and the CountDownFourView of the item_new_rush row to
 * NewRimeView.ViewHolder. It throws when an id is missing or has the wrong type, and unbind nulls
 * the three fields.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.view.CountDownFourView;

public class NewRimeView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which a further unbind throws.
   */
  private NewRimeView.ViewHolder target;

  @UiThread
  public NewRimeView$ViewHolder_ViewBinding(NewRimeView.ViewHolder target, View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.new_rush_tv_status, "field 'status'", TextView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.new_rush_tv_show, "field 'show'", TextView.class);
    // Stored as a CountDownFourView, so the layout must use that class for this id.
    target.countDownFourView = Utils.findRequiredViewAsType(source, R.id.item_one_cutdown, "field 'countDownFourView'", CountDownFourView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRimeView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.show = null;
    target.countDownFourView = null;
  }
}
