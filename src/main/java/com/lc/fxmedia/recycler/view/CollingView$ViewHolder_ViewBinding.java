/*
 * Fills every view field of CollingView.ViewHolder from an inflated item layout, and later empties
 * those fields again. The constructor looks up each field's id under the given root view, casts
 * the result to the field's declared type and assigns it straight into the holder. unbind then
 * nulls the same fields and drops the holder reference. The two steps run one way only: one
 * construction, then at most one successful unbind, after which the instance cannot be used again.
 */
package com.lc.fxmedia.recycler.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CollageDetailView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder so the caller holding the result of ButterKnife.bind can
 * release the holder's views. It keeps no state besides the holder.
 */
public class CollingView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. It is non-null from construction until the first unbind and
   * null afterwards, which is how a repeated unbind is detected.
   */
  private CollingView.ViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. It throws an
   * IllegalStateException, whose message uses the quoted description, when the view is absent or
   * of another type, so a layout that drops or retypes any of these ids fails here. The
   * assignments run in order, so if one throws, the earlier fields are already set and the later
   * ones stay null.
   */
  public CollingView$ViewHolder_ViewBinding(CollingView.ViewHolder target, View source) {
    this.target = target;

    // The header row uses the collage_detaile_title id. CollingView hides it in the success state
    // and shows it in the other states.
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.collage_detaile_title, "field 'titleBg'", LinearLayout.class);
    target.avater = Utils.findRequiredViewAsType(source, R.id.collage_detaile_avater, "field 'avater'", ImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.collage_detaile_state, "field 'state'", ImageView.class);
    target.goodimage = Utils.findRequiredViewAsType(source, R.id.collage_detaile_goodimage, "field 'goodimage'", ImageView.class);
    target.iamge1 = Utils.findRequiredViewAsType(source, R.id.collage_detailing_iamge1, "field 'iamge1'", ImageView.class);
    target.iamge2 = Utils.findRequiredViewAsType(source, R.id.collage_detailing_iamge2, "field 'iamge2'", ImageView.class);
    target.iamge3 = Utils.findRequiredViewAsType(source, R.id.collage_detailing_iamge3, "field 'iamge3'", ImageView.class);
    target.iamgeLayout2 = Utils.findRequiredViewAsType(source, R.id.collage_detailing_iamge_layout2, "field 'iamgeLayout2'", LinearLayout.class);
    target.collageNameTv2 = Utils.findRequiredViewAsType(source, R.id.collage_detailing_name_tv2, "field 'collageNameTv2'", TextView.class);
    target.iamgeLayout3 = Utils.findRequiredViewAsType(source, R.id.collage_detailing_iamge_layout3, "field 'iamgeLayout3'", LinearLayout.class);
    target.collageNameTv3 = Utils.findRequiredViewAsType(source, R.id.collage_detailing_name_tv3, "field 'collageNameTv3'", TextView.class);
    // Field and id names differ here: iamgeLayout4 is bound to collage_detailing_more_layout, so a
    // search of the layout by field name will not find it.
    target.iamgeLayout4 = Utils.findRequiredViewAsType(source, R.id.collage_detailing_more_layout, "field 'iamgeLayout4'", LinearLayout.class);
    // The success and fail member rows repeat the in-progress pattern: slot layouts 2 to 4, with
    // name texts for slots 2 and 3. Every one of these ids must exist in the same inflated layout.
    target.successLayout2 = Utils.findRequiredViewAsType(source, R.id.riv_success_layout2, "field 'successLayout2'", LinearLayout.class);
    target.successTv2 = Utils.findRequiredViewAsType(source, R.id.riv_success_name_tv2, "field 'successTv2'", TextView.class);
    target.successLayout3 = Utils.findRequiredViewAsType(source, R.id.riv_success_layout3, "field 'successLayout3'", LinearLayout.class);
    target.successTv3 = Utils.findRequiredViewAsType(source, R.id.riv_success_name_tv3, "field 'successTv3'", TextView.class);
    target.successLayout4 = Utils.findRequiredViewAsType(source, R.id.riv_success_layout4, "field 'successLayout4'", LinearLayout.class);
    target.failLayout2 = Utils.findRequiredViewAsType(source, R.id.riv_fail_layout2, "field 'failLayout2'", LinearLayout.class);
    target.failTv2 = Utils.findRequiredViewAsType(source, R.id.riv_fail_name_tv2, "field 'failTv2'", TextView.class);
    target.failLayout3 = Utils.findRequiredViewAsType(source, R.id.riv_fail_layout3, "field 'failLayout3'", LinearLayout.class);
    target.failTv3 = Utils.findRequiredViewAsType(source, R.id.riv_fail_name_tv3, "field 'failTv3'", TextView.class);
    target.failLayout4 = Utils.findRequiredViewAsType(source, R.id.riv_fail_layout4, "field 'failLayout4'", LinearLayout.class);
    target.iamgeSuccess1 = Utils.findRequiredViewAsType(source, R.id.mycollage_success_iamge1, "field 'iamgeSuccess1'", ImageView.class);
    target.iamgeSuccess2 = Utils.findRequiredViewAsType(source, R.id.mycollage_success_iamge2, "field 'iamgeSuccess2'", ImageView.class);
    target.iamgeSuccess3 = Utils.findRequiredViewAsType(source, R.id.mycollage_success_iamge3, "field 'iamgeSuccess3'", ImageView.class);
    target.iamgeFail1 = Utils.findRequiredViewAsType(source, R.id.mycollage_fail_iamge1, "field 'iamgeFail1'", ImageView.class);
    target.iamgeFail2 = Utils.findRequiredViewAsType(source, R.id.mycollage_fail_iamge2, "field 'iamgeFail2'", ImageView.class);
    target.iamgeFail3 = Utils.findRequiredViewAsType(source, R.id.mycollage_fail_iamge3, "field 'iamgeFail3'", ImageView.class);
    target.succ = Utils.findRequiredViewAsType(source, R.id.collage_my_iv, "field 'succ'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.collage_detaile_name, "field 'name'", TextView.class);
    target.renshu = Utils.findRequiredViewAsType(source, R.id.collage_detaile_ren, "field 'renshu'", TextView.class);
    target.gooddes = Utils.findRequiredViewAsType(source, R.id.collage_detaile_gooddes, "field 'gooddes'", TextView.class);
    target.ptjPrice = Utils.findRequiredViewAsType(source, R.id.collage_detaile_price, "field 'ptjPrice'", TextView.class);
    target.yJPrice = Utils.findRequiredViewAsType(source, R.id.collage_detaile_bigprice, "field 'yJPrice'", TextView.class);
    // collage_detaile_time must be a CollageDetailView in the layout, because the cast is checked.
    // CollingView sets its timer tag.
    target.collageDetailView = Utils.findRequiredViewAsType(source, R.id.collage_detaile_time, "field 'collageDetailView'", CollageDetailView.class);
    target.ren = Utils.findRequiredViewAsType(source, R.id.collage_detaile_ren2, "field 'ren'", TextView.class);
    target.ptls = Utils.findRequiredViewAsType(source, R.id.collage_detaile_sq, "field 'ptls'", TextView.class);
    target.ingbg3 = Utils.findRequiredViewAsType(source, R.id.collage_detaile_ing3, "field 'ingbg3'", LinearLayout.class);
    target.detaiilsuccess_bg = Utils.findRequiredViewAsType(source, R.id.collage_detaiilsuccess_bg, "field 'detaiilsuccess_bg'", LinearLayout.class);
    // The id is spelled colllage_fail_bg, and the layout must use that exact spelling for the
    // lookup to succeed.
    target.fail_bg = Utils.findRequiredViewAsType(source, R.id.colllage_fail_bg, "field 'fail_bg'", LinearLayout.class);
    target.sytime = Utils.findRequiredViewAsType(source, R.id.collage_detaile_sytime, "field 'sytime'", TextView.class);
    target.mycollage = Utils.findRequiredViewAsType(source, R.id.collage_my_title, "field 'mycollage'", TextView.class);
    target.wyctSuccess = Utils.findRequiredViewAsType(source, R.id.mycollage_success_wyct, "field 'wyctSuccess'", TextView.class);
    target.wyct = Utils.findRequiredViewAsType(source, R.id.collage_detailing_wyct, "field 'wyct'", TextView.class);
    target.zkyt = Utils.findRequiredViewAsType(source, R.id.mycollage_fail_zkyt, "field 'zkyt'", TextView.class);
    target.qtpt = Utils.findRequiredViewAsType(source, R.id.mycollage_fail_qtpt, "field 'qtpt'", TextView.class);
    target.tz = Utils.findRequiredViewAsType(source, R.id.collage_detaile_tz, "field 'tz'", TextView.class);
    target.successtz = Utils.findRequiredViewAsType(source, R.id.mycollage_success_tz, "field 'successtz'", TextView.class);
    target.successtitle = Utils.findRequiredViewAsType(source, R.id.collage_detaile_successtitle, "field 'successtitle'", RelativeLayout.class);
    // These two ids must resolve to RoundedImageView views, not plain ImageView ones, or the
    // checked cast throws.
    target.riv_collage_more = Utils.findRequiredViewAsType(source, R.id.riv_collage_more, "field 'riv_collage_more'", RoundedImageView.class);
    target.iv_more_fail = Utils.findRequiredViewAsType(source, R.id.iv_more_fail, "field 'iv_more_fail'", RoundedImageView.class);
  }

  /**
   * Releases the holder's view references so the item layout is no longer reachable through this
   * binding.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the holder's fields can still be cleared after the field
    // itself is set to null.
    CollingView.ViewHolder target = this.target;
    // Calling unbind a second time throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field added to one
    // list must be added to the other.
    target.titleBg = null;
    target.avater = null;
    target.state = null;
    target.goodimage = null;
    target.iamge1 = null;
    target.iamge2 = null;
    target.iamge3 = null;
    target.iamgeLayout2 = null;
    target.collageNameTv2 = null;
    target.iamgeLayout3 = null;
    target.collageNameTv3 = null;
    target.iamgeLayout4 = null;
    target.successLayout2 = null;
    target.successTv2 = null;
    target.successLayout3 = null;
    target.successTv3 = null;
    target.successLayout4 = null;
    target.failLayout2 = null;
    target.failTv2 = null;
    target.failLayout3 = null;
    target.failTv3 = null;
    target.failLayout4 = null;
    target.iamgeSuccess1 = null;
    target.iamgeSuccess2 = null;
    target.iamgeSuccess3 = null;
    target.iamgeFail1 = null;
    target.iamgeFail2 = null;
    target.iamgeFail3 = null;
    target.succ = null;
    target.name = null;
    target.renshu = null;
    target.gooddes = null;
    target.ptjPrice = null;
    target.yJPrice = null;
    target.collageDetailView = null;
    target.ren = null;
    target.ptls = null;
    target.ingbg3 = null;
    target.detaiilsuccess_bg = null;
    target.fail_bg = null;
    target.sytime = null;
    target.mycollage = null;
    target.wyctSuccess = null;
    target.wyct = null;
    target.zkyt = null;
    target.qtpt = null;
    target.tz = null;
    target.successtz = null;
    target.successtitle = null;
    target.riv_collage_more = null;
    target.iv_more_fail = null;
  }
}
