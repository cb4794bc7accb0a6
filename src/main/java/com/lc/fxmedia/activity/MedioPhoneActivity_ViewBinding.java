/*
 * Connects MedioPhoneActivity's four view fields to layout ids: the pager, the download image, the
 * page label and the collect text. The one-argument constructor searches the window's decor view,
 * and each lookup throws if its view is missing or of another type. unbind nulls the fields and
 * may run only once; a second call throws IllegalStateException.
 */
package com.lc.fxmedia.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MedioPhoneActivity_ViewBinding implements Unbinder {
  private MedioPhoneActivity target;

  public MedioPhoneActivity_ViewBinding(MedioPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedioPhoneActivity_ViewBinding(MedioPhoneActivity target, View source) {
    this.target = target;

    target.mPhotoVpVp = Utils.findRequiredViewAsType(source, R.id.mediophoto_vp_vp, "field 'mPhotoVpVp'", ViewPager.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.photo_iv_xiazai, "field 'load'", ImageView.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.tvCollected = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollected'", TextView.class);
  }

  @Override
  public void unbind() {
    MedioPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoVpVp = null;
    target.load = null;
    target.tv_page = null;
    target.tvCollected = null;
  }
}
