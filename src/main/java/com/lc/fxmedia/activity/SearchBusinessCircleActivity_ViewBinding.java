/*
 * Connects SearchBusinessCircleActivity's views to its fields once the layout is set. Taps on the
 * back layout and the search layout both go to the same onViewClicked, which has to tell them
 * apart by view id. The two clickable views are also kept here so unbind can detach their
 * listeners. unbind then clears every field and may run only once.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the search bar, the goods/shops switch and the fragment container; back and search taps go
 * to onViewClicked.
 */
public class SearchBusinessCircleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private SearchBusinessCircleActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View viewBackLayout;
  private View viewSearchRightLayout;

  @UiThread
  public SearchBusinessCircleActivity_ViewBinding(SearchBusinessCircleActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBusinessCircleActivity_ViewBinding(final SearchBusinessCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the description string in its message.
    // castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    viewBackLayout = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so each is found and typed in a single call.
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // The same view is stored in the activity field and in viewSearchRightLayout. unbind clears
    // both, one by nulling and one after removing its listener.
    view = Utils.findRequiredView(source, R.id.search_right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = Utils.castView(view, R.id.search_right_layout, "field 'rightLayout'", LinearLayout.class);
    viewSearchRightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBusinessCircleActivity target = this.target;
    // A second unbind fails fast rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radiogroup = null;
    target.flContainer = null;
    target.searchEt = null;
    target.rightLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // into the activity.
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
    viewSearchRightLayout.setOnClickListener(null);
    viewSearchRightLayout = null;
  }
}
