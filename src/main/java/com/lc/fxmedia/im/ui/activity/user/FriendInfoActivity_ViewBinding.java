/*
 * Fills the activity's profile text and image fields and its empty and data panels from its
 * window, and wires four tap sources to one onViewClicked. The four sources are the avatar, the
 * extra row, the request row and qinyou. Each listener passes the tapped view, so the handler
 * tells the sources apart by id. Every tap source is also kept here so unbind can detach it after
 * it nulls the twelve fields. A second unbind throws.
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
 * Binds the profile fields, the empty and data panels, and the avatar, message, moments and remark
 * taps (to onViewClicked).
 */
public class FriendInfoActivity_ViewBinding implements Unbinder {
  private FriendInfoActivity target;

  /**
   * One reference per tap source. These exist so unbind can remove listeners even where the
   * activity has no field for the view.
   */
  private View viewRiv;
  private View viewRlExtra;
  private View viewLlRequestFriend;
  /**
   * qinyou gets a listener but no activity field, so this is its only reference.
   */
  private View viewQinyou;

  @UiThread
  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    // Delegates with the decor view as the root, which requires the activity's layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a View for the listener, then cast to RoundedImageView for riv. A different
    // view type under this id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.riv, "field 'riv' and method 'onViewClicked'");
    target.riv = Utils.castView(view, R.id.riv, "field 'riv'", RoundedImageView.class);
    viewRiv = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFxId = Utils.findRequiredViewAsType(source, R.id.tv_fx_id, "field 'tvFxId'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // rl_extra becomes a RelativeLayout field and is also a tap source, so one lookup serves both
    // uses.
    view = Utils.findRequiredView(source, R.id.rl_extra, "field 'rl_extra' and method 'onViewClicked'");
    target.rl_extra = Utils.castView(view, R.id.rl_extra, "field 'rl_extra'", RelativeLayout.class);
    viewRlExtra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id ll_request_friend is stored in the field named linearLayout. The quoted names are
    // what an error message will report.
    view = Utils.findRequiredView(source, R.id.ll_request_friend, "field 'linearLayout' and method 'onViewClicked'");
    target.linearLayout = Utils.castView(view, R.id.ll_request_friend, "field 'linearLayout'", LinearLayout.class);
    viewLlRequestFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups can fail after three listeners are already attached. In that case the
    // constructor throws, and the views keep listeners that capture target.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // Only a listener is attached here, and no field is set, because the activity declares none
    // for qinyou.
    view = Utils.findRequiredView(source, R.id.qinyou, "method 'onViewClicked'");
    viewQinyou = view;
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
    FriendInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.ivSex = null;
    target.tvName = null;
    target.tvFxId = null;
    target.tvArea = null;
    target.tvNickName = null;
    target.tvSign = null;
    target.rl_extra = null;
    target.linearLayout = null;
    target.emptyView = null;
    target.dataView = null;
    target.emptyText = null;

    // Each listener is removed before its reference is cleared, so no view keeps the anonymous
    // class that holds target.
    viewRiv.setOnClickListener(null);
    viewRiv = null;
    viewRlExtra.setOnClickListener(null);
    viewRlExtra = null;
    viewLlRequestFriend.setOnClickListener(null);
    viewLlRequestFriend = null;
    viewQinyou.setOnClickListener(null);
    viewQinyou = null;
  }
}
