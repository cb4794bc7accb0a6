/*
 * Binds the activity's title bar, plus image, list, refresh layout and bottom input row from its
 * window. Only the plus image forwards taps, and it calls the no-argument onClick, so the tapped
 * view is not passed on. Unbind nulls all eight fields, detaches that listener, and throws if it
 * has already run.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of FriendsCircleActivity's layout to its fields and sends their taps to onClick.
 */
public class FriendsCircleActivity_ViewBinding implements Unbinder {
  private FriendsCircleActivity target;

  /**
   * Kept so unbind can remove the plus image's listener separately from nulling the ivPlus field.
   */
  private View viewIvPlus;

  @UiThread
  public FriendsCircleActivity_ViewBinding(FriendsCircleActivity target) {
    // Delegates with the decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsCircleActivity_ViewBinding(final FriendsCircleActivity target, View source) {
    this.target = target;

    View view;
    target.llTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'llTitleRoot'", LinearLayout.class);
    // One lookup gives the view that takes the listener and the view that is cast to ImageView for
    // ivPlus.
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onClick'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    viewIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no parameters here, so the handler cannot see which view fired. The plus
        // image is its only source.
        target.onClick();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // refreshLayout must be a SmartRefreshLayout. Any other type under this id throws
    // IllegalStateException, and the fields after it stay null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    // This is the last lookup, so a failure here leaves every earlier field and the plus listener
    // in place.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleRoot = null;
    target.ivPlus = null;
    target.rlTitle = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.et = null;
    target.tvSend = null;
    target.llBottom = null;

    // Removing the listener releases the anonymous class that holds target, so the plus image no
    // longer keeps the activity reachable.
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
  }
}
