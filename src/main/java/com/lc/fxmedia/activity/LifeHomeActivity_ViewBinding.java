/*
 * Connects LifeHomeActivity's @BindView fields to their views when ButterKnife.bind(this) is
 * called, and clears them on unbind. Each lookup is required, so a layout missing one of these ids
 * fails at bind time with an error naming the field.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LifeHomeActivity_ViewBinding implements Unbinder {
  private LifeHomeActivity target;

  public LifeHomeActivity_ViewBinding(LifeHomeActivity target) {
    // With no source view given, the activity's decor view is searched, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LifeHomeActivity_ViewBinding(LifeHomeActivity target, View source) {
    this.target = target;

    // Writes straight into the activity's fields, which is why those fields cannot be private.
    target.mTitleBack = Utils.findRequiredView(source, R.id.title_back_btn, "field 'mTitleBack'");
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchInput'", EditText.class);
    target.mSearchBtn = Utils.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    LifeHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was already cleared
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleName = null;
    target.mSearchInput = null;
    target.mSearchBtn = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
