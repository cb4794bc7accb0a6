/*
 * Wires the four view fields of an AddressPOAAdapter.ViewHolder to views in item_poa_address_list,
 * and nulls them in unbind. It runs from ButterKnife.bind in the ViewHolder constructor.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class AddressPOAAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressPOAAdapter.ViewHolder target;

  public AddressPOAAdapter$ViewHolder_ViewBinding(AddressPOAAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type fails at holder creation, with the quoted field name in the
    // message.
    target.mPoaTitle = Utils.findRequiredViewAsType(source, R.id.poa_title, "field 'mPoaTitle'", TextView.class);
    target.mPoaAddress = Utils.findRequiredViewAsType(source, R.id.poa_address, "field 'mPoaAddress'", TextView.class);
    target.mPoaIv = Utils.findRequiredViewAsType(source, R.id.poa_iv, "field 'mPoaIv'", ImageView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.poa_ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressPOAAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPoaTitle = null;
    target.mPoaAddress = null;
    target.mPoaIv = null;
    target.mLl = null;
  }
}
