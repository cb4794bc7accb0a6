/*
 * Connects the five TextViews of a pickup-point row to the fields of SelfLiftingAdapter.ViewHolder
 * by looking each one up by id in the row view, and sets those fields back to null on unbind.
 * ButterKnife.bind in the holder's constructor reaches this class. The constructor has to run
 * before unbind, and unbind can succeed only once.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class SelfLiftingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfLiftingAdapter.ViewHolder target;

  @UiThread
  public SelfLiftingAdapter$ViewHolder_ViewBinding(SelfLiftingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row, and the quoted field name is part of
    // the message, so a layout change fails here at bind time.
    target.mSelfLeftingName = Utils.findRequiredViewAsType(source, R.id.self_lefting_name, "field 'mSelfLeftingName'", TextView.class);
    target.mSelfLeftingPhone = Utils.findRequiredViewAsType(source, R.id.self_lefting_phone, "field 'mSelfLeftingPhone'", TextView.class);
    target.mSelfLeftingTime = Utils.findRequiredViewAsType(source, R.id.self_lefting_time, "field 'mSelfLeftingTime'", TextView.class);
    target.mSelfLeftingDistance = Utils.findRequiredViewAsType(source, R.id.self_lefting_distance, "field 'mSelfLeftingDistance'", TextView.class);
    target.mSelfLeftingAddress = Utils.findRequiredViewAsType(source, R.id.self_lefting_address, "field 'mSelfLeftingAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfLiftingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind call fails the check
    // above.
    this.target = null;

    target.mSelfLeftingName = null;
    target.mSelfLeftingPhone = null;
    target.mSelfLeftingTime = null;
    target.mSelfLeftingDistance = null;
    target.mSelfLeftingAddress = null;
  }
}
