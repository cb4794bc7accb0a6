/*
 * Fills the four view fields of NewRequestFriendsActivity by resource id and clears them again in
 * unbind.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewRequestFriendsActivity_ViewBinding implements Unbinder {
  private NewRequestFriendsActivity target;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole layout.
   */
  public NewRequestFriendsActivity_ViewBinding(NewRequestFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewRequestFriendsActivity_ViewBinding(NewRequestFriendsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name is
    // used in the error raised when a view is missing.
    target.rv_shen = Utils.findRequiredViewAsType(source, R.id.rv_shen, "field 'rv_shen'", RecyclerView.class);
    target.rv_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rv_tuijian'", RecyclerView.class);
    target.rv_yitian = Utils.findRequiredViewAsType(source, R.id.rv_yitian, "field 'rv_yitian'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewRequestFriendsActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_shen = null;
    target.rv_tuijian = null;
    target.rv_yitian = null;
    target.refreshLayout = null;
  }
}
