/*
 * Looks up the single GoodTypeListView of a GoodTypeListAdapter row and stores it in its holder.
 * It clears the view again on unbind, which throws if called a second time.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.GoodTypeListView;

public class GoodTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodTypeListAdapter.ViewHolder target;

  public GoodTypeListAdapter$ViewHolder_ViewBinding(GoodTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if goood_type_choose is missing or is not a GoodTypeListView.
    target.goodTypeListView = Utils.findRequiredViewAsType(source, R.id.goood_type_choose, "field 'goodTypeListView'", GoodTypeListView.class);
  }

  @Override
  public void unbind() {
    GoodTypeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodTypeListView = null;
  }
}
