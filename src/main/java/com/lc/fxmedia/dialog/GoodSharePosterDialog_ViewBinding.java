/*
 * Binds the share poster's image, price, title and QR views to a GoodSharePosterDialog and makes
 * its background layout a tap target. A tap calls the dialog's no-argument onClick, which saves
 * the poster; unbind clears the fields and the listener, and it may run only once.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class GoodSharePosterDialog_ViewBinding implements Unbinder {
  private GoodSharePosterDialog target;

  /**
   * Kept so unbind can remove the listener from the background view.
   */
  private View view2131230782;

  public GoodSharePosterDialog_ViewBinding(GoodSharePosterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodSharePosterDialog_ViewBinding(final GoodSharePosterDialog target, View source) {
    this.target = target;

    View view;
    target.mGoodShareImage = Utils.findRequiredViewAsType(source, R.id.good_share_image, "field 'mGoodShareImage'", ImageView.class);
    target.mGoodSharePrice = Utils.findRequiredViewAsType(source, R.id.good_share_price, "field 'mGoodSharePrice'", TextView.class);
    target.mGoodShareTitle = Utils.findRequiredViewAsType(source, R.id.good_share_title, "field 'mGoodShareTitle'", TextView.class);
    target.mGoodShareQr = Utils.findRequiredViewAsType(source, R.id.good_share_qr, "field 'mGoodShareQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.good_share_bg, "field 'bg' and method 'onClick'");
    // The background view must be a LinearLayout, otherwise castView throws during construction.
    target.bg = Utils.castView(view, R.id.good_share_bg, "field 'bg'", LinearLayout.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored, since the dialog's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoodSharePosterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodShareImage = null;
    target.mGoodSharePrice = null;
    target.mGoodShareTitle = null;
    target.mGoodShareQr = null;
    target.bg = null;

    // Uses the stored view because target.bg was already nulled above.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
