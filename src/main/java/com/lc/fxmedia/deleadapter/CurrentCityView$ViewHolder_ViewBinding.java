/*
 * Looks up the three text views of the current city row by id and stores them on a
 * CurrentCityView.ViewHolder; unbind nulls them again and throws if it is called a second time.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CurrentCityView$ViewHolder_ViewBinding implements Unbinder {
  private CurrentCityView.ViewHolder target;

  public CurrentCityView$ViewHolder_ViewBinding(CurrentCityView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is not a TextView.
    target.dw = Utils.findRequiredViewAsType(source, R.id.current_city_dw, "field 'dw'", TextView.class);
    target.currentCity = Utils.findRequiredViewAsType(source, R.id.item_tv_city, "field 'currentCity'", TextView.class);
    target.allcourtry = Utils.findRequiredViewAsType(source, R.id.item_tv_allcourtry, "field 'allcourtry'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrentCityView.ViewHolder target = this.target;
    // A null target means the fields were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dw = null;
    target.currentCity = null;
    target.allcourtry = null;
  }
}
