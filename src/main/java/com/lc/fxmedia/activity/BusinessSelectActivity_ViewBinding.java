/*
 * Connects BusinessSelectActivity's annotated view fields to the views in its layout and later
 * releases them. The one-argument constructor looks the views up under the activity's decor view.
 * unbind clears the fields and the stored target, so calling unbind a second time throws.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miretix.widget.IconTextView;

public class BusinessSelectActivity_ViewBinding implements Unbinder {
  private BusinessSelectActivity target;

  @UiThread
  public BusinessSelectActivity_ViewBinding(BusinessSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSelectActivity_ViewBinding(BusinessSelectActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.business_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.business_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.locationFilter = Utils.findRequiredViewAsType(source, R.id.business_location_filter, "field 'locationFilter'", IconTextView.class);
    target.keywordInput = Utils.findRequiredViewAsType(source, R.id.business_keyword, "field 'keywordInput'", TextView.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.business_search_button, "field 'searchButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSelectActivity target = this.target;
    // target is cleared first, so a repeated call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.locationFilter = null;
    target.keywordInput = null;
    target.searchButton = null;
  }
}
