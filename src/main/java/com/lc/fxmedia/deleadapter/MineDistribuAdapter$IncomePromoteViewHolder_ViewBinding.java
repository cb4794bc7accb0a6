/*
 * Looks up the eight views of an IncomePromoteViewHolder by id in the inflated row and stores them
 * on the holder: three income amounts, the income-detail row, the withdraw button, two promote
 * counts and the promote button. Unbind nulls them all. Each lookup throws if the id is absent or
 * its view is not of the requested class. A layout change that renames or retypes any of these
 * views therefore fails as soon as the binding is constructed, not later when the field is used.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MineDistribuAdapter$IncomePromoteViewHolder_ViewBinding implements Unbinder {
  private MineDistribuAdapter.IncomePromoteViewHolder target;

  public MineDistribuAdapter$IncomePromoteViewHolder_ViewBinding(MineDistribuAdapter.IncomePromoteViewHolder target,
      View source) {
    this.target = target;

    target.incomeTotalNum = Utils.findRequiredViewAsType(source, R.id.income_total_num, "field 'incomeTotalNum'", TextView.class);
    target.incomeWaitNum = Utils.findRequiredViewAsType(source, R.id.income_wait_num, "field 'incomeWaitNum'", TextView.class);
    target.incomeCloseNum = Utils.findRequiredViewAsType(source, R.id.income_close_num, "field 'incomeCloseNum'", TextView.class);
    target.myIncomeDetailClick = Utils.findRequiredViewAsType(source, R.id.my_income_detail_click, "field 'myIncomeDetailClick'", LinearLayout.class);
    target.withdrawGoBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_go_btn, "field 'withdrawGoBtn'", TextView.class);
    target.promoteDirectNum = Utils.findRequiredViewAsType(source, R.id.promote_direct_num, "field 'promoteDirectNum'", TextView.class);
    target.promoteTotalNum = Utils.findRequiredViewAsType(source, R.id.promote_total_num, "field 'promoteTotalNum'", TextView.class);
    target.promoteGoBtn = Utils.findRequiredViewAsType(source, R.id.promote_go_btn, "field 'promoteGoBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MineDistribuAdapter.IncomePromoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind reaches the IllegalStateException
    // above instead of nulling the fields a second time.
    this.target = null;

    target.incomeTotalNum = null;
    target.incomeWaitNum = null;
    target.incomeCloseNum = null;
    target.myIncomeDetailClick = null;
    target.withdrawGoBtn = null;
    target.promoteDirectNum = null;
    target.promoteTotalNum = null;
    target.promoteGoBtn = null;
  }
}
