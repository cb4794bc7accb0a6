/*
 * Connects ForgetPayPsw3Activity's fields to its layout. The constructor looks up the password
 * box, the visibility toggle and the complete button by id, and sends clicks on the button to the
 * activity's onClick. unbind undoes all of this.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.VisibleView;
import com.zcx.helper.view.AppPassword;

public class ForgetPayPsw3Activity_ViewBinding implements Unbinder {
  private ForgetPayPsw3Activity target;

  private View mForget3CompleteView;

  public ForgetPayPsw3Activity_ViewBinding(ForgetPayPsw3Activity target) {
    // With no explicit root, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPayPsw3Activity_ViewBinding(final ForgetPayPsw3Activity target, View source) {
    this.target = target;

    target.mForget3EdMa = Utils.findRequiredViewAsType(source, R.id.forgetpay3_ed_ma, "field 'mForget3EdMa'", AppPassword.class);
    target.mForget3Visible = Utils.findRequiredViewAsType(source, R.id.forgetpay3_visible, "field 'mForget3Visible'", VisibleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.forgetpay3_complete, "field 'mForget3Complete' and method 'onClick'");
    target.mForget3Complete = Utils.castView(view, R.id.forgetpay3_complete, "field 'mForget3Complete'", LinearLayout.class);
    mForget3CompleteView = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPayPsw3Activity target = this.target;
    // Unbinding twice is rejected: the first call clears target, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForget3EdMa = null;
    target.mForget3Visible = null;
    target.mForget3Complete = null;

    // Removing the listener stops a late click from reaching an activity whose view fields are now
    // null.
    mForget3CompleteView.setOnClickListener(null);
    mForget3CompleteView = null;
  }
}
