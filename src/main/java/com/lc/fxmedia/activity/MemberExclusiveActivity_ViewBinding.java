/*
 * Connects the activity's two view fields to views in its layout through ButterKnife, and clears
 * them again on unbind.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MemberExclusiveActivity_ViewBinding implements Unbinder {
  private MemberExclusiveActivity target;

  public MemberExclusiveActivity_ViewBinding(MemberExclusiveActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberExclusiveActivity_ViewBinding(MemberExclusiveActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mMemberExclusiveTv = Utils.findRequiredViewAsType(source, R.id.member_exclusive_tv, "field 'mMemberExclusiveTv'", TextView.class);
    target.mMemberExclusiveList = Utils.findRequiredViewAsType(source, R.id.member_exclusive_list, "field 'mMemberExclusiveList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberExclusiveActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemberExclusiveTv = null;
    target.mMemberExclusiveList = null;
  }
}
