/*
 * Connects the seven view fields of a CarSelfLiftingAdapter holder to the views with matching ids
 * in a pickup-point row, and nulls them all in unbind. The target reference is cleared before the
 * fields are, so a second unbind hits the null check and throws instead of running twice.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CarSelfLiftingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarSelfLiftingAdapter.ViewHolder target;

  @UiThread
  public CarSelfLiftingAdapter$ViewHolder_ViewBinding(CarSelfLiftingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from the row or the view has a different
    // class. The quoted field name is used in the error message.
    target.mSelfLeftingName = Utils.findRequiredViewAsType(source, R.id.car_self_lefting_name, "field 'mSelfLeftingName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.car_self_lefting_image, "field 'image'", ImageView.class);
    target.selfbg = Utils.findRequiredViewAsType(source, R.id.car_self_bg, "field 'selfbg'", LinearLayout.class);
    target.mSelfLeftingPhone = Utils.findRequiredViewAsType(source, R.id.car_self_lefting_phone, "field 'mSelfLeftingPhone'", TextView.class);
    target.mSelfLeftingTime = Utils.findRequiredViewAsType(source, R.id.car_self_lefting_time, "field 'mSelfLeftingTime'", TextView.class);
    target.mSelfLeftingDistance = Utils.findRequiredViewAsType(source, R.id.car_self_lefting_distance, "field 'mSelfLeftingDistance'", TextView.class);
    target.mSelfLeftingAddress = Utils.findRequiredViewAsType(source, R.id.car_self_lefting_address, "field 'mSelfLeftingAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    CarSelfLiftingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent. The fields are then cleared through the
    // local copy.
    this.target = null;

    target.mSelfLeftingName = null;
    target.image = null;
    target.selfbg = null;
    target.mSelfLeftingPhone = null;
    target.mSelfLeftingTime = null;
    target.mSelfLeftingDistance = null;
    target.mSelfLeftingAddress = null;
  }
}
