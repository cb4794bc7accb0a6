/*
 * Attaches the image, share and QR views of an InvitationTitleView row into its fields and clears
 * them on unbind. Only the first unbind succeeds; later calls throw.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class InvitationTitleView_ViewBinding implements Unbinder {
  private InvitationTitleView target;

  public InvitationTitleView_ViewBinding(InvitationTitleView target, View source) {
    this.target = target;

    // A missing id or mismatched view type makes the lookup fail with an error that quotes the
    // field description.
    target.hdgzImg = Utils.findRequiredViewAsType(source, R.id.item_invitation_top_img, "field 'hdgzImg'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.item_invitation_share_tv, "field 'share'", TextView.class);
    target.qr = Utils.findRequiredViewAsType(source, R.id.item_invitation_face_tv, "field 'qr'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hdgzImg = null;
    target.share = null;
    target.qr = null;
  }
}
