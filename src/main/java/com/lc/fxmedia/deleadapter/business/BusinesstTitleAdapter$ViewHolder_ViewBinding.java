/*
 * Wires the title text and the "check more" text of BusinesstTitleAdapter's holder from the
 * inflated header view, and nulls both on unbind.
 */
package com.lc.fxmedia.deleadapter.business;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class BusinesstTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinesstTitleAdapter.ViewHolder target;

  public BusinesstTitleAdapter$ViewHolder_ViewBinding(BusinesstTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws, naming its field, if the id is missing or the view is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_business_title_tv, "field 'titleTv'", TextView.class);
    target.tvCheckMore = Utils.findRequiredViewAsType(source, R.id.tv_check_more, "field 'tvCheckMore'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinesstTitleAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvCheckMore = null;
  }
}
