/*
 * Binds FaceToFaceActivity's faceImg to the face_img view, and the lookup fails if that id is
 * missing from the layout. unbind nulls the field and throws on a second call, because target is
 * cleared the first time.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class FaceToFaceActivity_ViewBinding implements Unbinder {
  private FaceToFaceActivity target;

  public FaceToFaceActivity_ViewBinding(FaceToFaceActivity target) {
    // Without an explicit root view, the search covers the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FaceToFaceActivity_ViewBinding(FaceToFaceActivity target, View source) {
    this.target = target;

    target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FaceToFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceImg = null;
  }
}
