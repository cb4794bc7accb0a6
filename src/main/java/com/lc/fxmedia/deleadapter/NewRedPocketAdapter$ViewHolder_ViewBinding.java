/*
 * Binds the two red-pocket slots of one new_red_pocket row to NewRedPocketAdapter.ViewHolder. Each
 * slot has an amount, a title, a minimum-spend line and the RelativeLayout that wraps them. The
 * constructor runs when ButterKnife.bind is called from the holder and resolves every view by id,
 * throwing if an id is absent or has another type. unbind nulls the same eight fields.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class NewRedPocketAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Not null from construction until the first unbind.
   */
  private NewRedPocketAdapter.ViewHolder target;

  @UiThread
  public NewRedPocketAdapter$ViewHolder_ViewBinding(NewRedPocketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fields ending in 1 belong to the first slot and those ending in 2 to the second, matching
    // the suffixes of the ids.
    target.mRecPocketMoney1 = Utils.findRequiredViewAsType(source, R.id.rec_pocket_money1, "field 'mRecPocketMoney1'", TextView.class);
    target.mRecPocketType1 = Utils.findRequiredViewAsType(source, R.id.rec_pocket_type1, "field 'mRecPocketType1'", TextView.class);
    target.mRecPocketMan1 = Utils.findRequiredViewAsType(source, R.id.rec_pocket_man1, "field 'mRecPocketMan1'", TextView.class);
    target.mRecPocketItem1 = Utils.findRequiredViewAsType(source, R.id.rec_pocket_item1, "field 'mRecPocketItem1'", RelativeLayout.class);
    target.mRecPocketMoney2 = Utils.findRequiredViewAsType(source, R.id.rec_pocket_money2, "field 'mRecPocketMoney2'", TextView.class);
    target.mRecPocketType2 = Utils.findRequiredViewAsType(source, R.id.rec_pocket_type2, "field 'mRecPocketType2'", TextView.class);
    target.mRecPocketMan2 = Utils.findRequiredViewAsType(source, R.id.rec_pocket_man2, "field 'mRecPocketMan2'", TextView.class);
    target.mRecPocketItem2 = Utils.findRequiredViewAsType(source, R.id.rec_pocket_item2, "field 'mRecPocketItem2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRedPocketAdapter.ViewHolder target = this.target;
    // Stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecPocketMoney1 = null;
    target.mRecPocketType1 = null;
    target.mRecPocketMan1 = null;
    target.mRecPocketItem1 = null;
    target.mRecPocketMoney2 = null;
    target.mRecPocketType2 = null;
    target.mRecPocketMan2 = null;
    target.mRecPocketItem2 = null;
  }
}
