/*
 * Connects a GoodTitleView.ViewHolder to the views inside one inflated good_detail_normal_item
 * row, and later lets them go. The constructor looks up every view ID under the row's root view
 * and stores each result in the matching holder field. unbind walks the same fields and sets them
 * to null. The holder must already exist when the constructor runs, and unbind works only once per
 * binding object.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CutRushView;

public class GoodTitleView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null so that a second unbind call can be
   * detected.
   */
  private GoodTitleView.ViewHolder target;

  /**
   * source is the row's root view, and each lookup searches beneath it. Butter Knife's
   * findRequiredViewAsType throws IllegalStateException if an ID is absent or the found view is
   * not of the expected class, and the quoted field text goes into that error message. A layout
   * change that drops or retypes one of these views therefore fails here, at bind time.
   */
  public GoodTitleView$ViewHolder_ViewBinding(GoodTitleView.ViewHolder target, View source) {
    this.target = target;

    target.normal = Utils.findRequiredViewAsType(source, R.id.normal_good_detail, "field 'normal'", LinearLayout.class);
    target.collage = Utils.findRequiredViewAsType(source, R.id.collage_good_details, "field 'collage'", LinearLayout.class);
    target.collagePrice = Utils.findRequiredViewAsType(source, R.id.collage_rl_moneyTgj, "field 'collagePrice'", TextView.class);
    target.collagemoneybg = Utils.findRequiredViewAsType(source, R.id.collage_rl_moneybg, "field 'collagemoneybg'", LinearLayout.class);
    target.collageTitle = Utils.findRequiredViewAsType(source, R.id.good_collage_title, "field 'collageTitle'", TextView.class);
    target.collageYjPrice = Utils.findRequiredViewAsType(source, R.id.collage_rl_moneyYj, "field 'collageYjPrice'", TextView.class);
    target.collageNumber = Utils.findRequiredViewAsType(source, R.id.collage_rl_rt, "field 'collageNumber'", TextView.class);
    target.normalprice = Utils.findRequiredViewAsType(source, R.id.normal_good_title_normalprice, "field 'normalprice'", TextView.class);
    target.marketprice = Utils.findRequiredViewAsType(source, R.id.normal_good_title_bigprice, "field 'marketprice'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.normal_good_title_name, "field 'name'", TextView.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.normal_good_title_sale, "field 'sale'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.normal_good_title_address, "field 'address'", TextView.class);
    target.jjtz = Utils.findRequiredViewAsType(source, R.id.normal_good_title_jjtz, "field 'jjtz'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.normal_good_title_share, "field 'share'", LinearLayout.class);
    target.cutDetails = Utils.findRequiredViewAsType(source, R.id.cut_good_details, "field 'cutDetails'", LinearLayout.class);
    target.kjbg = Utils.findRequiredViewAsType(source, R.id.cut_tv_jlhs_kj, "field 'kjbg'", LinearLayout.class);
    target.cutDjTv = Utils.findRequiredViewAsType(source, R.id.cut_dj_tv, "field 'cutDjTv'", TextView.class);
    target.cutTitle = Utils.findRequiredViewAsType(source, R.id.good_cut_title, "field 'cutTitle'", TextView.class);
    target.cutShare = Utils.findRequiredViewAsType(source, R.id.cut_good_share, "field 'cutShare'", LinearLayout.class);
    target.cutCutMoney = Utils.findRequiredViewAsType(source, R.id.cut_rl_moneyTgj, "field 'cutCutMoney'", TextView.class);
    target.cutYjMoney = Utils.findRequiredViewAsType(source, R.id.cut_rl_moneyYj, "field 'cutYjMoney'", TextView.class);
    target.cutJljs = Utils.findRequiredViewAsType(source, R.id.cut_tv_jlhs, "field 'cutJljs'", TextView.class);
    target.cutSaleTv = Utils.findRequiredViewAsType(source, R.id.good_cut_sale_tv, "field 'cutSaleTv'", TextView.class);
    target.cutSuccessPeople = Utils.findRequiredViewAsType(source, R.id.cut_rl_ren, "field 'cutSuccessPeople'", TextView.class);
    // This is bound as the app's own CutRushView, so the view under cut_tv_cut must be that class
    // or a subclass, or the lookup throws.
    target.mCutTvCut = Utils.findRequiredViewAsType(source, R.id.cut_tv_cut, "field 'mCutTvCut'", CutRushView.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit_good_details, "field 'limit'", LinearLayout.class);
    target.limitTitle = Utils.findRequiredViewAsType(source, R.id.limit_good_title, "field 'limitTitle'", TextView.class);
    target.saleLimit = Utils.findRequiredViewAsType(source, R.id.limit_good_sale, "field 'saleLimit'", TextView.class);
    // fx is the one RelativeLayout bound here. GoodTitleView casts its first child to TextView,
    // and this lookup does not check that child.
    target.fx = Utils.findRequiredViewAsType(source, R.id.normal_good_title_fx, "field 'fx'", RelativeLayout.class);
    target.limitshare = Utils.findRequiredViewAsType(source, R.id.normal_good_title_limitshare, "field 'limitshare'", LinearLayout.class);
    target.collageshare = Utils.findRequiredViewAsType(source, R.id.collage_good_share, "field 'collageshare'", LinearLayout.class);
    // The last lookup. Any new @BindView field in the holder needs a line here and a matching null
    // assignment in unbind.
    target.ll_sale_address = Utils.findRequiredViewAsType(source, R.id.ll_sale_address, "field 'll_sale_address'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so the lines below can still
    // reach it.
    GoodTitleView.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields, so even this call counts as the one allowed
    // unbind.
    this.target = null;

    // Every view reference set in the constructor is cleared below, so the holder no longer holds
    // on to the row's views.
    target.normal = null;
    target.collage = null;
    target.collagePrice = null;
    target.collagemoneybg = null;
    target.collageTitle = null;
    target.collageYjPrice = null;
    target.collageNumber = null;
    target.normalprice = null;
    target.marketprice = null;
    target.name = null;
    target.sale = null;
    target.address = null;
    target.jjtz = null;
    target.share = null;
    target.cutDetails = null;
    target.kjbg = null;
    target.cutDjTv = null;
    target.cutTitle = null;
    target.cutShare = null;
    target.cutCutMoney = null;
    target.cutYjMoney = null;
    target.cutJljs = null;
    target.cutSaleTv = null;
    target.cutSuccessPeople = null;
    target.mCutTvCut = null;
    target.limit = null;
    target.limitTitle = null;
    target.saleLimit = null;
    target.fx = null;
    target.limitshare = null;
    target.collageshare = null;
    target.ll_sale_address = null;
  }
}
