/*
 * Looks up the five views of a blank-state row by id and stores them in a
 * BlankViewAdapter.ViewHolder, then releases them on unbind. Each lookup checks both that the view
 * is present and that it has the right class. A layout missing an id therefore fails when the
 * binding is built, not at first use. After unbind the holder's fields are null and this binding
 * cannot be used again.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class BlankViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlankViewAdapter.ViewHolder target;

  @UiThread
  public BlankViewAdapter$ViewHolder_ViewBinding(BlankViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mFjmdBlankBg = Utils.findRequiredViewAsType(source, R.id.fjmd_blank_bg, "field 'mFjmdBlankBg'", RelativeLayout.class);
    target.mNearEmptyIv = Utils.findRequiredViewAsType(source, R.id.near_empty_iv, "field 'mNearEmptyIv'", ImageView.class);
    target.mNearEmptyTv1 = Utils.findRequiredViewAsType(source, R.id.near_empty_tv_1, "field 'mNearEmptyTv1'", TextView.class);
    target.mNearEmptyTv2 = Utils.findRequiredViewAsType(source, R.id.near_empty_tv_2, "field 'mNearEmptyTv2'", TextView.class);
    target.mNearEmpty = Utils.findRequiredViewAsType(source, R.id.near_empty, "field 'mNearEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlankViewAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFjmdBlankBg = null;
    target.mNearEmptyIv = null;
    target.mNearEmptyTv1 = null;
    target.mNearEmptyTv2 = null;
    target.mNearEmpty = null;
  }
}
