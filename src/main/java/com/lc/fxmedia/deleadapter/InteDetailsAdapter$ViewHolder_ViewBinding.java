/*
 * Connects the five views of one points-detail row to the matching fields of
 * InteDetailsAdapter.ViewHolder, and disconnects them later. The constructor looks up each view id
 * inside the given row view and stores it, cast to its type, in the holder. unbind nulls those
 * fields and may be called only once per binding.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class InteDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteDetailsAdapter.ViewHolder target;

  @UiThread
  public InteDetailsAdapter$ViewHolder_ViewBinding(InteDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted field name is used in that error message.
    target.mInteDetaliTitle = Utils.findRequiredViewAsType(source, R.id.inte_detali_title, "field 'mInteDetaliTitle'", TextView.class);
    target.mInteDetaliTime = Utils.findRequiredViewAsType(source, R.id.inte_detali_time, "field 'mInteDetaliTime'", TextView.class);
    target.mInteDetaliMoney = Utils.findRequiredViewAsType(source, R.id.inte_detali_money, "field 'mInteDetaliMoney'", TextView.class);
    target.inte_detali_sum = Utils.findRequiredViewAsType(source, R.id.inte_detali_sum, "field 'inte_detali_sum'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.inte_detali_imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteDetailsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding must be unbound
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields are cleared, which makes any later
    // unbind call fail at the check above.
    this.target = null;

    target.mInteDetaliTitle = null;
    target.mInteDetaliTime = null;
    target.mInteDetaliMoney = null;
    target.inte_detali_sum = null;
    target.imageview = null;
  }
}
