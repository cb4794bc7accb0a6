/*
 * Fills the three view fields of HomeSmallVirAdapter.ViewHolder from an inflated row and clears
 * them on unbind. ButterKnife.bind in the holder's constructor finds it by the holder's binary
 * name plus _ViewBinding.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HomeSmallVirAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSmallVirAdapter.ViewHolder target;

  @UiThread
  public HomeSmallVirAdapter$ViewHolder_ViewBinding(HomeSmallVirAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing from the row layout or has another view type; the quoted name
    // labels that error.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.home_virbanner_rl1, "field 'rl1'", LinearLayout.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.home_virbanner_iv_pic1, "field 'pic1'", ImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.home_virbanner_tv_name1, "field 'name1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSmallVirAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
    target.pic1 = null;
    target.name1 = null;
  }
}
