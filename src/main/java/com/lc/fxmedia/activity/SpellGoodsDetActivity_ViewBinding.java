/*
 * Looks up SpellGoodsDetActivity's refresh layout, list and tab bar in its window, assigns them to
 * its fields, and clears them on unbind.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refreshable detail list and the tab bar (same ids as SpellGoodDetFragment).
 */
public class SpellGoodsDetActivity_ViewBinding implements Unbinder {
  private SpellGoodsDetActivity target;

  @UiThread
  public SpellGoodsDetActivity_ViewBinding(SpellGoodsDetActivity target) {
    // With no source view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellGoodsDetActivity_ViewBinding(SpellGoodsDetActivity target, View source) {
    this.target = target;

    // A missing id or wrong class throws here, naming the field in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellGoodsDetActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.mCommonTabLayout = null;
  }
}
