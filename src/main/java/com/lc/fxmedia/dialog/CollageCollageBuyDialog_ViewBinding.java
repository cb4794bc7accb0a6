/*
 * Connects a CollageCollageBuyDialog to its layout and click handling. The constructor looks up
 * each required view by id, casts it into the dialog's fields, and gives the close, calculate and
 * confirm views debounced click listeners that all forward to the dialog's single onClick. unbind
 * undoes this once: it clears the fields and removes those listeners, and a second call throws.
 * The one-argument constructor searches the dialog window's decor view, so the dialog's content
 * must already be set when it runs.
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
import com.lc.fxmedia.view.CalculateView;
import com.zcx.helper.view.AppAdaptList;

public class CollageCollageBuyDialog_ViewBinding implements Unbinder {
  private CollageCollageBuyDialog target;

  /**
   * Each of these three fields keeps one clickable view only so that unbind can later remove its
   * listener.
   */
  private View view7f09044c;

  private View view7f09044a;

  private View view7f09044d;

  public CollageCollageBuyDialog_ViewBinding(CollageCollageBuyDialog target) {
    // The decor view is the search root, so any id missing from the dialog's current content makes
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CollageCollageBuyDialog_ViewBinding(final CollageCollageBuyDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is not found or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.collage_collage_close, "field 'mGoodAttributeClose' and method 'onClick'");
    target.mGoodAttributeClose = Utils.castView(view, R.id.collage_collage_close, "field 'mGoodAttributeClose'", ImageView.class);
    view7f09044c = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has re-enabled clicks, so a double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which must tell the views apart by the
        // clicked view p0.
        target.onClick(p0);
      }
    });
    target.mGoodAttributeImage = Utils.findRequiredViewAsType(source, R.id.collage_collage_image, "field 'mGoodAttributeImage'", ImageView.class);
    target.mGoodAttributePrice = Utils.findRequiredViewAsType(source, R.id.collage_collage_price, "field 'mGoodAttributePrice'", TextView.class);
    target.mGoodAttributeAttribute = Utils.findRequiredViewAsType(source, R.id.collage_collage_attribute, "field 'mGoodAttributeAttribute'", TextView.class);
    target.mGoodAttributeKucun = Utils.findRequiredViewAsType(source, R.id.collage_collage_kucun, "field 'mGoodAttributeKucun'", TextView.class);
    target.mGoodAttributeListView = Utils.findRequiredViewAsType(source, R.id.collage_collage_list_view, "field 'mGoodAttributeListView'", AppAdaptList.class);
    // The calculate view is both stored as a field and made clickable, so it goes through the same
    // two-step lookup as close and confirm.
    view = Utils.findRequiredView(source, R.id.collage_collage_calculate, "field 'mGoodAttributeCalculate' and method 'onClick'");
    target.mGoodAttributeCalculate = Utils.castView(view, R.id.collage_collage_calculate, "field 'mGoodAttributeCalculate'", CalculateView.class);
    view7f09044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGoodAttributeCalculateLayout = Utils.findRequiredViewAsType(source, R.id.collage_collage_calculate_layout, "field 'mGoodAttributeCalculateLayout'", LinearLayout.class);
    target.ren = Utils.findRequiredViewAsType(source, R.id.collage_collage_ren, "field 'ren'", LinearLayout.class);
    target.personNumTv = Utils.findRequiredViewAsType(source, R.id.collage_number_tv, "field 'personNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collage_collage_confirm, "field 'mGoodAttributeConfirm' and method 'onClick'");
    target.mGoodAttributeConfirm = Utils.castView(view, R.id.collage_collage_confirm, "field 'mGoodAttributeConfirm'", TextView.class);
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollageCollageBuyDialog target = this.target;
    // Clearing target first makes unbind single-use: a repeated call sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodAttributeClose = null;
    target.mGoodAttributeImage = null;
    target.mGoodAttributePrice = null;
    target.mGoodAttributeAttribute = null;
    target.mGoodAttributeKucun = null;
    target.mGoodAttributeListView = null;
    target.mGoodAttributeCalculate = null;
    target.mGoodAttributeCalculateLayout = null;
    target.ren = null;
    target.personNumTv = null;
    target.mGoodAttributeConfirm = null;

    // Removing the listeners drops the anonymous classes that still reference the dialog, so the
    // views no longer keep it reachable.
    view7f09044c.setOnClickListener(null);
    view7f09044c = null;
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
  }
}
