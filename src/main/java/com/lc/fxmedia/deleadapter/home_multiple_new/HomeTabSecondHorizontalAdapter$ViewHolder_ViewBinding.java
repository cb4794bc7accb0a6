/*
 * Binds the four views of a home navigation item into HomeTabSecondHorizontalAdapter.ViewHolder
 * and releases them again. Each view is looked up by id under source and cast to its field's type.
 * unbind nulls the fields once and throws on any later call.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HomeTabSecondHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTabSecondHorizontalAdapter.ViewHolder target;

  @UiThread
  public HomeTabSecondHorizontalAdapter$ViewHolder_ViewBinding(
      HomeTabSecondHorizontalAdapter.ViewHolder target, View source) {
    this.target = target;

    // ivTop is bound from iv_img, but the adapter's bind loads images only into ivCardAd.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivTop'", ImageView.class);
    target.ivCardAd = Utils.findRequiredViewAsType(source, R.id.iv_card_ad, "field 'ivCardAd'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTop'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.lly_root, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabSecondHorizontalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind fail the null check.
    this.target = null;

    target.ivTop = null;
    target.ivCardAd = null;
    target.tvTop = null;
    target.llTop = null;
  }
}
