/*
 * Looks up SharePasswordDialog's seven views in its layout, assigns them to the dialog's fields
 * and routes taps on the look and delete views to the dialog's onClick. The two clickable views
 * are also kept in this object, so unbind can detach their listeners as well as clear the fields.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class SharePasswordDialog_ViewBinding implements Unbinder {
  private SharePasswordDialog target;

  /**
   * Held only so unbind can remove the click listener from the look view.
   */
  private View view2131302227;

  /**
   * Held only so unbind can remove the click listener from the delete view.
   */
  private View view2131302224;

  public SharePasswordDialog_ViewBinding(SharePasswordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SharePasswordDialog_ViewBinding(final SharePasswordDialog target, View source) {
    this.target = target;

    View view;
    target.mSharePswGoodiv = Utils.findRequiredViewAsType(source, R.id.share_psw_goodiv, "field 'mSharePswGoodiv'", ImageView.class);
    target.mSharePswAvatar = Utils.findRequiredViewAsType(source, R.id.share_psw_avatar, "field 'mSharePswAvatar'", ImageView.class);
    target.mSharePswNickname = Utils.findRequiredViewAsType(source, R.id.share_psw_nickname, "field 'mSharePswNickname'", TextView.class);
    target.mSharePswGoodsname = Utils.findRequiredViewAsType(source, R.id.share_psw_goodsname, "field 'mSharePswGoodsname'", TextView.class);
    target.mSharePswPrice = Utils.findRequiredViewAsType(source, R.id.share_psw_price, "field 'mSharePswPrice'", TextView.class);
    // Found as a plain View first so the same reference can be cast into the field, stored and
    // given a listener; a missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.share_psw_look, "field 'mSharePswLook' and method 'onClick'");
    target.mSharePswLook = Utils.castView(view, R.id.share_psw_look, "field 'mSharePswLook'", TextView.class);
    view2131302227 = view;
    // The debouncing listener drops a second tap that arrives before the first click's re-enable
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_psw_delete, "field 'mSharePswDelete' and method 'onClick'");
    target.mSharePswDelete = Utils.castView(view, R.id.share_psw_delete, "field 'mSharePswDelete'", ImageView.class);
    view2131302224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharePasswordDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSharePswGoodiv = null;
    target.mSharePswAvatar = null;
    target.mSharePswNickname = null;
    target.mSharePswGoodsname = null;
    target.mSharePswPrice = null;
    target.mSharePswLook = null;
    target.mSharePswDelete = null;

    // Detaching the listeners stops the views from holding the dialog through their anonymous
    // listeners after unbind.
    view2131302227.setOnClickListener(null);
    view2131302227 = null;
    view2131302224.setOnClickListener(null);
    view2131302224 = null;
  }
}
