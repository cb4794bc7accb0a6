/*
 * Binds the single teamClick row of a TeamViewHolder from its inflated view by id and clears it on
 * unbind. A second unbind throws because the stored target is already null.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MineDistribuAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  private MineDistribuAdapter.TeamViewHolder target;

  public MineDistribuAdapter$TeamViewHolder_ViewBinding(MineDistribuAdapter.TeamViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if team_click is missing from the layout or is not a LinearLayout.
    target.teamClick = Utils.findRequiredViewAsType(source, R.id.team_click, "field 'teamClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineDistribuAdapter.TeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamClick = null;
  }
}
