/*
 * Connects LoginActivity to its views: it looks up each view by id and stores it in the activity's
 * fields. It also routes clicks on the login, register and forgot-password views to onViewClick,
 * and unbind undoes all of it. ButterKnife.bind(this) in LoginActivity reaches this class by its
 * name.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.AgreementView;
import com.lc.fxmedia.view.MyPassWord;
import com.lc.fxmedia.view.VisibleView2;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View viewLoginLogin;

  private View viewRegister;

  private View viewForgetPsw;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching from the window's decor view finds any id in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another type, so layout mismatches surface at bind time.
    target.mLoginNameZh = Utils.findRequiredViewAsType(source, R.id.login_name_zh, "field 'mLoginNameZh'", EditText.class);
    target.mLoginNamePassword = Utils.findRequiredViewAsType(source, R.id.login_name_password, "field 'mLoginNamePassword'", MyPassWord.class);
    target.mLoginVisible = Utils.findRequiredViewAsType(source, R.id.login_name_visible, "field 'mLoginVisible'", VisibleView2.class);
    view = Utils.findRequiredView(source, R.id.login_login, "field 'mLoginLogin' and method 'onViewClick'");
    target.mLoginLogin = Utils.castView(view, R.id.login_login, "field 'mLoginLogin'", LinearLayout.class);
    viewLoginLogin = view;
    // DebouncingOnClickListener drops further clicks until its re-enable is posted on the main
    // thread, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agree_view, "field 'agreementView'", AgreementView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // register and forget_psw get no field; only their click listeners are set.
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw, "method 'onViewClick'");
    viewForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginNameZh = null;
    target.mLoginNamePassword = null;
    target.mLoginVisible = null;
    target.mLoginLogin = null;
    target.agreementView = null;
    target.tv = null;

    // Clearing the listeners keeps the views from holding the old activity reachable.
    viewLoginLogin.setOnClickListener(null);
    viewLoginLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgetPsw.setOnClickListener(null);
    viewForgetPsw = null;
  }
}
