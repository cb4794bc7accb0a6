/*
 * Connects the sign-in card holder's five view fields to the views with matching ids in the
 * inflated item, and nulls them again on unbind. ButterKnife.bind in the holder's constructor
 * reaches this constructor, and each binding can be unbound only once.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InteYesSignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteYesSignAdapter.ViewHolder target;

  public InteYesSignAdapter$ViewHolder_ViewBinding(InteYesSignAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the named
    // class, so the row layout must contain all five views.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.integral_layout, "field 'itemLayout'", LinearLayout.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.inte_no_avatar_img, "field 'avatarImg'", RoundedImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.my_username_tv, "field 'userNameTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.my_integral_tv, "field 'integralTv'", TextView.class);
    target.singTv = Utils.findRequiredViewAsType(source, R.id.my_sign_tv, "field 'singTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InteYesSignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.avatarImg = null;
    target.userNameTv = null;
    target.integralTv = null;
    target.singTv = null;
  }
}
