/*
 * Attaches the people-count and red-packet views of an InvitationTwoView row into its fields and
 * clears them on unbind. A second unbind throws because the target was already nulled.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class InvitationTwoView_ViewBinding implements Unbinder {
  private InvitationTwoView target;

  public InvitationTwoView_ViewBinding(InvitationTwoView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or is not a TextView.
    target.people = Utils.findRequiredViewAsType(source, R.id.item_invitation_person_num_tv, "field 'people'", TextView.class);
    target.pocket = Utils.findRequiredViewAsType(source, R.id.item_invitation_redpacket_price_tv, "field 'pocket'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationTwoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.people = null;
    target.pocket = null;
  }
}
