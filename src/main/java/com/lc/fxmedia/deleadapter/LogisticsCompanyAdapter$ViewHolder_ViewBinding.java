/*
 * Finds the RelativeLayout that makes up a LogisticsCompanyAdapter.ViewHolder row and assigns it
 * to the holder. Unbind sets it back to null and refuses a second call with IllegalStateException.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LogisticsCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsCompanyAdapter.ViewHolder target;

  @UiThread
  public LogisticsCompanyAdapter$ViewHolder_ViewBinding(LogisticsCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view there is not a RelativeLayout.
    target.mLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'mLogisticsCompany'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsCompanyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogisticsCompany = null;
  }
}
