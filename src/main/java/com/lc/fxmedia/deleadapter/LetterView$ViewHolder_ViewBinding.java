/*
 * Binds the letter container of a LetterView row holder when constructed and clears that reference
 * on unbind. A second unbind call finds the target already null and throws, so each binding is
 * released only once.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LetterView$ViewHolder_ViewBinding implements Unbinder {
  private LetterView.ViewHolder target;

  public LetterView$ViewHolder_ViewBinding(LetterView.ViewHolder target, View source) {
    this.target = target;

    target.letter = Utils.findRequiredViewAsType(source, R.id.item_tv_letter, "field 'letter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LetterView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letter = null;
  }
}
