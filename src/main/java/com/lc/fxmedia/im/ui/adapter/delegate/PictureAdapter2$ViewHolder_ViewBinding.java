/*
 * Looks up the four views of a PictureAdapter2.ViewHolder by ID from the row's root view, and
 * clears them again on unbind. findRequiredViewAsType throws if an ID is absent or the view has
 * the wrong type.
 */
package com.lc.fxmedia.im.ui.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class PictureAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private PictureAdapter2.ViewHolder target;

  public PictureAdapter2$ViewHolder_ViewBinding(PictureAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.evaluate_image, "field 'image'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.evaluate_delete, "field 'delete'", ImageView.class);
    target.nophone = Utils.findRequiredViewAsType(source, R.id.upload_phone_nophone, "field 'nophone'", ViewGroup.class);
    target.yesphone = Utils.findRequiredViewAsType(source, R.id.upload_phone_yesphone, "field 'yesphone'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PictureAdapter2.ViewHolder target = this.target;
    // unbind may run only once: target is nulled here, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views.
    target.image = null;
    target.delete = null;
    target.nophone = null;
    target.yesphone = null;
  }
}
