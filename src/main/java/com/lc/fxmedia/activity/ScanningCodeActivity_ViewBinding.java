/*
 * Fills ScanningCodeActivity's pic field with its image view on creation, and nulls it on unbind,
 * which throws if called twice.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ScanningCodeActivity_ViewBinding implements Unbinder {
  private ScanningCodeActivity target;

  /**
   * Looks views up under the decor view; this is the path used when ScanningCodeActivity calls
   * ButterKnife.bind(this).
   */
  public ScanningCodeActivity_ViewBinding(ScanningCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanningCodeActivity_ViewBinding(ScanningCodeActivity target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanningCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
