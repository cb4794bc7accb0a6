/*
 * Attaches the count and clear views of an InvalidTitleView row into its fields and clears them on
 * unbind. The target is nulled first, so a second unbind throws.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class InvalidTitleView_ViewBinding implements Unbinder {
  private InvalidTitleView target;

  public InvalidTitleView_ViewBinding(InvalidTitleView target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup fail with an error quoting the field
    // description.
    target.number = Utils.findRequiredViewAsType(source, R.id.invalid_number, "field 'number'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.invalid_clear, "field 'clear'", TextView.class);
  }

  @Override
  public void unbind() {
    InvalidTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.clear = null;
  }
}
