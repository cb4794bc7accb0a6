/*
 * Binds the single required time TextView of a LiftingTimeView row holder when constructed and
 * nulls it on unbind. The lookup fails if that id is missing or is not a TextView.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LiftingTimeView$ViewHolder_ViewBinding implements Unbinder {
  private LiftingTimeView.ViewHolder target;

  public LiftingTimeView$ViewHolder_ViewBinding(LiftingTimeView.ViewHolder target, View source) {
    this.target = target;

    target.mLifitingRecoverdTime = Utils.findRequiredViewAsType(source, R.id.lifiting_recoverd_time, "field 'mLifitingRecoverdTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LiftingTimeView.ViewHolder target = this.target;
    // A repeated unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLifitingRecoverdTime = null;
  }
}
