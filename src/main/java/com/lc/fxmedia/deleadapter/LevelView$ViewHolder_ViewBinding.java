/*
 * Binds the four required TextViews of a LevelView row holder, namely the left and right segments,
 * the level name and the level label, when constructed, and clears them all on unbind. A missing
 * id or a view that is not a TextView makes construction fail.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LevelView$ViewHolder_ViewBinding implements Unbinder {
  private LevelView.ViewHolder target;

  public LevelView$ViewHolder_ViewBinding(LevelView.ViewHolder target, View source) {
    this.target = target;

    target.mItemLhLeft = Utils.findRequiredViewAsType(source, R.id.item_lh_left, "field 'mItemLhLeft'", TextView.class);
    target.mItemLhRight = Utils.findRequiredViewAsType(source, R.id.item_lh_right, "field 'mItemLhRight'", TextView.class);
    target.mItemLhLevelname = Utils.findRequiredViewAsType(source, R.id.item_lh_levelname, "field 'mItemLhLevelname'", TextView.class);
    target.leveliv = Utils.findRequiredViewAsType(source, R.id.item_lh_leveliv, "field 'leveliv'", TextView.class);
  }

  @Override
  public void unbind() {
    LevelView.ViewHolder target = this.target;
    // A null target means unbind already ran; the target is nulled before the fields, so a second
    // call throws instead of clearing a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLhLeft = null;
    target.mItemLhRight = null;
    target.mItemLhLevelname = null;
    target.leveliv = null;
  }
}
