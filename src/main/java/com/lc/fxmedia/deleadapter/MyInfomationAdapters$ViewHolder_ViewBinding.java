/*
 * Fills the sixteen view fields of a MyInfomationAdapters row holder from its inflated layout and
 * clears them again on unbind. Each lookup pairs a layout id with the field's declared class,
 * including the RoundedImageView avatar. unbind first marks the binding as cleared, then nulls the
 * same sixteen fields, so it can run only once per binding.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyInfomationAdapters$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is the only record that the bindings
   * were cleared.
   */
  private MyInfomationAdapters.ViewHolder target;

  public MyInfomationAdapters$ViewHolder_ViewBinding(MyInfomationAdapters.ViewHolder target,
      View source) {
    this.target = target;

    target.mine_level = Utils.findRequiredViewAsType(source, R.id.mine_level, "field 'mine_level'", TextView.class);
    target.mine_phone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'mine_phone'", TextView.class);
    // The view with id rounded_img must be a RoundedImageView or a subclass, or the typed lookup
    // throws. Each of the other lookups likewise requires its field's class.
    target.rounded_img = Utils.findRequiredViewAsType(source, R.id.rounded_img, "field 'rounded_img'", RoundedImageView.class);
    target.mine_xiaoxi = Utils.findRequiredViewAsType(source, R.id.mine_xiaoxi, "field 'mine_xiaoxi'", ImageView.class);
    target.mine_shezhi = Utils.findRequiredViewAsType(source, R.id.mine_shezhi, "field 'mine_shezhi'", LinearLayout.class);
    target.mine_message_num = Utils.findRequiredViewAsType(source, R.id.mine_message_num, "field 'mine_message_num'", TextView.class);
    target.tv_fx_id = Utils.findRequiredViewAsType(source, R.id.tv_fx_id, "field 'tv_fx_id'", TextView.class);
    // Some field names differ from their ids: scanImg uses my_information_scan_img and
    // payment_view uses payment_code_view. The failure message quotes the field name, not the id.
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.my_information_scan_img, "field 'scanImg'", LinearLayout.class);
    target.payment_view = Utils.findRequiredViewAsType(source, R.id.payment_code_view, "field 'payment_view'", LinearLayout.class);
    target.in_view = Utils.findRequiredViewAsType(source, R.id.in_payment_view, "field 'in_view'", LinearLayout.class);
    target.out_view = Utils.findRequiredViewAsType(source, R.id.out_payment_view, "field 'out_view'", LinearLayout.class);
    target.memberOpenBtn = Utils.findRequiredViewAsType(source, R.id.member_open_btn, "field 'memberOpenBtn'", TextView.class);
    target.newProfitEntry = Utils.findRequiredViewAsType(source, R.id.new_profit_entry, "field 'newProfitEntry'", LinearLayout.class);
    target.badgeLayout = Utils.findRequiredViewAsType(source, R.id.mine_badge_layout, "field 'badgeLayout'", LinearLayout.class);
    target.partnerBadge = Utils.findRequiredViewAsType(source, R.id.mine_partner_badge, "field 'partnerBadge'", TextView.class);
    target.vipBadge = Utils.findRequiredViewAsType(source, R.id.mine_vip_badge, "field 'vipBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInfomationAdapters.ViewHolder target = this.target;
    // A second unbind finds null here and throws IllegalStateException before touching a holder it
    // no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_level = null;
    target.mine_phone = null;
    target.rounded_img = null;
    target.mine_xiaoxi = null;
    target.mine_shezhi = null;
    target.mine_message_num = null;
    target.tv_fx_id = null;
    target.scanImg = null;
    target.payment_view = null;
    target.in_view = null;
    target.out_view = null;
    target.memberOpenBtn = null;
    target.newProfitEntry = null;
    target.badgeLayout = null;
    target.partnerBadge = null;
    target.vipBadge = null;
  }
}
