/*
 * Finds the title, view count, goods count and picture views in an inflated hotspot row and
 * assigns them to the holder. unbind nulls all four, so the holder drops its view references.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HotspotView$ViewHolder_ViewBinding implements Unbinder {
  private HotspotView.ViewHolder target;

  @UiThread
  public HotspotView$ViewHolder_ViewBinding(HotspotView.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.hotspot_title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.hotspot_number, "field 'number'", TextView.class);
    target.goodsnumber = Utils.findRequiredViewAsType(source, R.id.hotspot_goodsnumber, "field 'goodsnumber'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.hotspot_pic, "field 'pic'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HotspotView.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared before the fields are nulled and the
    // second call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.number = null;
    target.goodsnumber = null;
    target.pic = null;
  }
}
