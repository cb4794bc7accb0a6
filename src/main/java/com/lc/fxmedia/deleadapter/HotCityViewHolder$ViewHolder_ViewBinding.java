/*
 * Looks up the hot city title view inside an inflated row and stores it in the holder's title
 * field. On unbind it clears that field, so the holder no longer references the view.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HotCityViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private HotCityViewHolder.ViewHolder target;

  @UiThread
  public HotCityViewHolder$ViewHolder_ViewBinding(HotCityViewHolder.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.hot_city_title, "field 'title'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HotCityViewHolder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
