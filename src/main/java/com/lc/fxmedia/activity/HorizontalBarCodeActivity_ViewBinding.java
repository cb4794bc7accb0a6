/*
 * Connects HorizontalBarCodeActivity's four view fields to its layout and routes taps on the back
 * container to the activity's onClick. The constructor looks up each id in the source view, which
 * defaults to the decor view. It keeps the clickable view so its listener can be removed later.
 * Unbind nulls the fields, drops the listener and can run only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HorizontalBarCodeActivity_ViewBinding implements Unbinder {
  private HorizontalBarCodeActivity target;

  /**
   * Holds the back view so unbind can clear its click listener; it is set in the constructor
   * before the listener is attached.
   */
  private View view2131298719;

  public HorizontalBarCodeActivity_ViewBinding(HorizontalBarCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HorizontalBarCodeActivity_ViewBinding(final HorizontalBarCodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.horizontal_barcode_back, "field 'mHorizontalBarcodeBack' and method 'onClick'");
    target.mHorizontalBarcodeBack = Utils.castView(view, R.id.horizontal_barcode_back, "field 'mHorizontalBarcodeBack'", LinearLayout.class);
    view2131298719 = view;
    // The debouncing listener filters taps that arrive in quick succession, so a burst of taps
    // yields one onClick, and with it one onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mHorizontalBarcodeName = Utils.findRequiredViewAsType(source, R.id.horizontal_barcode_name, "field 'mHorizontalBarcodeName'", TextView.class);
    target.mHorizontalBarcodePic = Utils.findRequiredViewAsType(source, R.id.horizontal_barcode_pic, "field 'mHorizontalBarcodePic'", ImageView.class);
    target.mHorizontalBarcodeNumber = Utils.findRequiredViewAsType(source, R.id.horizontal_barcode_number, "field 'mHorizontalBarcodeNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    HorizontalBarCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHorizontalBarcodeBack = null;
    target.mHorizontalBarcodeName = null;
    target.mHorizontalBarcodePic = null;
    target.mHorizontalBarcodeNumber = null;

    // Removing the listener stops taps from reaching a target whose fields are now null.
    view2131298719.setOnClickListener(null);
    view2131298719 = null;
  }
}
