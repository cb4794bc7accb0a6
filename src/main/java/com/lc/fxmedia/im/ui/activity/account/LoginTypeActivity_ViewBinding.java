/*
 * Connects LoginTypeActivity to its views: it assigns nine fields and attaches a listener to each
 * of seven views, all calling onViewClicked. unbind clears the fields and listeners and can run
 * only once. ButterKnife.bind(this) in LoginTypeActivity finds this class by its name.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CheckView;

public class LoginTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to reject a second call.
   */
  private LoginTypeActivity target;

  /**
   * The seven clickable views, kept only so unbind can take their listeners off.
   */
  private View viewBtn;

  private View viewTvRegister;

  private View viewTvForget;

  private View viewCheckbox;

  private View viewLlAccountLogin;

  private View viewLlCodeLogin;

  private View viewLlGestureLogin;

  public LoginTypeActivity_ViewBinding(LoginTypeActivity target) {
    // The decor view is the search root, covering everything in the window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginTypeActivity_ViewBinding(final LoginTypeActivity target, View source) {
    this.target = target;

    View view;
    // tvPhone and tv_tips are looked up as typed fields and get no listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Each clickable view is found once, cast to its field's type, remembered for unbind, then
    // given a listener. A missing id or wrong type throws IllegalStateException at bind time.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread, so two quick taps even on different views reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets the same listener, so LoginTypeActivity flips its check state in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckView.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account_login, "field 'llAccountLogin' and method 'onViewClicked'");
    target.llAccountLogin = Utils.castView(view, R.id.ll_account_login, "field 'llAccountLogin'", LinearLayout.class);
    viewLlAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code_login, "field 'llCodeLogin' and method 'onViewClicked'");
    target.llCodeLogin = Utils.castView(view, R.id.ll_code_login, "field 'llCodeLogin'", LinearLayout.class);
    viewLlCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gesture row is bound and clickable even while LoginTypeActivity hides it with GONE,
    // which keeps taps from reaching it.
    view = Utils.findRequiredView(source, R.id.ll_gesture_login, "field 'llGestureLogin' and method 'onViewClicked'");
    target.llGestureLogin = Utils.castView(view, R.id.ll_gesture_login, "field 'llGestureLogin'", LinearLayout.class);
    viewLlGestureLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then each remembered view loses its listener, so no view keeps the
    // closed activity reachable.
    target.tvPhone = null;
    target.btn = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.checkbox = null;
    target.tv_tips = null;
    target.llAccountLogin = null;
    target.llCodeLogin = null;
    target.llGestureLogin = null;

    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewLlAccountLogin.setOnClickListener(null);
    viewLlAccountLogin = null;
    viewLlCodeLogin.setOnClickListener(null);
    viewLlCodeLogin = null;
    viewLlGestureLogin.setOnClickListener(null);
    viewLlGestureLogin = null;
  }
}
