/*
 * Wires the payment activity's fields to its layout through ButterKnife. Each field is looked up
 * by id under the given root and cast to its declared type. Five views also get click listeners
 * that forward to the activity's onClick. unbind clears every field, detaches those listeners, and
 * can run only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MemberVisibleView;

public class MemberInfomationActivity_ViewBinding implements Unbinder {
  private MemberInfomationActivity target;

  /**
   * These five view fields keep the clickable views (back, help, card panel, look panel and code
   * panel) so that unbind can detach their listeners.
   */
  private View view2131300353;

  private View view2131300365;

  private View view2131300366;

  private View view2131300361;

  private View view2131300358;

  public MemberInfomationActivity_ViewBinding(MemberInfomationActivity target) {
    // With no explicit root, lookups run under the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberInfomationActivity_ViewBinding(final MemberInfomationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView then checks the type. Each
    // message names both the field and the method, so a failure points at this binding.
    view = Utils.findRequiredView(source, R.id.member_info_back, "field 'mMemberInfoBack' and method 'onClick'");
    target.mMemberInfoBack = Utils.castView(view, R.id.member_info_back, "field 'mMemberInfoBack'", LinearLayout.class);
    view2131300353 = view;
    // DebouncingOnClickListener ignores a click on any bound view that arrives before the main
    // thread re-enables clicks after the previous one. A quick double tap therefore calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    target.infomationBg = Utils.findRequiredViewAsType(source, R.id.member_infomation_bg, "field 'infomationBg'", LinearLayout.class);
    target.hykbg = Utils.findRequiredViewAsType(source, R.id.member_info_hykbg, "field 'hykbg'", LinearLayout.class);
    target.fkmbg = Utils.findRequiredViewAsType(source, R.id.member_info_fkmbg, "field 'fkmbg'", LinearLayout.class);
    target.mMemberInfoCardName = Utils.findRequiredViewAsType(source, R.id.member_info_card_name, "field 'mMemberInfoCardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_info_help, "field 'help' and method 'onClick'");
    target.help = Utils.castView(view, R.id.member_info_help, "field 'help'", TextView.class);
    view2131300365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMemberInfoCardLevel = Utils.findRequiredViewAsType(source, R.id.member_info_card_level, "field 'mMemberInfoCardLevel'", TextView.class);
    target.mMemberInfoCardQr = Utils.findRequiredViewAsType(source, R.id.member_info_card_qr, "field 'mMemberInfoCardQr'", ImageView.class);
    target.mMemberInfoCardCardnumber = Utils.findRequiredViewAsType(source, R.id.member_info_card_cardnumber, "field 'mMemberInfoCardCardnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_info_hyk, "field 'mMemberInfoHyk' and method 'onClick'");
    target.mMemberInfoHyk = Utils.castView(view, R.id.member_info_hyk, "field 'mMemberInfoHyk'", RelativeLayout.class);
    view2131300366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMemberInfoFkmHorqr = Utils.findRequiredViewAsType(source, R.id.member_info_fkm_horqr, "field 'mMemberInfoFkmHorqr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.member_info_fkm_look, "field 'mMemberInfoFkmLook' and method 'onClick'");
    target.mMemberInfoFkmLook = Utils.castView(view, R.id.member_info_fkm_look, "field 'mMemberInfoFkmLook'", RelativeLayout.class);
    view2131300361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMemberInfoFkmGrrq = Utils.findRequiredViewAsType(source, R.id.member_info_fkm_grrq, "field 'mMemberInfoFkmGrrq'", ImageView.class);
    target.mMemberInfoFkmMoney = Utils.findRequiredViewAsType(source, R.id.member_info_fkm_money, "field 'mMemberInfoFkmMoney'", TextView.class);
    target.paypsw = Utils.findRequiredViewAsType(source, R.id.member_infomation_paypsw, "field 'paypsw'", TextView.class);
    // The cast fails if the layout declares a class other than MemberVisibleView for this id.
    target.mMemberInfoFkmVisible = Utils.findRequiredViewAsType(source, R.id.member_info_fkm_visible, "field 'mMemberInfoFkmVisible'", MemberVisibleView.class);
    view = Utils.findRequiredView(source, R.id.member_info_fkm, "field 'mMemberInfoFkm' and method 'onClick'");
    target.mMemberInfoFkm = Utils.castView(view, R.id.member_info_fkm, "field 'mMemberInfoFkm'", RelativeLayout.class);
    view2131300358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // youhuijuan is required, so the layout must contain it even when the activity hides it.
    target.youhuijuan = Utils.findRequiredViewAsType(source, R.id.youhuijuan, "field 'youhuijuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberInfomationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its layout views.
    target.mMemberInfoBack = null;
    target.infomationBg = null;
    target.hykbg = null;
    target.fkmbg = null;
    target.mMemberInfoCardName = null;
    target.help = null;
    target.mMemberInfoCardLevel = null;
    target.mMemberInfoCardQr = null;
    target.mMemberInfoCardCardnumber = null;
    target.mMemberInfoHyk = null;
    target.mMemberInfoFkmHorqr = null;
    target.mMemberInfoFkmLook = null;
    target.mMemberInfoFkmGrrq = null;
    target.mMemberInfoFkmMoney = null;
    target.paypsw = null;
    target.mMemberInfoFkmVisible = null;
    target.mMemberInfoFkm = null;
    target.youhuijuan = null;

    // Listeners are removed through the binding's own view references, which are still set after
    // the activity's fields have been nulled.
    view2131300353.setOnClickListener(null);
    view2131300353 = null;
    view2131300365.setOnClickListener(null);
    view2131300365 = null;
    view2131300366.setOnClickListener(null);
    view2131300366 = null;
    view2131300361.setOnClickListener(null);
    view2131300361 = null;
    view2131300358.setOnClickListener(null);
    view2131300358 = null;
  }
}
