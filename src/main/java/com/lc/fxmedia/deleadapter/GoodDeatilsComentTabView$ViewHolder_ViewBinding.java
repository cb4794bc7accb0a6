/*
 * Binds the comment-tab holder to its layout. The constructor stores the holder and fills its tab
 * field from the comment_tab view, and unbind drops both references.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.flowlayout.MyTagFlowLayout;

public class GoodDeatilsComentTabView$ViewHolder_ViewBinding implements Unbinder {
  private GoodDeatilsComentTabView.ViewHolder target;

  @UiThread
  public GoodDeatilsComentTabView$ViewHolder_ViewBinding(GoodDeatilsComentTabView.ViewHolder target,
      View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.comment_tab, "field 'tab'", MyTagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDeatilsComentTabView.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
  }
}
