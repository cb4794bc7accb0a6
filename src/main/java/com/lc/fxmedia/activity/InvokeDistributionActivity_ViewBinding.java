/*
 * Binds InvokeDistributionActivity's views in the ButterKnife pattern. The constructor finds each
 * required view by id, assigns it to the target's fields, and sends clicks on the represent and
 * share images to onViewClicked, which tells them apart by id. unbind clears every field and both
 * listeners, and it may run only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InvokeDistributionActivity_ViewBinding implements Unbinder {
  private InvokeDistributionActivity target;

  /**
   * These references are kept apart from the target fields so unbind can remove the listeners
   * after those fields are nulled.
   */
  private View representImgView;
  private View shareImgView;

  public InvokeDistributionActivity_ViewBinding(InvokeDistributionActivity target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvokeDistributionActivity_ViewBinding(final InvokeDistributionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if its id is missing from the layout, and the given field
    // description appears in the error.
    target.mTitleRightName = Utils.findRequiredViewAsType(source, R.id.title_right_name, "field 'mTitleRightName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.represent_btn_img, "field 'representImg' and method 'onViewClicked'");
    target.representImg = Utils.castView(view, R.id.represent_btn_img, "field 'representImg'", ImageView.class);
    representImgView = view;
    // Both image clicks go to the same onViewClicked method, whose switch separates them by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn_img, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.share_btn_img, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInvokeDisUrl = Utils.findRequiredViewAsType(source, R.id.invoke_dis_url, "field 'mInvokeDisUrl'", ImageView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.invoke_dis_code, "field 'mTvCode'", TextView.class);
    // These four views form the inviter header that the activity shows only when receive is true.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.riv = Utils.findRequiredViewAsType(source, R.id.good_recommend_iv, "field 'riv'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.good_recommend_name, "field 'tv_name'", TextView.class);
    target.tv_cwdyr = Utils.findRequiredViewAsType(source, R.id.good_recommend_cwdyr, "field 'tv_cwdyr'", TextView.class);
  }

  @Override
  public void unbind() {
    InvokeDistributionActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleRightName = null;
    target.representImg = null;
    target.shareImg = null;
    target.mInvokeDisUrl = null;
    target.mTvCode = null;
    target.rl = null;
    target.riv = null;
    target.tv_name = null;
    target.tv_cwdyr = null;

    // The listeners are cleared through the kept View references, because the target's fields are
    // already null at this point.
    representImgView.setOnClickListener(null);
    representImgView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
  }
}
