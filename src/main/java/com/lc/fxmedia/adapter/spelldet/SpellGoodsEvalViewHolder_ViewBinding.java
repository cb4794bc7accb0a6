/*
 * Wires the comment list, the no-data text and the more text of the comment row into
 * SpellGoodsEvalViewHolder's fields, and clears them once on unbind.
 */
package com.lc.fxmedia.adapter.spelldet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the comment list, the no-comment text and the more text of the comments item. It takes
 * effect once the holder calls ButterKnife.bind(this, itemView).
 */
public class SpellGoodsEvalViewHolder_ViewBinding implements Unbinder {
  private SpellGoodsEvalViewHolder target;

  @UiThread
  public SpellGoodsEvalViewHolder_ViewBinding(SpellGoodsEvalViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the
    // layout must keep all three ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  /**
   * The reference is cleared first, so a second call throws. Overrides must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpellGoodsEvalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
    target.tvMore = null;
  }
}
