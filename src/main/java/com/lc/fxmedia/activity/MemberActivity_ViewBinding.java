/*
 * Finds the seven member-screen views by id, stores them in the activity's fields, and clears them
 * on unbind; no click listeners are attached here.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MemberActivity's layout to its fields.
 */
public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // Uses the window's decor view as root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class in the layout throws here, with the field named in
    // the message.
    target.mMemberMy = Utils.findRequiredViewAsType(source, R.id.member_my, "field 'mMemberMy'", TextView.class);
    // rl_member must be a LinearLayout in the layout, or the cast fails.
    target.rl_member = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rl_member'", LinearLayout.class);
    target.mMemberNextgrade = Utils.findRequiredViewAsType(source, R.id.member_nextgrade, "field 'mMemberNextgrade'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MyRecyclerview.class);
    // The layout's view must be a RoundedImageView for this cast to pass.
    target.mMemberMyavatar = Utils.findRequiredViewAsType(source, R.id.member_myavatar, "field 'mMemberMyavatar'", RoundedImageView.class);
    target.mylevel_tv = Utils.findRequiredViewAsType(source, R.id.mylevel_tv, "field 'mylevel_tv'", TextView.class);
    target.mMemberRefreshLayout = Utils.findRequiredViewAsType(source, R.id.member_refresh_layout, "field 'mMemberRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so calling unbind again throws instead of running twice.
    this.target = null;

    target.mMemberMy = null;
    target.rl_member = null;
    target.mMemberNextgrade = null;
    target.recyclerview = null;
    target.mMemberMyavatar = null;
    target.mylevel_tv = null;
    target.mMemberRefreshLayout = null;
  }
}
