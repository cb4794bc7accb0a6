/*
 * Looks up the views of one delivery-tracking row holder by resource id when constructed, and
 * nulls them again in unbind. Construction fails if any id is missing from the source view. A
 * second unbind throws.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class DadaProvinceView$ViewHolder_ViewBinding implements Unbinder {
  private DadaProvinceView.ViewHolder target;

  public DadaProvinceView$ViewHolder_ViewBinding(DadaProvinceView.ViewHolder target, View source) {
    this.target = target;

    // nofirst is fetched as a plain View with no type check, unlike the other four fields, which
    // are checked as ImageView or TextView.
    target.nofirst = Utils.findRequiredView(source, R.id.cityitem_order_nofirst, "field 'nofirst'");
    target.nolast = Utils.findRequiredViewAsType(source, R.id.cityitem_order_nolast, "field 'nolast'", ImageView.class);
    target.last = Utils.findRequiredViewAsType(source, R.id.cityitem_order_last, "field 'last'", ImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.cityitem_order_state, "field 'state'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.cityitem_order_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    DadaProvinceView.ViewHolder target = this.target;
    // A null target marks a binding that has already been cleared, so each instance can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nofirst = null;
    target.nolast = null;
    target.last = null;
    target.state = null;
    target.time = null;
  }
}
