/*
 * Connects a CutDetailsActivity to its layout by finding each required view under a source view
 * and storing it in the activity's fields. It also routes clicks on the pay button to the
 * activity's onClick. Construction does all lookups in one pass, and unbind later undoes them: it
 * clears the activity's view fields, drops the activity reference and removes the pay listener.
 * The object is single-use, because a second unbind throws.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CutDetailTimerView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class CutDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private CutDetailsActivity target;

  /**
   * Kept apart from target.mCutDetailsPay so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View viewPay;

  /**
   * Uses the window's decor view as the search root, so any id inside the activity's content
   * layout can be found.
   */
  public CutDetailsActivity_ViewBinding(CutDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not of the requested class; the quoted
   * text names the field in that error. As a result, the binding is never left holding a wrong
   * type.
   */
  public CutDetailsActivity_ViewBinding(final CutDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mCutDetailsTznickname = Utils.findRequiredViewAsType(source, R.id.cut_details_tznickname, "field 'mCutDetailsTznickname'", TextView.class);
    target.mCutDetailsPic = Utils.findRequiredViewAsType(source, R.id.cut_details_pic, "field 'mCutDetailsPic'", RoundedImageView.class);
    target.mCutDetailsTitle = Utils.findRequiredViewAsType(source, R.id.cut_details_title, "field 'mCutDetailsTitle'", TextView.class);
    target.mCutDetailsDjprice = Utils.findRequiredViewAsType(source, R.id.cut_details_djprice, "field 'mCutDetailsDjprice'", TextView.class);
    target.mCutDetailsYjprice = Utils.findRequiredViewAsType(source, R.id.cut_details_yjprice, "field 'mCutDetailsYjprice'", TextView.class);
    target.mCutDetailsXjprice = Utils.findRequiredViewAsType(source, R.id.cut_details_xjprice, "field 'mCutDetailsXjprice'", TextView.class);
    target.mCutDetailsRen = Utils.findRequiredViewAsType(source, R.id.cut_details_ren, "field 'mCutDetailsRen'", TextView.class);
    target.mCutDetailsYkmoney = Utils.findRequiredViewAsType(source, R.id.cut_details_ykmoney, "field 'mCutDetailsYkmoney'", TextView.class);
    target.mCutDetailsHcmoney = Utils.findRequiredViewAsType(source, R.id.cut_details_hcmoney, "field 'mCutDetailsHcmoney'", TextView.class);
    target.mCutDetailsPb = Utils.findRequiredViewAsType(source, R.id.cut_details_pb, "field 'mCutDetailsPb'", ZzHorizontalProgressBar.class);
    target.mCutDetailsFxhy = Utils.findRequiredViewAsType(source, R.id.cut_details_fxhy, "field 'mCutDetailsFxhy'", TextView.class);
    // The pay view is looked up once and used three times: for the typed field, for the saved
    // listener owner and for the click handler. The description mentions both uses so an error
    // points at either.
    view = Utils.findRequiredView(source, R.id.cut_details_pay, "field 'mCutDetailsPay' and method 'onClick'");
    target.mCutDetailsPay = Utils.castView(view, R.id.cut_details_pay, "field 'mCutDetailsPay'", TextView.class);
    viewPay = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookups after the pay button carry on in the same way; their order does not matter
    // because each is independent.
    target.mCutDetailsCutview = Utils.findRequiredViewAsType(source, R.id.cut_details_cutview, "field 'mCutDetailsCutview'", CutDetailTimerView.class);
    target.mCutDetailsAvatar = Utils.findRequiredViewAsType(source, R.id.cut_details_avatar, "field 'mCutDetailsAvatar'", RoundedImageView.class);
    target.mCutDetailsKjb = Utils.findRequiredViewAsType(source, R.id.cut_details_kjb, "field 'mCutDetailsKjb'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cut_details_rec, "field 'recyclerView'", RecyclerView.class);
    target.greenbg = Utils.findRequiredViewAsType(source, R.id.cut_details_greenbg, "field 'greenbg'", LinearLayout.class);
    target.haspay = Utils.findRequiredViewAsType(source, R.id.cut_details_haspay, "field 'haspay'", TextView.class);
    target.cuttime = Utils.findRequiredViewAsType(source, R.id.cut_details_cuttime, "field 'cuttime'", LinearLayout.class);
    target.ll_cut_money_msg = Utils.findRequiredViewAsType(source, R.id.ll_cut_money_msg, "field 'll_cut_money_msg'", LinearLayout.class);
    target.tv_cut_fail_message = Utils.findRequiredViewAsType(source, R.id.tv_cut_fail_message, "field 'tv_cut_fail_message'", TextView.class);
    target.cutStautsTv = Utils.findRequiredViewAsType(source, R.id.cut_status_tv, "field 'cutStautsTv'", TextView.class);
  }

  /**
   * Unbind is not idempotent: the first call clears everything and any later call throws.
   */
  @Override
  public void unbind() {
    CutDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the object counts as cleared from
    // that point on.
    this.target = null;

    target.mTitleName = null;
    target.mCutDetailsTznickname = null;
    target.mCutDetailsPic = null;
    target.mCutDetailsTitle = null;
    target.mCutDetailsDjprice = null;
    target.mCutDetailsYjprice = null;
    target.mCutDetailsXjprice = null;
    target.mCutDetailsRen = null;
    target.mCutDetailsYkmoney = null;
    target.mCutDetailsHcmoney = null;
    target.mCutDetailsPb = null;
    target.mCutDetailsFxhy = null;
    target.mCutDetailsPay = null;
    target.mCutDetailsCutview = null;
    target.mCutDetailsAvatar = null;
    target.mCutDetailsKjb = null;
    target.recyclerView = null;
    target.greenbg = null;
    target.haspay = null;
    target.cuttime = null;
    target.ll_cut_money_msg = null;
    target.tv_cut_fail_message = null;
    target.cutStautsTv = null;

    // Removing the listener here stops a late click from reaching an activity whose fields are now
    // null.
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
