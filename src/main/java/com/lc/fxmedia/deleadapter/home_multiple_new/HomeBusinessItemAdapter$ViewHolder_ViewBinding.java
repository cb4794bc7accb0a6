/*
 * Wires the five view fields of HomeBusinessItemAdapter's row holder from the inflated business
 * circle row: its clickable container, rounded image and three text views. unbind nulls all five.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeBusinessItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeBusinessItemAdapter.ViewHolder target;

  public HomeBusinessItemAdapter$ViewHolder_ViewBinding(HomeBusinessItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing from the row layout or the
    // view has another class. storeImg must be a RoundedImageView.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_home_business_layout, "field 'itemLayout'", LinearLayout.class);
    target.storeImg = Utils.findRequiredViewAsType(source, R.id.item_home_business_img, "field 'storeImg'", RoundedImageView.class);
    target.lineTv = Utils.findRequiredViewAsType(source, R.id.item_home_business_line_tv, "field 'lineTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_home_business_name_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_home_business_content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeBusinessItemAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were assigned.
    target.itemLayout = null;
    target.storeImg = null;
    target.lineTv = null;
    target.titleTv = null;
    target.contentTv = null;
  }
}
