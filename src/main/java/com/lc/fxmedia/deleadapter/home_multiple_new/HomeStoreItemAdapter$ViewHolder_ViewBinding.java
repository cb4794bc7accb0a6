/*
 * Binds the seven views of a home store row into the fields of HomeStoreItemAdapter.ViewHolder and
 * clears them again. The constructor looks up each view by id under the source view and casts it
 * to the field's type. unbind drops the holder reference and nulls every field, and it can succeed
 * only once for each binding.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HomeStoreItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private HomeStoreItemAdapter.ViewHolder target;

  @UiThread
  public HomeStoreItemAdapter$ViewHolder_ViewBinding(HomeStoreItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so Utils.findRequiredViewAsType throws if the id is absent under
    // source, and the quoted field name appears in the message.
    target.navLayout = Utils.findRequiredViewAsType(source, R.id.item_home_nav_layout, "field 'navLayout'", LinearLayout.class);
    target.storeImg = Utils.findRequiredViewAsType(source, R.id.item_home_store_img, "field 'storeImg'", ImageView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.item_home_store_name_tv, "field 'storeNameTv'", TextView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.item_home_store_collect_tv, "field 'collectTv'", TextView.class);
    target.gotoTv = Utils.findRequiredViewAsType(source, R.id.item_home_goto_tv, "field 'gotoTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.item_home_distance_tv, "field 'distanceTv'", TextView.class);
    target.address_text = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'address_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStoreItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // holder even though the fields are nulled afterwards.
    this.target = null;

    target.navLayout = null;
    target.storeImg = null;
    target.storeNameTv = null;
    target.collectTv = null;
    target.gotoTv = null;
    target.distanceTv = null;
    target.address_text = null;
  }
}
