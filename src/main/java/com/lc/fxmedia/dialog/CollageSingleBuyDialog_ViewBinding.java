/*
 * Looks up the views of a CollageSingleBuyDialog, assigns them to its fields, and sends clicks on
 * the close, calculate and confirm views to the dialog's single onClick(View). The constructor
 * does every lookup at once. unbind reverses this by nulling the fields and detaching the three
 * click listeners. Those three views are also kept in this class's own fields so unbind can still
 * reach them after the dialog's fields are cleared. An instance serves one bind and one unbind; a
 * second unbind throws.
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

public class CollageSingleBuyDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CollageSingleBuyDialog target;

  /**
   * Close view, kept so unbind can remove its listener.
   */
  private View view2131296552;

  private View view2131296548;

  private View view2131296540;

  /**
   * Searches the window's decor view, so the dialog's content view must already be set or the
   * required lookups fail.
   */
  public CollageSingleBuyDialog_ViewBinding(CollageSingleBuyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollageSingleBuyDialog_ViewBinding(final CollageSingleBuyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The quoted text names the field and
    // the method for that error message.
    view = Utils.findRequiredView(source, R.id.collage_single_close, "field 'mGoodAttributeClose' and method 'onClick'");
    target.mGoodAttributeClose = Utils.castView(view, R.id.collage_single_close, "field 'mGoodAttributeClose'", ImageView.class);
    view2131296552 = view;
    // The debouncing listener ignores a tap that arrives before the previous debounced tap has
    // finished, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step. A view of the wrong type
    // makes the cast fail with an exception naming the field.
    target.mGoodAttributeImage = Utils.findRequiredViewAsType(source, R.id.collage_single_image, "field 'mGoodAttributeImage'", ImageView.class);
    target.mGoodAttributePrice = Utils.findRequiredViewAsType(source, R.id.collage_single_price, "field 'mGoodAttributePrice'", TextView.class);
    target.mGoodAttributeAttribute = Utils.findRequiredViewAsType(source, R.id.collage_single_attribute, "field 'mGoodAttributeAttribute'", TextView.class);
    target.dmj = Utils.findRequiredViewAsType(source, R.id.collage_single_dmj, "field 'dmj'", TextView.class);
    target.mGoodAttributeKucun = Utils.findRequiredViewAsType(source, R.id.collage_single_kucun, "field 'mGoodAttributeKucun'", TextView.class);
    target.mGoodAttributeListView = Utils.findRequiredViewAsType(source, R.id.collage_single_list_view, "field 'mGoodAttributeListView'", AppAdaptList.class);
    // The calculate view forwards to the same onClick as close and confirm, so onClick must tell
    // the three apart by view id.
    view = Utils.findRequiredView(source, R.id.collage_single_calculate, "field 'mGoodAttributeCalculate' and method 'onClick'");
    target.mGoodAttributeCalculate = Utils.castView(view, R.id.collage_single_calculate, "field 'mGoodAttributeCalculate'", CalculateView.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGoodAttributeCalculateLayout = Utils.findRequiredViewAsType(source, R.id.collage_single_calculate_layout, "field 'mGoodAttributeCalculateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.collage_single_confirm, "field 'mGoodAttributeConfirm' and method 'onClick'");
    target.mGoodAttributeConfirm = Utils.castView(view, R.id.collage_single_confirm, "field 'mGoodAttributeConfirm'", TextView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local so it can be cleared before the rest of the teardown. A
    // second call finds null and throws.
    CollageSingleBuyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's references to every bound view.
    target.mGoodAttributeClose = null;
    target.mGoodAttributeImage = null;
    target.mGoodAttributePrice = null;
    target.mGoodAttributeAttribute = null;
    target.dmj = null;
    target.mGoodAttributeKucun = null;
    target.mGoodAttributeListView = null;
    target.mGoodAttributeCalculate = null;
    target.mGoodAttributeCalculateLayout = null;
    target.mGoodAttributeConfirm = null;

    // Listeners are removed through the stored views because the dialog's own fields were just set
    // to null.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
