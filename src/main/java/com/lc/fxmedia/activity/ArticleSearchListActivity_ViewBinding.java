/*
 * Binds the search list's recycler view, swipe-refresh layout and empty-state view from a root
 * view into the activity's fields, with no click handlers. Each lookup is required, so a layout
 * missing any of these ids fails at bind time. unbind nulls the three fields and throws if called
 * a second time.
 */
package com.lc.fxmedia.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ArticleSearchListActivity_ViewBinding implements Unbinder {
  private ArticleSearchListActivity target;

  /**
   * The decor view is the root, so the content view must be set before binding.
   */
  public ArticleSearchListActivity_ViewBinding(ArticleSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleSearchListActivity_ViewBinding(ArticleSearchListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.city_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.city_smartRefreshLayout, "field 'smartRefreshLayout'", SwipeRefreshLayout.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.llyEmpty = null;
  }
}
