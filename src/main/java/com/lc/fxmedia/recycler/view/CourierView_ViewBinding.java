/*
 * Attaches the views of a CourierView row. The constructor looks up each id in the source view,
 * checks its type and stores it in the holder's field. unbind clears those fields and may run only
 * once, because it drops its target first.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.EvaluateStartSetView;

public class CourierView_ViewBinding implements Unbinder {
  private CourierView target;

  public CourierView_ViewBinding(CourierView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that quotes the description string if the id is
    // absent or the view has another type.
    target.pic = Utils.findRequiredViewAsType(source, R.id.logistics_courier_pic, "field 'pic'", ImageView.class);
    target.courierName = Utils.findRequiredViewAsType(source, R.id.logistics_courier_name, "field 'courierName'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.logistics_courier_company, "field 'company'", TextView.class);
    target.evaluateStartSetView = Utils.findRequiredViewAsType(source, R.id.logistics_courier_star, "field 'evaluateStartSetView'", EvaluateStartSetView.class);
  }

  @Override
  public void unbind() {
    CourierView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind hit the check above instead
    // of clearing again.
    this.target = null;

    target.pic = null;
    target.courierName = null;
    target.company = null;
    target.evaluateStartSetView = null;
  }
}
