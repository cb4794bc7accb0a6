/*
 * Finds the nine views of a LogisticsDetailsAdapter.ViewHolder and assigns them to the holder.
 * They are the goods picture, name and price, the logistics state, the waybill number and its copy
 * button, the courier company and two background views. Unbind nulls all of them and refuses a
 * second call with IllegalStateException.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LogisticsDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsDetailsAdapter.ViewHolder target;

  @UiThread
  public LogisticsDetailsAdapter$ViewHolder_ViewBinding(LogisticsDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when a view is absent or of the wrong
    // class, which points straight at the layout entry to check.
    target.pic = Utils.findRequiredViewAsType(source, R.id.logistics_good_pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.logistics_good_name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.logistics_good_money, "field 'money'", TextView.class);
    target.status_1 = Utils.findRequiredViewAsType(source, R.id.logistics_status_1, "field 'status_1'", TextView.class);
    target.expressNO = Utils.findRequiredViewAsType(source, R.id.logistics_express_no, "field 'expressNO'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.expressCompany = Utils.findRequiredViewAsType(source, R.id.logistics_express_company, "field 'expressCompany'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail the check above.
    this.target = null;

    target.pic = null;
    target.name = null;
    target.money = null;
    target.status_1 = null;
    target.expressNO = null;
    target.tvCopy = null;
    target.expressCompany = null;
    target.ll_bg = null;
    target.iv_bg = null;
  }
}
