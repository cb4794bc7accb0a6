/*
 * Wires five AddressVisibleView widgets from the activity's layout into fields on
 * AddMeFunctionActivity and sends every one of their clicks to the activity's single onClick
 * method. The constructor looks up each view by resource id and casts it. It stores the view both
 * in the activity field and in a private field here, then attaches a debouncing click listener.
 * unbind later reverses this through those private copies. The constructor must run after the
 * layout is inflated, since every lookup is required, and unbind may be called only once.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.AddressVisibleView;

public class AddMeFunctionActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private AddMeFunctionActivity target;

  /**
   * Kept apart from the activity fields so unbind can still detach each listener after those
   * fields are nulled.
   */
  private View cbPhoneView;
  private View cbFxIdView;
  private View cbGroupView;
  private View cbCodeView;
  private View cbNameCardView;

  public AddMeFunctionActivity_ViewBinding(AddMeFunctionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddMeFunctionActivity_ViewBinding(final AddMeFunctionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, instead of
    // returning null, so a layout change that drops the id fails at bind time.
    view = Utils.findRequiredView(source, R.id.cb_phone, "field 'cbPhone' and method 'onClick'");
    target.cbPhone = Utils.castView(view, R.id.cb_phone, "field 'cbPhone'", AddressVisibleView.class);
    cbPhoneView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_fx_id, "field 'cbFxId' and method 'onClick'");
    target.cbFxId = Utils.castView(view, R.id.cb_fx_id, "field 'cbFxId'", AddressVisibleView.class);
    cbFxIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_group, "field 'cbGroup' and method 'onClick'");
    target.cbGroup = Utils.castView(view, R.id.cb_group, "field 'cbGroup'", AddressVisibleView.class);
    cbGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_code, "field 'cbCode' and method 'onClick'");
    target.cbCode = Utils.castView(view, R.id.cb_code, "field 'cbCode'", AddressVisibleView.class);
    cbCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_name_card, "field 'cbNameCard' and method 'onClick'");
    target.cbNameCard = Utils.castView(view, R.id.cb_name_card, "field 'cbNameCard'", AddressVisibleView.class);
    cbNameCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMeFunctionActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the view fields that the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPhone = null;
    target.cbFxId = null;
    target.cbGroup = null;
    target.cbCode = null;
    target.cbNameCard = null;

    // Clearing the listeners releases the anonymous listener objects, which hold the activity
    // through the captured target.
    cbPhoneView.setOnClickListener(null);
    cbPhoneView = null;
    cbFxIdView.setOnClickListener(null);
    cbFxIdView = null;
    cbGroupView.setOnClickListener(null);
    cbGroupView = null;
    cbCodeView.setOnClickListener(null);
    cbCodeView = null;
    cbNameCardView.setOnClickListener(null);
    cbNameCardView = null;
  }
}
