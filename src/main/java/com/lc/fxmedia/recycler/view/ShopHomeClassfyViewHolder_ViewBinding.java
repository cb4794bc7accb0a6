/*
 * Finds the name and bg views of a ShopHomeClassfyViewHolder by id inside the item layout and
 * stores them on the holder. unbind clears them again and works only once: the target is nulled
 * first, so a second call throws IllegalStateException.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShopHomeClassfyViewHolder_ViewBinding implements Unbinder {
  private ShopHomeClassfyViewHolder target;

  public ShopHomeClassfyViewHolder_ViewBinding(ShopHomeClassfyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.popwin_good_name, "field 'name'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.popwin_good_bg, "field 'bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopHomeClassfyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.bg = null;
  }
}
