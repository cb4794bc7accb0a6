/*
 * Connects the banner field of a CLasfyTwoTitleView holder to its TextView in the inflated row,
 * and clears it again in unbind. Unbind works only once: the target is nulled first, so a second
 * call throws IllegalStateException.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CLasfyTwoTitleView$ViewHolder_ViewBinding implements Unbinder {
  private CLasfyTwoTitleView.ViewHolder target;

  @UiThread
  public CLasfyTwoTitleView$ViewHolder_ViewBinding(CLasfyTwoTitleView.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row has no view with this id or the view is not a TextView. The
    // quoted field name appears in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.clasfy_onebutton_tv, "field 'banner'", TextView.class);
  }

  @Override
  public void unbind() {
    CLasfyTwoTitleView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
