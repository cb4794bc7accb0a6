/*
 * Wires the image, name text, record text and nested RecyclerView of the MyLevelMyView header to
 * its ViewHolder, and clears those fields on unbind.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MyLevelMyView$ViewHolder_ViewBinding implements Unbinder {
  private MyLevelMyView.ViewHolder target;

  /**
   * Each view must exist under source with the stated type, or construction fails with an
   * exception naming the field.
   */
  public MyLevelMyView$ViewHolder_ViewBinding(MyLevelMyView.ViewHolder target, View source) {
    this.target = target;

    target.mMeLevelHeadIv = Utils.findRequiredViewAsType(source, R.id.me_level_head_iv, "field 'mMeLevelHeadIv'", ImageView.class);
    target.mMeLevelHeadName = Utils.findRequiredViewAsType(source, R.id.me_level_head_name, "field 'mMeLevelHeadName'", TextView.class);
    target.mMeLevelHeadRjjl = Utils.findRequiredViewAsType(source, R.id.me_level_head_rjjl, "field 'mMeLevelHeadRjjl'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.me_level_head_rec, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLevelMyView.ViewHolder target = this.target;
    // Because target is cleared before the fields, a repeat call fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMeLevelHeadIv = null;
    target.mMeLevelHeadName = null;
    target.mMeLevelHeadRjjl = null;
    target.recyclerView = null;
  }
}
