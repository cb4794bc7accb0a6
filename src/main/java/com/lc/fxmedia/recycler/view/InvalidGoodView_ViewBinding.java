/*
 * Attaches the image and title views of an InvalidGoodView row into its fields and clears them on
 * unbind. Only the first unbind succeeds; later calls throw.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class InvalidGoodView_ViewBinding implements Unbinder {
  private InvalidGoodView target;

  public InvalidGoodView_ViewBinding(InvalidGoodView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.invalid_good_image, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.invalid_good_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    InvalidGoodView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
  }
}
