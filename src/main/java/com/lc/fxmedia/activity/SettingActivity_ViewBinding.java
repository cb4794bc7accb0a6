/*
 * Fills SettingActivity's row fields and its username, nickname and avatar views from the layout.
 * Taps on twenty-one views go to one onClick method, which must tell them apart by view id. Every
 * clickable view is also stored here, including eight that have no activity field, because unbind
 * needs them to remove the listeners. unbind clears the activity's fields, detaches each listener
 * and refuses to run a second time.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CircleImageView;

/**
 * Binds the views of SettingActivity's layout to its fields and sends their taps to onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind uses null to detect a repeated call.
   */
  private SettingActivity target;

  /**
   * Each view field below exists only so unbind can detach the listener set on that view.
   */
  private View viewAdSettings;

  private View viewChangeAccount;

  private View viewPushSettings;

  private View viewRecommendSettings;

  private View viewSettingSecurity;

  private View viewSettingAddress;

  private View viewSettingSoundandbro;

  private View viewSettingClear;

  private View viewSettingAboutus;

  private View viewSettingConnect;

  private View viewSettingFeedback;

  private View viewSettingQuit;

  private View viewSettingMyinfomation;

  private View viewRlDestoryAccount;

  private View viewSettingMyBill;

  private View viewSettingChat;

  private View viewSettingPrivate;

  private View viewSettingTextSize;

  private View viewPersonalInfo;

  private View viewPubSdkInfo;

  private View viewRlClearHistory;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Resolves views against the decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and puts the description in its message.
    // castView then throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ad_settings, "field 'ad_settings' and method 'onClick'");
    target.ad_settings = Utils.castView(view, R.id.ad_settings, "field 'ad_settings'", RelativeLayout.class);
    viewAdSettings = view;
    // Every listener here is debounced, so two quick taps on settings do not both reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for each row. Only the id, the field and
    // the stored view differ.
    view = Utils.findRequiredView(source, R.id.change_account, "field 'change_account' and method 'onClick'");
    target.change_account = Utils.castView(view, R.id.change_account, "field 'change_account'", RelativeLayout.class);
    viewChangeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_settings, "field 'push_settings' and method 'onClick'");
    target.push_settings = Utils.castView(view, R.id.push_settings, "field 'push_settings'", RelativeLayout.class);
    viewPushSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_settings, "field 'recommend_settings' and method 'onClick'");
    target.recommend_settings = Utils.castView(view, R.id.recommend_settings, "field 'recommend_settings'", RelativeLayout.class);
    viewRecommendSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the activity fields use m-prefixed names while the ids stay plain. The description
    // strings name the field, not the id.
    view = Utils.findRequiredView(source, R.id.setting_security, "field 'mSettingSecurity' and method 'onClick'");
    target.mSettingSecurity = Utils.castView(view, R.id.setting_security, "field 'mSettingSecurity'", RelativeLayout.class);
    viewSettingSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_address, "field 'mSettingAddress' and method 'onClick'");
    target.mSettingAddress = Utils.castView(view, R.id.setting_address, "field 'mSettingAddress'", RelativeLayout.class);
    viewSettingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_soundandbro, "field 'mSettingSoundandbro' and method 'onClick'");
    target.mSettingSoundandbro = Utils.castView(view, R.id.setting_soundandbro, "field 'mSettingSoundandbro'", RelativeLayout.class);
    viewSettingSoundandbro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear, "field 'mSettingClear' and method 'onClick'");
    target.mSettingClear = Utils.castView(view, R.id.setting_clear, "field 'mSettingClear'", RelativeLayout.class);
    viewSettingClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_aboutus, "field 'mSettingAboutus' and method 'onClick'");
    target.mSettingAboutus = Utils.castView(view, R.id.setting_aboutus, "field 'mSettingAboutus'", RelativeLayout.class);
    viewSettingAboutus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_connect, "field 'mSettingConnect' and method 'onClick'");
    target.mSettingConnect = Utils.castView(view, R.id.setting_connect, "field 'mSettingConnect'", RelativeLayout.class);
    viewSettingConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "field 'mSettingFeedback' and method 'onClick'");
    target.mSettingFeedback = Utils.castView(view, R.id.setting_feedback, "field 'mSettingFeedback'", RelativeLayout.class);
    viewSettingFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_quit, "field 'mSettingQuit' and method 'onClick'");
    target.mSettingQuit = Utils.castView(view, R.id.setting_quit, "field 'mSettingQuit'", RelativeLayout.class);
    viewSettingQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last view with both a field and a click handler; the three views after it only
    // display data.
    view = Utils.findRequiredView(source, R.id.setting_myinfomation, "field 'mSettingMyinfomation' and method 'onClick'");
    target.mSettingMyinfomation = Utils.castView(view, R.id.setting_myinfomation, "field 'mSettingMyinfomation'", RelativeLayout.class);
    viewSettingMyinfomation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Username, nickname and avatar get no listener and are not stored, so unbind only nulls their
    // fields.
    target.mSettingUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mSettingUsername'", TextView.class);
    target.mSettingNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mSettingNickname'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    // From here on the views have no activity field. Only the click is bound, and the description
    // names the method alone.
    view = Utils.findRequiredView(source, R.id.rl_destory_account, "method 'onClick'");
    viewRlDestoryAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_my_bill, "method 'onClick'");
    viewSettingMyBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_chat, "method 'onClick'");
    viewSettingChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_private, "method 'onClick'");
    viewSettingPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every lookup here is required, so renaming or removing any of these ids in the layout makes
    // this constructor throw when the screen is bound.
    view = Utils.findRequiredView(source, R.id.setting_text_size, "method 'onClick'");
    viewSettingTextSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info, "method 'onClick'");
    viewPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_sdk_info, "method 'onClick'");
    viewPubSdkInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last bound view. Each lookup stands alone, so the order of these blocks does not
    // affect the result.
    view = Utils.findRequiredView(source, R.id.rl_clear_history, "method 'onClick'");
    viewRlClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is captured locally and the field is nulled first, so a second call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it holds no views after unbind. The eight views without
    // fields have nothing to clear here.
    target.ad_settings = null;
    target.change_account = null;
    target.push_settings = null;
    target.recommend_settings = null;
    target.mSettingSecurity = null;
    target.mSettingAddress = null;
    target.mSettingSoundandbro = null;
    target.mSettingClear = null;
    target.mSettingAboutus = null;
    target.mSettingConnect = null;
    target.mSettingFeedback = null;
    target.mSettingQuit = null;
    target.mSettingMyinfomation = null;
    target.mSettingUsername = null;
    target.mSettingNickname = null;
    target.avatar = null;

    // Each listener is removed before its reference is dropped, for all twenty-one clickable
    // views.
    viewAdSettings.setOnClickListener(null);
    viewAdSettings = null;
    viewChangeAccount.setOnClickListener(null);
    viewChangeAccount = null;
    viewPushSettings.setOnClickListener(null);
    viewPushSettings = null;
    viewRecommendSettings.setOnClickListener(null);
    viewRecommendSettings = null;
    viewSettingSecurity.setOnClickListener(null);
    viewSettingSecurity = null;
    viewSettingAddress.setOnClickListener(null);
    viewSettingAddress = null;
    viewSettingSoundandbro.setOnClickListener(null);
    viewSettingSoundandbro = null;
    viewSettingClear.setOnClickListener(null);
    viewSettingClear = null;
    viewSettingAboutus.setOnClickListener(null);
    viewSettingAboutus = null;
    viewSettingConnect.setOnClickListener(null);
    viewSettingConnect = null;
    viewSettingFeedback.setOnClickListener(null);
    viewSettingFeedback = null;
    viewSettingQuit.setOnClickListener(null);
    viewSettingQuit = null;
    viewSettingMyinfomation.setOnClickListener(null);
    viewSettingMyinfomation = null;
    // The eight views bound only for clicks are released the same way as the rows with fields.
    viewRlDestoryAccount.setOnClickListener(null);
    viewRlDestoryAccount = null;
    viewSettingMyBill.setOnClickListener(null);
    viewSettingMyBill = null;
    viewSettingChat.setOnClickListener(null);
    viewSettingChat = null;
    viewSettingPrivate.setOnClickListener(null);
    viewSettingPrivate = null;
    viewSettingTextSize.setOnClickListener(null);
    viewSettingTextSize = null;
    viewPersonalInfo.setOnClickListener(null);
    viewPersonalInfo = null;
    viewPubSdkInfo.setOnClickListener(null);
    viewPubSdkInfo = null;
    viewRlClearHistory.setOnClickListener(null);
    viewRlClearHistory = null;
  }
}
