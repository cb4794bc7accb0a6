/*
 * Fills the activity's profile fields, its empty and data panels, and its request and qinyou
 * containers from its window. Four views send taps to one onViewClicked, each passing itself: the
 * avatar, the request row, qinyou and the extra row. References to those four views are kept so
 * unbind can detach their listeners after it nulls the ten fields. Calling unbind twice throws.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the views of FriendRequestDetailActivity's layout to its fields and sends their taps to
 * onViewClicked.
 */
public class FriendRequestDetailActivity_ViewBinding implements Unbinder {
  private FriendRequestDetailActivity target;

  /**
   * Each of the four view references below is set once in the constructor and cleared only in
   * unbind.
   */
  private View viewRiv;

  private View viewLlRequestFriend;

  private View viewQinyou;

  /**
   * rl_extra has no activity field in this binding, so this is the only reference to it.
   */
  private View viewRlExtra;

  @UiThread
  public FriendRequestDetailActivity_ViewBinding(FriendRequestDetailActivity target) {
    // Uses the decor view as the search root. If the content view has not been set yet, the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendRequestDetailActivity_ViewBinding(final FriendRequestDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so the same instance can take the listener and then be checked as a
    // RoundedImageView.
    view = Utils.findRequiredView(source, R.id.riv, "field 'riv' and method 'onViewClicked'");
    target.riv = Utils.castView(view, R.id.riv, "field 'riv'", RoundedImageView.class);
    viewRiv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvFxId = Utils.findRequiredViewAsType(source, R.id.tv_fx_id, "field 'tvFxId'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // A missing panel here throws after the avatar listener is already attached, and the fields
    // set so far stay set.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_request_friend, "field 'll_request_friend' and method 'onViewClicked'");
    target.ll_request_friend = Utils.castView(view, R.id.ll_request_friend, "field 'll_request_friend'", LinearLayout.class);
    viewLlRequestFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here qinyou is both a RelativeLayout field and a tap source, so the cast checks the
    // container's type.
    view = Utils.findRequiredView(source, R.id.qinyou, "field 'qinyou' and method 'onViewClicked'");
    target.qinyou = Utils.castView(view, R.id.qinyou, "field 'qinyou'", RelativeLayout.class);
    viewQinyou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached, because the activity declares no field for rl_extra.
    view = Utils.findRequiredView(source, R.id.rl_extra, "method 'onViewClicked'");
    viewRlExtra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four sources share this handler, so it has to branch on p0's id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRequestDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvFxId = null;
    target.tvArea = null;
    target.tvSign = null;
    target.emptyView = null;
    target.dataView = null;
    target.ll_request_friend = null;
    target.qinyou = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    viewRiv.setOnClickListener(null);
    viewRiv = null;
    viewLlRequestFriend.setOnClickListener(null);
    viewLlRequestFriend = null;
    viewQinyou.setOnClickListener(null);
    viewQinyou = null;
    viewRlExtra.setOnClickListener(null);
    viewRlExtra = null;
  }
}
