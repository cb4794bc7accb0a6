/*
 * Connects NewInvitationActivity's fields to views found under a root view and sends clicks on the
 * share and face text views to the activity's onViewClicked. unbind undoes this. It can run only
 * once, because the first call sets target to null and a second call then throws.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class NewInvitationActivity_ViewBinding implements Unbinder {
  private NewInvitationActivity target;

  /**
   * Keeps the share view so unbind can remove its click listener. The field below does the same
   * for the face view.
   */
  private View view2131298898;

  private View view2131298895;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found.
   */
  public NewInvitationActivity_ViewBinding(NewInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewInvitationActivity_ViewBinding(final NewInvitationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has a different type,
    // so a layout change shows up as soon as binding runs.
    target.topImg = Utils.findRequiredViewAsType(source, R.id.invitation_top_img, "field 'topImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.invitation_share_tv, "field 'shareTv' and method 'onViewClicked'");
    target.shareTv = Utils.castView(view, R.id.invitation_share_tv, "field 'shareTv'", TextView.class);
    view2131298898 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_face_tv, "field 'faceTv' and method 'onViewClicked'");
    target.faceTv = Utils.castView(view, R.id.invitation_face_tv, "field 'faceTv'", TextView.class);
    view2131298895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personNumTv = Utils.findRequiredViewAsType(source, R.id.invitation_person_num_tv, "field 'personNumTv'", TextView.class);
    target.redpacketPriceTv = Utils.findRequiredViewAsType(source, R.id.invitation_redpacket_price_tv, "field 'redpacketPriceTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.invitation_content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewInvitationActivity target = this.target;
    // Guards against a second call, since target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImg = null;
    target.shareTv = null;
    target.faceTv = null;
    target.personNumTv = null;
    target.redpacketPriceTv = null;
    target.contentTv = null;

    // Removes the listeners because each one holds target, and they would otherwise keep the
    // activity reachable through its views.
    view2131298898.setOnClickListener(null);
    view2131298898 = null;
    view2131298895.setOnClickListener(null);
    view2131298895 = null;
  }
}
