/*
 * Connects SelfLiftingActivity's fields and clicks to its layout. The constructor finds each id in
 * a source view (by default the window's decor view) and assigns the typed view to the activity
 * field. The search button, district label and arrow get debouncing listeners that call
 * target.onClick. Those three views are kept so that unbind can remove their listeners after
 * clearing every activity field; a second unbind throws.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelfLiftingActivity_ViewBinding implements Unbinder {
  private SelfLiftingActivity target;

  /**
   * Kept only so that unbind can detach the listener from the search button.
   */
  private View titleRightNameClickView;
  private View selfRlToptvClickView;
  private View selfRlTopivClickView;

  @UiThread
  public SelfLiftingActivity_ViewBinding(SelfLiftingActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfLiftingActivity_ViewBinding(final SelfLiftingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
    // quoted text is used in that error.
    target.mTitleKeyword = Utils.findRequiredViewAsType(source, R.id.title_keyword, "field 'mTitleKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_right_name, "field 'mTitleRightName' and method 'onClick'");
    target.mTitleRightName = Utils.castView(view, R.id.title_right_name, "field 'mTitleRightName'", TextView.class);
    titleRightNameClickView = view;
    // The debouncing listener ignores taps that repeat while a click is still being handled, so a
    // double tap sends only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the label and the arrow forward to the same onClick, which treats their ids as one
    // case.
    view = Utils.findRequiredView(source, R.id.self_rl_toptv, "field 'mSelfRlToptv' and method 'onClick'");
    target.mSelfRlToptv = Utils.castView(view, R.id.self_rl_toptv, "field 'mSelfRlToptv'", TextView.class);
    selfRlToptvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_rl_topiv, "field 'mSelfRlTopiv' and method 'onClick'");
    target.mSelfRlTopiv = Utils.castView(view, R.id.self_rl_topiv, "field 'mSelfRlTopiv'", ImageView.class);
    selfRlTopivClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the refresh layout are bound without listeners.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.self_rl_rec, "field 'mRecyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.self_rl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfLiftingActivity target = this.target;
    // A second call throws, because the fields and click views have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleKeyword = null;
    target.mTitleRightName = null;
    target.mSelfRlToptv = null;
    target.mSelfRlTopiv = null;
    target.mRecyclerview = null;
    target.smartRefreshLayout = null;

    titleRightNameClickView.setOnClickListener(null);
    titleRightNameClickView = null;
    selfRlToptvClickView.setOnClickListener(null);
    selfRlToptvClickView = null;
    selfRlTopivClickView.setOnClickListener(null);
    selfRlTopivClickView = null;
  }
}
