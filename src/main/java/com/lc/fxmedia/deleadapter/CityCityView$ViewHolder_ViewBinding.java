/*
 * Binds the letter field of a CityCityView holder to the RelativeLayout with id item_tv_city, and
 * nulls it in unbind. A repeated unbind throws IllegalStateException.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CityCityView$ViewHolder_ViewBinding implements Unbinder {
  private CityCityView.ViewHolder target;

  @UiThread
  public CityCityView$ViewHolder_ViewBinding(CityCityView.ViewHolder target, View source) {
    this.target = target;

    // The field is a layout, not a text view; the adapter reaches its first child to set the text.
    target.letter = Utils.findRequiredViewAsType(source, R.id.item_tv_city, "field 'letter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CityCityView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letter = null;
  }
}
