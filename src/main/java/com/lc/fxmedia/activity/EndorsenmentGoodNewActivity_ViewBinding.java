/*
 * Binds an EndorsenmentGoodNewActivity to its list, refresh layout and empty-state views by
 * required resource id. unbind() nulls these fields and may run only once for each binding.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EndorsenmentGoodNewActivity_ViewBinding implements Unbinder {
  private EndorsenmentGoodNewActivity target;

  public EndorsenmentGoodNewActivity_ViewBinding(EndorsenmentGoodNewActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EndorsenmentGoodNewActivity_ViewBinding(EndorsenmentGoodNewActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class; the quoted text names the
    // field in that error.
    target.endGoodsRec = Utils.findRequiredViewAsType(source, R.id.end_goods_rec, "field 'endGoodsRec'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EndorsenmentGoodNewActivity target = this.target;
    // A repeated call is rejected here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endGoodsRec = null;
    target.smartRefreshLayout = null;
    target.ll_empty = null;
  }
}
