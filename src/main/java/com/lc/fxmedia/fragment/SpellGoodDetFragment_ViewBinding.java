/*
 * Looks up nine views by id inside the given source view and stores each in a field of the target
 * fragment, then clears them all again on unbind. The constructor needs an inflated layout that
 * holds every listed id, and unbind may run only once per binding object.
 */
package com.lc.fxmedia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpellGoodDetFragment_ViewBinding implements Unbinder {
  private SpellGoodDetFragment target;

  public SpellGoodDetFragment_ViewBinding(SpellGoodDetFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the call throw, with
    // the quoted field name in the message.
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootview_f, "field 'mRootView'", LinearLayout.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_spell_price1, "field 'tvPrice1'", TextView.class);
    target.llLaunchSpell = Utils.findRequiredViewAsType(source, R.id.ll_launch_spell, "field 'llLaunchSpell'", LinearLayout.class);
    target.llFastSpell = Utils.findRequiredViewAsType(source, R.id.ll_fast_spell, "field 'llFastSpell'", LinearLayout.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_spell_price2, "field 'tvPrice2'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
  }

  @Override
  public void unbind() {
    SpellGoodDetFragment target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the fragment even though the
    // fragment is still in use here.
    this.target = null;

    target.mCommonTabLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.mRootView = null;
    target.tvPrice1 = null;
    target.llLaunchSpell = null;
    target.llFastSpell = null;
    target.tvPrice2 = null;
    target.tvKefu = null;
  }
}
