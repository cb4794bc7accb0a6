/*
 * Binds the share dialog's poster, preview, profile and share views to its fields. Clicks on the
 * dismiss area and the two share buttons go to its onClick(View). All lookups run once in the
 * constructor against the given root, and views that also take clicks are kept in private fields
 * so unbind() can remove their listeners. unbind() nulls every bound field, detaches the three
 * listeners and may be called only once.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DistributionShareDialog_ViewBinding implements Unbinder {
  private DistributionShareDialog target;

  private View savePicDismissClickView;

  private View friendClickView;

  private View circleClickView;

  /**
   * The decor view is a valid root only after setContentView, which is why the dialog binds in
   * onCreate after setting its layout.
   */
  public DistributionShareDialog_ViewBinding(DistributionShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view here is required: a missing id or a view of the wrong class makes its lookup throw,
   * naming the field from the quoted text.
   */
  public DistributionShareDialog_ViewBinding(final DistributionShareDialog target, View source) {
    this.target = target;

    View view;
    // save_pic_dismiss is both a field and a click source. Its id matches neither share case in
    // onClick, so a tap there only dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.save_pic_dismiss, "field 'mSavePicDismiss' and method 'onClick'");
    target.mSavePicDismiss = Utils.castView(view, R.id.save_pic_dismiss, "field 'mSavePicDismiss'", RelativeLayout.class);
    savePicDismissClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPosterGoodImage = Utils.findRequiredViewAsType(source, R.id.poster_good_image, "field 'mPosterGoodImage'", ImageView.class);
    target.mPosterGoodTitle = Utils.findRequiredViewAsType(source, R.id.poster_good_title, "field 'mPosterGoodTitle'", TextView.class);
    target.mPosterGoodXsqg = Utils.findRequiredViewAsType(source, R.id.poster_good_xsqg, "field 'mPosterGoodXsqg'", ImageView.class);
    target.mPosterGoodKj = Utils.findRequiredViewAsType(source, R.id.poster_good_kj, "field 'mPosterGoodKj'", RelativeLayout.class);
    target.mPosterGoodGroup = Utils.findRequiredViewAsType(source, R.id.poster_good_group, "field 'mPosterGoodGroup'", RelativeLayout.class);
    target.mPosterGoodPrice = Utils.findRequiredViewAsType(source, R.id.poster_good_price, "field 'mPosterGoodPrice'", TextView.class);
    target.mPosterGoodSales = Utils.findRequiredViewAsType(source, R.id.poster_good_sales, "field 'mPosterGoodSales'", TextView.class);
    target.mPosterGoodQr = Utils.findRequiredViewAsType(source, R.id.poster_good_qr, "field 'mPosterGoodQr'", ImageView.class);
    target.mPosterGoodBottomtype = Utils.findRequiredViewAsType(source, R.id.poster_good_bottomtype, "field 'mPosterGoodBottomtype'", ImageView.class);
    target.mPosterBg = Utils.findRequiredViewAsType(source, R.id.poster_bg, "field 'mPosterBg'", LinearLayout.class);
    target.tjgn = Utils.findRequiredViewAsType(source, R.id.poster_good_tjgn, "field 'tjgn'", TextView.class);
    // The friend and circle buttons feed the same onClick, which tells them apart by id. The
    // debouncing listener suppresses rapid repeat taps on them.
    view = Utils.findRequiredView(source, R.id.good_dis_share_friend, "field 'friend' and method 'onClick'");
    target.friend = Utils.castView(view, R.id.good_dis_share_friend, "field 'friend'", LinearLayout.class);
    friendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_dis_share_circle, "field 'circle' and method 'onClick'");
    target.circle = Utils.castView(view, R.id.good_dis_share_circle, "field 'circle'", LinearLayout.class);
    circleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bip is the preview that shows the rendered poster; ivAvatar and tvName are filled from
    // stored profile data in onCreate.
    target.bip = Utils.findRequiredViewAsType(source, R.id.save_pic_bip, "field 'bip'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DistributionShareDialog target = this.target;
    // The first call clears target, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSavePicDismiss = null;
    target.mPosterGoodImage = null;
    target.mPosterGoodTitle = null;
    target.mPosterGoodXsqg = null;
    target.mPosterGoodKj = null;
    target.mPosterGoodGroup = null;
    target.mPosterGoodPrice = null;
    target.mPosterGoodSales = null;
    target.mPosterGoodQr = null;
    target.mPosterGoodBottomtype = null;
    target.mPosterBg = null;
    target.tjgn = null;
    target.friend = null;
    target.circle = null;
    target.bip = null;
    target.ivAvatar = null;
    target.tvName = null;

    // The anonymous listeners hold the dialog, so removing them stops these views from keeping it
    // reachable.
    savePicDismissClickView.setOnClickListener(null);
    savePicDismissClickView = null;
    friendClickView.setOnClickListener(null);
    friendClickView = null;
    circleClickView.setOnClickListener(null);
    circleClickView = null;
  }
}
