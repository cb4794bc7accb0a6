/*
 * Looks up the two required background containers of a LevelProgressView row holder when
 * constructed and nulls both on unbind. Construction fails if either id is missing or is not a
 * RelativeLayout.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class LevelProgressView$ViewHolder_ViewBinding implements Unbinder {
  private LevelProgressView.ViewHolder target;

  public LevelProgressView$ViewHolder_ViewBinding(LevelProgressView.ViewHolder target, View source) {
    this.target = target;

    target.mLevelProBg2 = Utils.findRequiredViewAsType(source, R.id.level_pro_bg2, "field 'mLevelProBg2'", RelativeLayout.class);
    target.mLevelProBg = Utils.findRequiredViewAsType(source, R.id.level_pro_bg, "field 'mLevelProBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LevelProgressView.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLevelProBg2 = null;
    target.mLevelProBg = null;
  }
}
