/*
 * Connects SpellShopActivity's fields and click handling to its layout. The constructor looks up
 * each required view by id, stores it in the activity's fields, and gives the clickable ones a
 * debouncing listener that forwards to onViewClick. Those clickable views are also kept here so
 * that unbind can detach their listeners and drop the activity's references, which it allows only
 * once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpellShopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SpellShopActivity target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  private View editTextSearchView;
  private View flMySpellView;
  private View flMallHomeView;
  private View flMallSpellIndexView;

  public SpellShopActivity_ViewBinding(SpellShopActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public SpellShopActivity_ViewBinding(final SpellShopActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is missing from the layout
    // or the view has the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'editTextSearch' and method 'onViewClick'");
    target.editTextSearch = Utils.castView(view, R.id.et_search, "field 'editTextSearch'", TextView.class);
    editTextSearchView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.lly_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_my_spell, "method 'onViewClick'");
    flMySpellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mall_home, "method 'onViewClick'");
    flMallHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.fl_mall_spell_index, "method 'onViewClick'");
    flMallSpellIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpellShopActivity target = this.target;
    // A second call to unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.editTextSearch = null;
    target.llSearch = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    editTextSearchView.setOnClickListener(null);
    editTextSearchView = null;
    flMySpellView.setOnClickListener(null);
    flMySpellView = null;
    flMallHomeView.setOnClickListener(null);
    flMallHomeView = null;
    flMallSpellIndexView.setOnClickListener(null);
    flMallSpellIndexView = null;
  }
}
