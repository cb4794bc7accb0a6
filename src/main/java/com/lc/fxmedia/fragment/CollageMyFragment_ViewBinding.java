/*
 * Binds the order fragment's recycler view, refresh layout and four tab containers from the
 * inflated view by resource id. Clicks on the four tabs go to the fragment's onClick through
 * debouncing listeners. unbind reverses this: it nulls the fragment's fields and detaches the
 * listeners, and it may be called only once.
 */
package com.lc.fxmedia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollageMyFragment_ViewBinding implements Unbinder {
  private CollageMyFragment target;

  /**
   * Each tab view is held here so that unbind can remove its click listener.
   */
  private View view2131296722;

  private View view2131296718;

  private View view2131296720;

  private View view2131296710;

  @UiThread
  public CollageMyFragment_ViewBinding(final CollageMyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, so each id must stay present in the layout for its field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.collage_my_classily_rec, "field 'recyclerView'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.collage_my_all, "field 'mCollageMyAll' and method 'onClick'");
    target.mCollageMyAll = Utils.castView(view, R.id.collage_my_all, "field 'mCollageMyAll'", LinearLayout.class);
    view2131296722 = view;
    // The debouncing listener drops a rapid second click, so a double tap cannot fire two tab
    // loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collage_my_having, "field 'mCollageMyHaving' and method 'onClick'");
    target.mCollageMyHaving = Utils.castView(view, R.id.collage_my_having, "field 'mCollageMyHaving'", LinearLayout.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collage_my_success, "field 'mCollageMySuccess' and method 'onClick'");
    target.mCollageMySuccess = Utils.castView(view, R.id.collage_my_success, "field 'mCollageMySuccess'", LinearLayout.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collage_my_fail, "field 'mCollageMyFail' and method 'onClick'");
    target.mCollageMyFail = Utils.castView(view, R.id.collage_my_fail, "field 'mCollageMyFail'", LinearLayout.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collage_my_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageMyFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mCollageMyAll = null;
    target.mCollageMyHaving = null;
    target.mCollageMySuccess = null;
    target.mCollageMyFail = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops their reference to the fragment.
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
  }
}
