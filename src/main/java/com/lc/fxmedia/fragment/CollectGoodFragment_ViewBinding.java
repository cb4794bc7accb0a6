/*
 * Binds the fragment's views and click handling the way ButterKnife does. The constructor looks up
 * each required view by id in source, casts it into the fragment's package-private fields, and
 * gives the four tab views debouncing click listeners that all route to the fragment's single
 * onClick. unbind reverses this: it clears every field, detaches the listeners, and nulls target,
 * so a second call throws. The four clickable views are also kept in this class's own fields,
 * because their listeners still have to be removed after the fragment's fields are cleared.
 */
package com.lc.fxmedia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.CollectionBarBottomView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectGoodFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private CollectGoodFragment target;

  private View collectDefaultView;

  private View collectReductionView;

  private View collectPromotionView;

  private View collectStockView;

  public CollectGoodFragment_ViewBinding(final CollectGoodFragment target, View source) {
    this.target = target;

    View view;
    // A missing view fails here, and the description string names both the field and the method
    // for the error.
    view = Utils.findRequiredView(source, R.id.collect_default, "field 'mCollectDefault' and method 'onClick'");
    target.mCollectDefault = Utils.castView(view, R.id.collect_default, "field 'mCollectDefault'", TextView.class);
    collectDefaultView = view;
    // The debouncing listener drops extra clicks that arrive before a pending one has been
    // handled, so one tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_reduction, "field 'mCollectReduction' and method 'onClick'");
    target.mCollectReduction = Utils.castView(view, R.id.collect_reduction, "field 'mCollectReduction'", TextView.class);
    collectReductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_promotion, "field 'mCollectPromotion' and method 'onClick'");
    target.mCollectPromotion = Utils.castView(view, R.id.collect_promotion, "field 'mCollectPromotion'", TextView.class);
    collectPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_stock, "field 'mCollectStock' and method 'onClick'");
    target.mCollectStock = Utils.castView(view, R.id.collect_stock, "field 'mCollectStock'", LinearLayout.class);
    collectStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no click handler, so each is found and cast in a single step.
    target.bezierAnim = Utils.findRequiredViewAsType(source, R.id.collect_addcar, "field 'bezierAnim'", BezierAnim.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_good_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.collect_good_addcar, "field 'add'", RelativeLayout.class);
    target.addCar = Utils.findRequiredViewAsType(source, R.id.collect_good_addcarimagview, "field 'addCar'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.collect_good_carnumber, "field 'number'", TextView.class);
    target.goTop = Utils.findRequiredViewAsType(source, R.id.collect_good_gotop, "field 'goTop'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.collect_good_recycler_view, "field 'recyclerView'", MyRecyclerview.class);
    target.collectAllBarView = Utils.findRequiredViewAsType(source, R.id.collect_good_all_bar, "field 'collectAllBarView'", CollectionBarBottomView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fragment's fields can still be cleared after this.target is nulled.
    CollectGoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollectDefault = null;
    target.mCollectReduction = null;
    target.mCollectPromotion = null;
    target.mCollectStock = null;
    target.bezierAnim = null;
    target.smartRefreshLayout = null;
    target.add = null;
    target.addCar = null;
    target.number = null;
    target.goTop = null;
    target.recyclerView = null;
    target.collectAllBarView = null;

    // Listeners are removed through this class's own references, because the fragment's fields
    // were already set to null above.
    collectDefaultView.setOnClickListener(null);
    collectDefaultView = null;
    collectReductionView.setOnClickListener(null);
    collectReductionView = null;
    collectPromotionView.setOnClickListener(null);
    collectPromotionView = null;
    collectStockView.setOnClickListener(null);
    collectStockView = null;
  }
}
