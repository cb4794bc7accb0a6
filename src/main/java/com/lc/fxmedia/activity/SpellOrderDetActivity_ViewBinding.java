/*
 * Looks up the fourteen views of SpellOrderDetActivity by resource id, stores them in its fields,
 * and sets them back to null on unbind. The one-argument constructor searches the activity
 * window's decor view, so the content view must already be set. Each lookup fails immediately,
 * with a message naming the field, when the id is absent or the view has another type.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.state_view.StateTextView;

public class SpellOrderDetActivity_ViewBinding implements Unbinder {
  private SpellOrderDetActivity target;

  @UiThread
  public SpellOrderDetActivity_ViewBinding(SpellOrderDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellOrderDetActivity_ViewBinding(SpellOrderDetActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'tvRight'", TextView.class);
    // Ids and field names differ in places: iv_pic fills ivUserPic, tv_need_num fills tvNeeNum and
    // tv_invy fills tvInvy, so renaming either side means changing this mapping too.
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivUserPic'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSpellNum = Utils.findRequiredViewAsType(source, R.id.tv_spell_num, "field 'tvSpellNum'", TextView.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvMergeInfo = Utils.findRequiredViewAsType(source, R.id.tv_merge_info, "field 'tvMergeInfo'", TextView.class);
    target.tvOrginPrice = Utils.findRequiredViewAsType(source, R.id.tv_orgin_price, "field 'tvOrginPrice'", TextView.class);
    target.tvNeeNum = Utils.findRequiredViewAsType(source, R.id.tv_need_num, "field 'tvNeeNum'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countdownView'", CountdownView.class);
    // tv_invy must be a StateTextView, not just any TextView, or the lookup fails.
    target.tvInvy = Utils.findRequiredViewAsType(source, R.id.tv_invy, "field 'tvInvy'", StateTextView.class);
    target.layoutInfoUser = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'layoutInfoUser'", LinearLayout.class);
    target.rvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommendGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpellOrderDetActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields, so the binding no longer holds the
    // activity.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivUserPic = null;
    target.tvUserName = null;
    target.tvSpellNum = null;
    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvMergeInfo = null;
    target.tvOrginPrice = null;
    target.tvNeeNum = null;
    target.countdownView = null;
    target.tvInvy = null;
    target.layoutInfoUser = null;
    target.rvRecommendGoods = null;
  }
}
