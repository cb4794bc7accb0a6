/*
 * Fills the six view fields of HomeSmallAdapter.ViewHolder from an inflated row and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor reaches this class by the holder's
 * binary name plus _ViewBinding, so the constructor runs once for each created holder.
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

public class HomeSmallAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings are already cleared, so a second
   * unbind throws.
   */
  private HomeSmallAdapter.ViewHolder target;

  @UiThread
  public HomeSmallAdapter$ViewHolder_ViewBinding(HomeSmallAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or is not a
    // LinearLayout; the quoted field name labels that error.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.home_smallbanner_rl1, "field 'rl1'", LinearLayout.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.home_smallbanner_iv_pic1, "field 'pic1'", ImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.home_smallbanner_tv_name1, "field 'name1'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.home_smallbanner_rl2, "field 'rl2'", LinearLayout.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.home_smallbanner_iv_pic2, "field 'pic2'", ImageView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.home_smallbanner_tv_name2, "field 'name2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSmallAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
    target.pic1 = null;
    target.name1 = null;
    target.rl2 = null;
    target.pic2 = null;
    target.name2 = null;
  }
}
