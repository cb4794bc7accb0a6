/*
 * Copies the views of the home tab row into the TabViewHolder fields, looking each one up by
 * resource id in the inflated row. unbind clears those fields again.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.UPMarqueeView;
import com.youth.banner.Banner;

public class HomeFragmentTabAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private HomeFragmentTabAdapter.TabViewHolder target;

  /**
   * Each lookup throws if its id is missing from the source view or the view has the wrong class.
   * The quoted field name goes into that error message.
   */
  public HomeFragmentTabAdapter$TabViewHolder_ViewBinding(HomeFragmentTabAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    target.rvSecond = Utils.findRequiredViewAsType(source, R.id.rcy_tab_second, "field 'rvSecond'", RecyclerView.class);
    target.rvThird = Utils.findRequiredViewAsType(source, R.id.rcy_tab_third, "field 'rvThird'", RecyclerView.class);
    target.secondBanner = Utils.findRequiredViewAsType(source, R.id.banner_second, "field 'secondBanner'", Banner.class);
    target.fl_bar = Utils.findRequiredViewAsType(source, R.id.fl_bar, "field 'fl_bar'", FrameLayout.class);
    // vIndicator is bound as a plain View, so no class check is made for it.
    target.vIndicator = Utils.findRequiredView(source, R.id.main_line, "field 'vIndicator'");
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.home_tt_up, "field 'upMarqueeView'", UPMarqueeView.class);
    target.ivTt = Utils.findRequiredViewAsType(source, R.id.home_tt_sctt, "field 'ivTt'", ImageView.class);
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", RelativeLayout.class);
  }

  /**
   * Can run once per binding. target is set to null before the fields are cleared, so a second
   * call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    HomeFragmentTabAdapter.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rvSecond = null;
    target.rvThird = null;
    target.secondBanner = null;
    target.fl_bar = null;
    target.vIndicator = null;
    target.upMarqueeView = null;
    target.ivTt = null;
    target.ad_layout = null;
  }
}
