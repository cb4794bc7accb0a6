/*
 * Connects an EndorsementActivity to the views in its layout. The constructor finds each required
 * view by resource id, casts it to the field's widget type and stores it on the activity. It also
 * sends clicks on the endorse button and the sex selector to the activity's onClick(View).
 * unbind() reverses all of this: it clears the fields and detaches both listeners, and it may run
 * only once for each binding.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class EndorsementActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null; the null value is how a second
   * unbind() call is detected.
   */
  private EndorsementActivity target;

  /**
   * Keeps the endorse button so that unbind() can remove its click listener.
   */
  private View view2131297963;

  /**
   * Keeps the sex selector so that unbind() can remove its click listener.
   */
  private View view2131297969;

  public EndorsementActivity_ViewBinding(EndorsementActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public EndorsementActivity_ViewBinding(final EndorsementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class; the
    // quoted text names the field in that error.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mEndorsementName = Utils.findRequiredViewAsType(source, R.id.endorsement_name, "field 'mEndorsementName'", EditText.class);
    target.mEndorsementPhone = Utils.findRequiredViewAsType(source, R.id.endorsement_phone, "field 'mEndorsementPhone'", EditText.class);
    target.mEndorsementWechat = Utils.findRequiredViewAsType(source, R.id.endorsement_wechat, "field 'mEndorsementWechat'", EditText.class);
    target.mEndorsementAddress = Utils.findRequiredViewAsType(source, R.id.endorsement_address, "field 'mEndorsementAddress'", EditText.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.endorsement_aidcard, "field 'idcard'", EditText.class);
    // The view is looked up once and then cast, so the same instance fills the field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.endorsement_endorse, "field 'mEndorsementEndorse' and method 'onClick'");
    target.mEndorsementEndorse = Utils.castView(view, R.id.endorsement_endorse, "field 'mEndorsementEndorse'", TextView.class);
    view2131297963 = view;
    // The debouncing listener drops repeat clicks that arrive while an earlier click is still
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.namebg = Utils.findRequiredViewAsType(source, R.id.endorsement_name_bg, "field 'namebg'", RelativeLayout.class);
    target.idcardbg = Utils.findRequiredViewAsType(source, R.id.endorsement_idcard, "field 'idcardbg'", RelativeLayout.class);
    target.phonebg = Utils.findRequiredViewAsType(source, R.id.endorsement_phone_bg, "field 'phonebg'", RelativeLayout.class);
    target.wechatbg = Utils.findRequiredViewAsType(source, R.id.endorsement_wechat_bg, "field 'wechatbg'", RelativeLayout.class);
    target.addressbg = Utils.findRequiredViewAsType(source, R.id.endorsement_address_bg, "field 'addressbg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.endorsement_sex, "field 'mEndorsementSex' and method 'onClick'");
    target.mEndorsementSex = Utils.castView(view, R.id.endorsement_sex, "field 'mEndorsementSex'", RelativeLayout.class);
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EndorsementActivity target = this.target;
    // A second unbind() fails fast here instead of touching an activity whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared first, so the guard above works on the next call.
    this.target = null;

    target.mTitleName = null;
    target.mEndorsementName = null;
    target.mEndorsementPhone = null;
    target.mEndorsementWechat = null;
    target.mEndorsementAddress = null;
    target.idcard = null;
    target.mEndorsementEndorse = null;
    target.namebg = null;
    target.idcardbg = null;
    target.phonebg = null;
    target.wechatbg = null;
    target.addressbg = null;
    target.mEndorsementSex = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
  }
}
