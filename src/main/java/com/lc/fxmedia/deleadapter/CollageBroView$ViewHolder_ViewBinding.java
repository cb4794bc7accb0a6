/*
 * Binds the five view fields of CollageBroView.ViewHolder (an image, the count text, a background
 * layout and two UPMarqueeView instances) to views found by resource id, and nulls them on unbind.
 * unbind clears the stored target before clearing the fields, so calling it twice throws.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.UPMarqueeView;

public class CollageBroView$ViewHolder_ViewBinding implements Unbinder {
  private CollageBroView.ViewHolder target;

  public CollageBroView$ViewHolder_ViewBinding(CollageBroView.ViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from source or if the view
    // found is not of the requested class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.collage_bro_iv, "field 'imageView'", ImageView.class);
    target.numner = Utils.findRequiredViewAsType(source, R.id.collage_bro_tv, "field 'numner'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.collage_bro_bg, "field 'bg'", LinearLayout.class);
    target.upone = Utils.findRequiredViewAsType(source, R.id.collage_bro_upone, "field 'upone'", UPMarqueeView.class);
    target.upmarquueview = Utils.findRequiredViewAsType(source, R.id.collage_bro_upmarquueview, "field 'upmarquueview'", UPMarqueeView.class);
  }

  @Override
  public void unbind() {
    CollageBroView.ViewHolder target = this.target;
    // This check catches a second unbind, after the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.numner = null;
    target.bg = null;
    target.upone = null;
    target.upmarquueview = null;
  }
}
