/*
 * Connects EvaluateRiderActivity to its layout: the constructor looks up the avatar image, two
 * radio buttons, their group, the feedback field and the submit text by id, stores them in the
 * activity's fields, and routes submit clicks to onViewClicked. unbind reverses this and may be
 * called only once.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EvaluateRiderActivity_ViewBinding implements Unbinder {
  private EvaluateRiderActivity target;

  /**
   * Keeps the submit view so unbind can remove its click listener after the activity's field has
   * been cleared.
   */
  private View view2131298077;

  @UiThread
  public EvaluateRiderActivity_ViewBinding(EvaluateRiderActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateRiderActivity_ViewBinding(final EvaluateRiderActivity target, View source) {
    this.target = target;

    View view;
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.evaluate_rider_avatar_img, "field 'avatarImg'", RoundedImageView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.evaluate_rider_radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.evaluate_rider_radio2, "field 'radio2'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.evaluate_rider_radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.evaluate_rider_feedback_et, "field 'feedbackEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.evaluate_rider_submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.evaluate_rider_submit_tv, "field 'submitTv'", TextView.class);
    view2131298077 = view;
    // The debouncing listener drops taps that come in quick succession, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateRiderActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radiogroup = null;
    target.feedbackEt = null;
    target.submitTv = null;

    view2131298077.setOnClickListener(null);
    view2131298077 = null;
  }
}
