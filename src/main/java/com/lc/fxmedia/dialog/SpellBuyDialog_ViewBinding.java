/*
 * Fills SpellBuyDialog's eleven view fields from its layout and routes taps on three of them (the
 * close image, the CalculateView and the confirm text) to the dialog's onClick. Those three views
 * are also held here so unbind can remove their listeners. Unbind then clears every field and this
 * binding's own reference to the dialog, after which a second unbind throws.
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

public class SpellBuyDialog_ViewBinding implements Unbinder {
  private SpellBuyDialog target;

  /**
   * Close view, kept for listener removal in unbind.
   */
  private View view2131297457;

  /**
   * Calculate view, kept for listener removal in unbind.
   */
  private View view2131297455;

  /**
   * Confirm view, kept for listener removal in unbind.
   */
  private View view2131297458;

  public SpellBuyDialog_ViewBinding(SpellBuyDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is declared final so the anonymous listeners below can call back into it.
   */
  public SpellBuyDialog_ViewBinding(final SpellBuyDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found as a plain View, cast into its field, then stored and given a
    // listener; a missing id or wrong type throws here.
    view = Utils.findRequiredView(source, R.id.collage_single_close, "field 'mGoodAttributeClose' and method 'onClick'");
    target.mGoodAttributeClose = Utils.castView(view, R.id.collage_single_close, "field 'mGoodAttributeClose'", ImageView.class);
    view2131297457 = view;
    // Each listener is debounced, so a quick second tap is dropped until the first click's
    // re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGoodAttributeImage = Utils.findRequiredViewAsType(source, R.id.collage_single_image, "field 'mGoodAttributeImage'", ImageView.class);
    target.mGoodAttributePrice = Utils.findRequiredViewAsType(source, R.id.collage_single_price, "field 'mGoodAttributePrice'", TextView.class);
    target.accentTextView = Utils.findRequiredViewAsType(source, R.id.accent_text_view, "field 'accentTextView'", TextView.class);
    target.mGoodAttributeAttribute = Utils.findRequiredViewAsType(source, R.id.collage_single_attribute, "field 'mGoodAttributeAttribute'", TextView.class);
    target.dmj = Utils.findRequiredViewAsType(source, R.id.collage_single_dmj, "field 'dmj'", TextView.class);
    target.mGoodAttributeKucun = Utils.findRequiredViewAsType(source, R.id.collage_single_kucun, "field 'mGoodAttributeKucun'", TextView.class);
    target.mGoodAttributeListView = Utils.findRequiredViewAsType(source, R.id.collage_single_list_view, "field 'mGoodAttributeListView'", AppAdaptList.class);
    // Taps on the calculate view go to the dialog's onClick, the same method that the close and
    // confirm taps reach.
    view = Utils.findRequiredView(source, R.id.collage_single_calculate, "field 'mGoodAttributeCalculate' and method 'onClick'");
    target.mGoodAttributeCalculate = Utils.castView(view, R.id.collage_single_calculate, "field 'mGoodAttributeCalculate'", CalculateView.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout holding the calculate view is bound without a listener.
    target.mGoodAttributeCalculateLayout = Utils.findRequiredViewAsType(source, R.id.collage_single_calculate_layout, "field 'mGoodAttributeCalculateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.collage_single_confirm, "field 'mGoodAttributeConfirm' and method 'onClick'");
    target.mGoodAttributeConfirm = Utils.castView(view, R.id.collage_single_confirm, "field 'mGoodAttributeConfirm'", TextView.class);
    view2131297458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpellBuyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodAttributeClose = null;
    target.mGoodAttributeImage = null;
    target.accentTextView = null;
    target.mGoodAttributePrice = null;
    target.mGoodAttributeAttribute = null;
    target.dmj = null;
    target.mGoodAttributeKucun = null;
    target.mGoodAttributeListView = null;
    target.mGoodAttributeCalculate = null;
    target.mGoodAttributeCalculateLayout = null;
    target.mGoodAttributeConfirm = null;

    // Listeners are removed before the stored views are dropped, so the views no longer reference
    // the dialog.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
  }
}
