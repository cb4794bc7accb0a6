/*
 * Connects a province row holder to its name TextView, found by id in the row view, and sets that
 * field to null on unbind. Unbind may run only once per binding.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ProvinceView$ViewHolder_ViewBinding implements Unbinder {
  private ProvinceView.ViewHolder target;

  @UiThread
  public ProvinceView$ViewHolder_ViewBinding(ProvinceView.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ProvinceView.ViewHolder target = this.target;
    // After the first unbind the target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
