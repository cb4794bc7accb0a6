/*
 * Looks up each child view of a small-good list row by its resource id and stores it in the
 * matching field of a SmallGoodAdapter.ViewHolder. unbind later clears those fields again. The
 * constructor fills the fields, and unbind may run only once per instance.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class SmallGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmallGoodAdapter.ViewHolder target;

  @UiThread
  public SmallGoodAdapter$ViewHolder_ViewBinding(SmallGoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view has another type.
    // The quoted text names the field in that failure message.
    target.pic = Utils.findRequiredViewAsType(source, R.id.small_good_imageview, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.small_good_name, "field 'name'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.small_good_tab, "field 'tab'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.small_good_price, "field 'price'", TextView.class);
    target.min = Utils.findRequiredViewAsType(source, R.id.small_good_min, "field 'min'", ImageView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.small_good_add_img, "field 'addImg'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.small_good_number, "field 'number'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallGoodAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call hits this check and throws,
    // rather than silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.tab = null;
    target.price = null;
    target.min = null;
    target.addImg = null;
    target.number = null;
    target.tvNormalPrice = null;
  }
}
