/*
 * Binds the single title text of a MyLevelRulesTitleView row to its ViewHolder and clears it on
 * unbind. A missing or mistyped view fails at construction.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MyLevelRulesTitleView$ViewHolder_ViewBinding implements Unbinder {
  private MyLevelRulesTitleView.ViewHolder target;

  public MyLevelRulesTitleView$ViewHolder_ViewBinding(MyLevelRulesTitleView.ViewHolder target,
      View source) {
    this.target = target;

    target.rulesTitleTv = Utils.findRequiredViewAsType(source, R.id.item_my_rules_title_tv, "field 'rulesTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLevelRulesTitleView.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rulesTitleTv = null;
  }
}
