/*
 * Binds BrowseHistoryActivity's view fields to views found by resource id in its layout, and sets
 * them back to null on unbind. One constructor searches the window's decor view and the other
 * searches a given root view. Each lookup is required, so a missing id or a view of the wrong
 * class fails at bind time with the field named in the message. Unbinding works only once, because
 * the target reference is cleared on the first call.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.CollectionBarBottomView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrowseHistoryActivity_ViewBinding implements Unbinder {
  private BrowseHistoryActivity target;

  public BrowseHistoryActivity_ViewBinding(BrowseHistoryActivity target) {
    // The decor view spans the whole window, so the title-bar views title_right_name and
    // title_right_name2 are found along with the content views.
    this(target, target.getWindow().getDecorView());
  }

  public BrowseHistoryActivity_ViewBinding(BrowseHistoryActivity target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the id is absent or the view cannot
    // be cast to the given class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.history_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.allBarBottomView = Utils.findRequiredViewAsType(source, R.id.history_alllbar, "field 'allBarBottomView'", CollectionBarBottomView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.history_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.gotop = Utils.findRequiredViewAsType(source, R.id.history_gotop, "field 'gotop'", ImageView.class);
    target.addcar = Utils.findRequiredViewAsType(source, R.id.history_addcar, "field 'addcar'", RelativeLayout.class);
    target.addcarImage = Utils.findRequiredViewAsType(source, R.id.history_addcarimagview, "field 'addcarImage'", ImageView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.history_carnumber, "field 'carNumber'", TextView.class);
    target.vg = Utils.findRequiredViewAsType(source, R.id.history_vg, "field 'vg'", BezierAnim.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.title_right_name, "field 'tv_right'", TextView.class);
    target.tv_right2 = Utils.findRequiredViewAsType(source, R.id.title_right_name2, "field 'tv_right2'", TextView.class);
  }

  @Override
  public void unbind() {
    BrowseHistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call hits the guard
    // above.
    this.target = null;

    target.recyclerview = null;
    target.allBarBottomView = null;
    target.smartRefreshLayout = null;
    target.gotop = null;
    target.addcar = null;
    target.addcarImage = null;
    target.carNumber = null;
    target.vg = null;
    target.tv_right = null;
    target.tv_right2 = null;
  }
}
