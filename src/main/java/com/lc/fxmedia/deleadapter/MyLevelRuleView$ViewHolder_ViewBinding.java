/*
 * Wires the image, title and the two rule texts of a MyLevelRuleView row to its ViewHolder, and
 * clears them on unbind.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MyLevelRuleView$ViewHolder_ViewBinding implements Unbinder {
  private MyLevelRuleView.ViewHolder target;

  /**
   * Lookups run once per holder, at construction. An id missing from source, or a view of another
   * class, throws with the quoted field name.
   */
  public MyLevelRuleView$ViewHolder_ViewBinding(MyLevelRuleView.ViewHolder target, View source) {
    this.target = target;

    target.mMyLevelRuleIv = Utils.findRequiredViewAsType(source, R.id.my_level_rule_iv, "field 'mMyLevelRuleIv'", ImageView.class);
    target.mMyLevelRuleName = Utils.findRequiredViewAsType(source, R.id.my_level_rule_name, "field 'mMyLevelRuleName'", TextView.class);
    target.mMyLevelRuleUprule = Utils.findRequiredViewAsType(source, R.id.my_level_rule_uprule, "field 'mMyLevelRuleUprule'", TextView.class);
    target.mMyLevelRuleDowmrule = Utils.findRequiredViewAsType(source, R.id.my_level_rule_dowmrule, "field 'mMyLevelRuleDowmrule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLevelRuleView.ViewHolder target = this.target;
    // Only one unbind is allowed per binding; a second one finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyLevelRuleIv = null;
    target.mMyLevelRuleName = null;
    target.mMyLevelRuleUprule = null;
    target.mMyLevelRuleDowmrule = null;
  }
}
