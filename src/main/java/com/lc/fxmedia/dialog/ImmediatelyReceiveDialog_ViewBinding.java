/*
 * Binds the claim dialog's title text and two images, and routes clicks on both images to the
 * dialog's onClick(View). unbind, allowed once, clears the three fields and removes the two
 * listeners.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ImmediatelyReceiveDialog_ViewBinding implements Unbinder {
  private ImmediatelyReceiveDialog target;

  /**
   * The two view fields exist only so unbind can detach the listeners from the claim and delete
   * images.
   */
  private View view2131231344;

  private View view2131231343;

  /**
   * The one-argument constructor uses the window's decor view as the lookup root, so the content
   * view must already be set.
   */
  public ImmediatelyReceiveDialog_ViewBinding(ImmediatelyReceiveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImmediatelyReceiveDialog_ViewBinding(final ImmediatelyReceiveDialog target, View source) {
    this.target = target;

    View view;
    target.mReceiveTitle = Utils.findRequiredViewAsType(source, R.id.receive_title, "field 'mReceiveTitle'", TextView.class);
    // Throws if the layout lacks this id or the view is not an ImageView, so the layout must
    // contain both images.
    view = Utils.findRequiredView(source, R.id.receive_ljlq, "field 'mReceiveLjlq' and method 'onClick'");
    target.mReceiveLjlq = Utils.castView(view, R.id.receive_ljlq, "field 'mReceiveLjlq'", ImageView.class);
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both images call the same onClick, which tells them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receive_delete, "field 'mReceiveDelete' and method 'onClick'");
    target.mReceiveDelete = Utils.castView(view, R.id.receive_delete, "field 'mReceiveDelete'", ImageView.class);
    view2131231343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImmediatelyReceiveDialog target = this.target;
    // A repeated unbind throws here, because this.target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiveTitle = null;
    target.mReceiveLjlq = null;
    target.mReceiveDelete = null;

    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
  }
}
