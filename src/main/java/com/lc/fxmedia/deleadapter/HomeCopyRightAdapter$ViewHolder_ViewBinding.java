/*
 * Connects HomeCopyRightAdapter.ViewHolder's mHomeCopyright field to the home_copyright view, and
 * clears it on unbind. A second unbind throws because the target has already been released.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HomeCopyRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCopyRightAdapter.ViewHolder target;

  @UiThread
  public HomeCopyRightAdapter$ViewHolder_ViewBinding(HomeCopyRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if home_copyright is missing or is not a LinearLayout.
    target.mHomeCopyright = Utils.findRequiredViewAsType(source, R.id.home_copyright, "field 'mHomeCopyright'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeCopyRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeCopyright = null;
  }
}
