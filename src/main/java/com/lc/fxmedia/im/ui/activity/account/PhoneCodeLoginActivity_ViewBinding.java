/*
 * Connects a PhoneCodeLoginActivity to its layout. The constructor looks up each required view
 * under a root view, casts it to the field's type and stores it on the activity. It also routes
 * clicks on seven views to the activity's single onViewClick method through debouncing listeners.
 * The clicked view is passed along, so onViewClick tells the buttons apart by id. unbind undoes
 * both steps and works once per instance; a second call throws.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.AgreementView;
import com.zcx.helper.view.AppGetVerification;

public class PhoneCodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private PhoneCodeLoginActivity target;

  /**
   * Each view field holds one clickable view found in the constructor, and is kept only so unbind
   * can detach its listener.
   */
  private View view2131296662;

  private View view2131296510;

  private View view2131297339;

  private View view2131297338;

  private View view2131297337;

  private View view2131297336;

  private View view2131297313;

  public PhoneCodeLoginActivity_ViewBinding(PhoneCodeLoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set; a
    // missing id makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCodeLoginActivity_ViewBinding(final PhoneCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mLoginPhone'", RelativeLayout.class);
    target.mLoginPhonePhone = Utils.findRequiredViewAsType(source, R.id.login_phone_phone, "field 'mLoginPhonePhone'", EditText.class);
    target.mLoginVer = Utils.findRequiredViewAsType(source, R.id.login_ver, "field 'mLoginVer'", RelativeLayout.class);
    target.mLoginPhoneVer = Utils.findRequiredViewAsType(source, R.id.login_phone_ver, "field 'mLoginPhoneVer'", EditText.class);
    // The get-code view is both stored in a field and wired for clicks, so it is found once as a
    // plain View and then cast; the description names both uses for the error message if the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.login_phone_getver, "field 'mLoginPhoneGetver' and method 'onViewClick'");
    target.mLoginPhoneGetver = Utils.castView(view, R.id.login_phone_getver, "field 'mLoginPhoneGetver'", AppGetVerification.class);
    view2131296662 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main thread, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login, "field 'mLoginLogin' and method 'onViewClick'");
    target.mLoginLogin = Utils.castView(view, R.id.login_login, "field 'mLoginLogin'", LinearLayout.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agree_view, "field 'agreementView'", AgreementView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvAgreement'", TextView.class);
    // The remaining five views (password, face, finger, gesture and local-phone entries) get
    // listeners only; no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.tv_psd, "method 'onViewClick'");
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face, "method 'onViewClick'");
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finger, "method 'onViewClick'");
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gesture, "method 'onViewClick'");
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local_phone, "method 'onViewClick'");
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCodeLoginActivity target = this.target;
    // Guards against a second unbind running the null-outs against a binding that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer keeps the activity reachable.
    this.target = null;

    target.mLoginPhone = null;
    target.mLoginPhonePhone = null;
    target.mLoginVer = null;
    target.mLoginPhoneVer = null;
    target.mLoginPhoneGetver = null;
    target.mLoginLogin = null;
    target.agreementView = null;
    target.tvAgreement = null;

    // Removing each listener stops the view from holding an anonymous class that references the
    // activity.
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
  }
}
