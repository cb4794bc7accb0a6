/*
 * Connects RecommendGoodActivity to its layout by looking up nine views by id and storing them in
 * the activity's fields. These are the title, the goods list, the refresh layout, the tab view,
 * the animation view, the cart group with its image and count, and the scroll-to-top image. No
 * click listeners are set here. unbind clears every field and may run only once.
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
import com.lc.fxmedia.view.ClassilyTabView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendGoodActivity_ViewBinding implements Unbinder {
  private RecommendGoodActivity target;

  public RecommendGoodActivity_ViewBinding(RecommendGoodActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content view
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendGoodActivity_ViewBinding(RecommendGoodActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.good_recommend_rec, "field 'recyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recommend_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classilyTabView = Utils.findRequiredViewAsType(source, R.id.recommend_tab, "field 'classilyTabView'", ClassilyTabView.class);
    target.bezierAnim = Utils.findRequiredViewAsType(source, R.id.recommend_b, "field 'bezierAnim'", BezierAnim.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.recommend_addcar, "field 'add'", RelativeLayout.class);
    target.addcar = Utils.findRequiredViewAsType(source, R.id.recommend_addcarimagview, "field 'addcar'", ImageView.class);
    target.carnumber = Utils.findRequiredViewAsType(source, R.id.recommend_carnumber, "field 'carnumber'", TextView.class);
    target.gotop = Utils.findRequiredViewAsType(source, R.id.recommend_gotop, "field 'gotop'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendGoodActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.classilyTabView = null;
    target.bezierAnim = null;
    target.add = null;
    target.addcar = null;
    target.carnumber = null;
    target.gotop = null;
  }
}
