/*
 * Binds the rule background view of a CutRuleView row to its holder and clears it again on unbind.
 * The required lookup fails at construction if the row has no cut_rule_bg RelativeLayout. unbind
 * throws when called a second time.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CutRuleView$ViewHolder_ViewBinding implements Unbinder {
  private CutRuleView.ViewHolder target;

  @UiThread
  public CutRuleView$ViewHolder_ViewBinding(CutRuleView.ViewHolder target, View source) {
    this.target = target;

    target.rule = Utils.findRequiredViewAsType(source, R.id.cut_rule_bg, "field 'rule'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutRuleView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rule = null;
  }
}
