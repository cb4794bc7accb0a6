/*
 * Attaches the image and name views of a Hodler cell into its fields and clears them on unbind. A
 * repeated unbind throws, since the target is nulled on the first call.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class Hodler_ViewBinding implements Unbinder {
  private Hodler target;

  public Hodler_ViewBinding(Hodler target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup fail with an error that quotes the field
    // description.
    target.image = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    Hodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
  }
}
