/*
 * Wires the views of a merge-goods detail header row into the fields of
 * SpellGoodsDetBannerViewHolder and releases them again. The constructor looks up each id inside
 * the given row view and stores it in the holder's matching field, and unbind clears them once.
 * The holder's fields must keep these names and types, and the layout must contain every id used
 * here.
 */
package com.lc.fxmedia.adapter.spelldet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.state_view.StateTextView;
import com.youth.banner.Banner;

/**
 * Binds the banner, prices, counts, share and rule views and the merge list of the detail header
 * item. It takes effect once the holder calls ButterKnife.bind(this, itemView).
 */
public class SpellGoodsDetBannerViewHolder_ViewBinding implements Unbinder {
  private SpellGoodsDetBannerViewHolder target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or the view has another type,
   * and its message names the field. A layout change that drops any of these ids therefore fails
   * here, at bind time.
   */
  @UiThread
  public SpellGoodsDetBannerViewHolder_ViewBinding(SpellGoodsDetBannerViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMergePrice = Utils.findRequiredViewAsType(source, R.id.tv_merge_price, "field 'tvMergePrice'", TextView.class);
    target.tvOrginPrice = Utils.findRequiredViewAsType(source, R.id.tv_orgin_price, "field 'tvOrginPrice'", TextView.class);
    target.tvSpellNum = Utils.findRequiredViewAsType(source, R.id.tv_spell_num, "field 'tvSpellNum'", TextView.class);
    target.tvSpellingNum = Utils.findRequiredViewAsType(source, R.id.tv_spelling_num, "field 'tvSpellingNum'", TextView.class);
    // These two are StateTextView, so the layout must use that class for tv_page_num and
    // tv_spell_p_num.
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", StateTextView.class);
    target.tvSpellPNum = Utils.findRequiredViewAsType(source, R.id.tv_spell_p_num, "field 'tvSpellPNum'", StateTextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llSpellRule = Utils.findRequiredViewAsType(source, R.id.ll_spell_rule, "field 'llSpellRule'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellGoodsDetBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvName = null;
    target.tvMergePrice = null;
    target.tvOrginPrice = null;
    target.tvSpellNum = null;
    target.tvSpellingNum = null;
    target.tvPageNum = null;
    target.tvSpellPNum = null;
    target.ivShare = null;
    target.llSpellRule = null;
    target.recyclerView = null;
    target.tvMore = null;
  }
}
