/*
 * Binds the single image view of the cut detail picture row onto a CutImageView.ViewHolder, and
 * unbind clears it once.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CutImageView$ViewHolder_ViewBinding implements Unbinder {
  private CutImageView.ViewHolder target;

  public CutImageView$ViewHolder_ViewBinding(CutImageView.ViewHolder target, View source) {
    this.target = target;

    // Throws when cut_goodlist_image is missing or is not an ImageView.
    target.pic = Utils.findRequiredViewAsType(source, R.id.cut_goodlist_image, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    CutImageView.ViewHolder target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
