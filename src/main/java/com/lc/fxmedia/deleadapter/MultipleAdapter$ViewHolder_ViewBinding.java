/*
 * Binds the name, check icon and background of a selectable list row by resource id, and clears
 * them on unbind. Unbinding twice throws IllegalStateException, since the target is nulled on the
 * first call.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MultipleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultipleAdapter.ViewHolder target;

  public MultipleAdapter$ViewHolder_ViewBinding(MultipleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.multiple_itme_tv, "field 'name'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.multiple_itme_iv, "field 'pic'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.multiple_itme, "field 'bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MultipleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.pic = null;
    target.bg = null;
  }
}
