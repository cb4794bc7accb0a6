/*
 * Connects a DeleteAddressDialog's cancel, delete and centre text views to its fields, and sends
 * clicks on the two buttons to its onClick, which switches on the clicked view's id. Lookup
 * happens once, in the constructor, against the given source view. unbind sets the dialog's fields
 * to null and detaches both listeners. It may run only once, because a second call finds target
 * null and throws.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class DeleteAddressDialog_ViewBinding implements Unbinder {
  private DeleteAddressDialog target;

  private View mCancelView;

  private View mDeleteView;

  /**
   * Looks views up under the window's decor view, which contains the content set by
   * setContentView.
   */
  public DeleteAddressDialog_ViewBinding(DeleteAddressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAddressDialog_ViewBinding(final DeleteAddressDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delete_address_cancel, "field 'mDeleteAddressCancel' and method 'onClick'");
    target.mDeleteAddressCancel = Utils.castView(view, R.id.delete_address_cancel, "field 'mDeleteAddressCancel'", TextView.class);
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_address_delete, "field 'mDeleteAddressDelete' and method 'onClick'");
    target.mDeleteAddressDelete = Utils.castView(view, R.id.delete_address_delete, "field 'mDeleteAddressDelete'", TextView.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // center gets no listener, so only the two button views are kept for unbind.
    target.center = Utils.findRequiredViewAsType(source, R.id.delete_address_center, "field 'center'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeleteAddressCancel = null;
    target.mDeleteAddressDelete = null;
    target.center = null;

    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
  }
}
