/*
 * Binds the views of a PersonalInfoActivity layout into its fields and sends clicks on eight of
 * them to target.onClick. The constructor looks up each view by id under a source view, casts it,
 * and stores it in the activity's field. For each clickable view it also keeps a private
 * reference, so that unbind can later remove that view's listener. Listeners are
 * DebouncingOnClickListener instances, which drop clicks that arrive in quick succession. unbind
 * clears the fields and listeners once; a second call throws IllegalStateException.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Each view field like this one holds a clickable view found in the constructor, kept only so
   * unbind can remove its listener.
   */
  private View view2131300961;

  private View view2131300962;

  private View view2131300960;

  private View view2131300963;

  private View view2131301834;

  private View view2131301946;

  private View view2131302218;

  private View view2131301922;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if its id is missing from source. The quoted description is
   * used only to build that error message.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.personal_rl_iv, "field 'mPersonalRlIv' and method 'onClick'");
    target.mPersonalRlIv = Utils.castView(view, R.id.personal_rl_iv, "field 'mPersonalRlIv'", RelativeLayout.class);
    // Kept because unbind has no other way to reach this view, and it must clear the listener on
    // it.
    view2131300961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, so the activity has to tell them apart by
        // the view passed in, such as its id.
        target.onClick(p0);
      }
    });
    // The avatar and personal_rl_hym views are bound as fields only and get no click listener.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.personal_avatar_iv, "field 'mAvatarIv'", RoundedImageView.class);
    target.mPersonalRlHym = Utils.findRequiredViewAsType(source, R.id.personal_rl_hym, "field 'mPersonalRlHym'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_rl_nickname, "field 'mPersonalRlNickname' and method 'onClick'");
    target.mPersonalRlNickname = Utils.castView(view, R.id.personal_rl_nickname, "field 'mPersonalRlNickname'", RelativeLayout.class);
    view2131300962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_rl_hyma, "field 'mPersonalRlHyma' and method 'onClick'");
    target.mPersonalRlHyma = Utils.castView(view, R.id.personal_rl_hyma, "field 'mPersonalRlHyma'", RelativeLayout.class);
    view2131300960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_rl_sex, "field 'mPersonalRlSex' and method 'onClick'");
    target.mPersonalRlSex = Utils.castView(view, R.id.personal_rl_sex, "field 'mPersonalRlSex'", RelativeLayout.class);
    view2131300963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rl_area' and method 'onClick'");
    target.rl_area = Utils.castView(view, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    view2131301834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rl_sign' and method 'onClick'");
    target.rl_sign = Utils.castView(view, R.id.rl_sign, "field 'rl_sign'", LinearLayout.class);
    view2131301946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // phoneText is a plain field with no listener. Taps on the phone row come from the rl_phone
    // binding below.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_card, "field 'share_card' and method 'onClick'");
    target.share_card = Utils.castView(view, R.id.share_card, "field 'share_card'", LinearLayout.class);
    view2131302218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_phone has no field in the activity; it is looked up here only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view2131301922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and nulls the field before clearing anything. A repeated unbind therefore
    // hits the null check and throws instead of touching the views again.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonalRlIv = null;
    target.mAvatarIv = null;
    target.mPersonalRlHym = null;
    target.mPersonalRlNickname = null;
    target.mPersonalRlHyma = null;
    target.mPersonalRlSex = null;
    target.rl_area = null;
    target.rl_sign = null;
    target.phoneText = null;
    target.share_card = null;

    // Removes each listener, because the anonymous listeners capture target and would otherwise
    // keep the activity reachable from its views.
    view2131300961.setOnClickListener(null);
    view2131300961 = null;
    view2131300962.setOnClickListener(null);
    view2131300962 = null;
    view2131300960.setOnClickListener(null);
    view2131300960 = null;
    view2131300963.setOnClickListener(null);
    view2131300963 = null;
    view2131301834.setOnClickListener(null);
    view2131301834 = null;
    view2131301946.setOnClickListener(null);
    view2131301946 = null;
    view2131302218.setOnClickListener(null);
    view2131302218 = null;
    view2131301922.setOnClickListener(null);
    view2131301922 = null;
  }
}
