/*
 * Fills the six fields of MineDistribuAdapter.ViewHolder from views looked up by id, and nulls
 * them again on unbind. Each field takes the id from its @BindView on the holder, not the id that
 * shares its name. For example, daiyan_img is read from daiyan_click and must be a TextView, and
 * daiyan_yaoqing_click comes from daiyan_img and must be a LinearLayout. The layout passed in must
 * therefore supply cv, cut_tv_jlhs_kj and the other ids with exactly these view classes, or
 * construction throws.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MineDistribuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineDistribuAdapter.ViewHolder target;

  public MineDistribuAdapter$ViewHolder_ViewBinding(MineDistribuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.daiyan_click = Utils.findRequiredViewAsType(source, R.id.cv, "field 'daiyan_click'", LinearLayout.class);
    target.daiyan_img = Utils.findRequiredViewAsType(source, R.id.daiyan_click, "field 'daiyan_img'", TextView.class);
    target.daiyan_shouyi_click = Utils.findRequiredViewAsType(source, R.id.daiyan_fensi_click, "field 'daiyan_shouyi_click'", LinearLayout.class);
    target.daiyan_fensi_click = Utils.findRequiredViewAsType(source, R.id.daiyan_bind_click, "field 'daiyan_fensi_click'", LinearLayout.class);
    target.daiyan_yaoqing_click = Utils.findRequiredViewAsType(source, R.id.daiyan_img, "field 'daiyan_yaoqing_click'", LinearLayout.class);
    target.daiyan_bind_click = Utils.findRequiredViewAsType(source, R.id.cut_tv_jlhs_kj, "field 'daiyan_bind_click'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineDistribuAdapter.ViewHolder target = this.target;
    // Unbind works only once; after that, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daiyan_click = null;
    target.daiyan_img = null;
    target.daiyan_shouyi_click = null;
    target.daiyan_fensi_click = null;
    target.daiyan_yaoqing_click = null;
    target.daiyan_bind_click = null;
  }
}
