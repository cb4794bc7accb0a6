/*
 * Copies the riv image from an inflated advert item into the holder field and nulls it again on
 * unbind. The lookup throws if the id is missing or the view is not a RoundedImageView, and a
 * second unbind throws IllegalStateException.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeHorizontalItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeHorizontalItemAdapter.ViewHolder target;

  public HomeHorizontalItemAdapter$ViewHolder_ViewBinding(HomeHorizontalItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HomeHorizontalItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
  }
}
