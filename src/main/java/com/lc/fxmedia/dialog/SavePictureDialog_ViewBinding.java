/*
 * Binds the views of a SavePictureDialog. The constructor finds each required view by id under the
 * given root, casts it to its declared type and stores it in the dialog's field. Clicks on the
 * dismiss, save and bip views are sent to the dialog's single onClick method. unbind undoes this
 * work by clearing the fields and removing the listeners, and it may run only once. The
 * one-argument constructor searches the dialog window's decor view, so the dialog's content must
 * already be set when it is called.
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

public class SavePictureDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog whose fields are filled. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private SavePictureDialog target;

  /**
   * The clickable views are kept here so that unbind can remove the listeners this class set on
   * them.
   */
  private View dismissView;
  private View saveView;
  private View bipView;

  public SavePictureDialog_ViewBinding(SavePictureDialog target) {
    // Uses the whole decor view as the search root, so any id in the dialog's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  public SavePictureDialog_ViewBinding(final SavePictureDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing. The description
    // string names the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.save_pic_dismiss, "field 'mSavePicDismiss' and method 'onClick'");
    target.mSavePicDismiss = Utils.castView(view, R.id.save_pic_dismiss, "field 'mSavePicDismiss'", RelativeLayout.class);
    dismissView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, and the dialog tells them apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    // These views are only displayed, so they are bound with a type check and get no listener.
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
    view = Utils.findRequiredView(source, R.id.save_pic_save, "field 'mSavePicSave' and method 'onClick'");
    target.mSavePicSave = Utils.castView(view, R.id.save_pic_save, "field 'mSavePicSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Generated code assigns the field name as written, so the dialog must declare a field named
    // exactly bip.
    view = Utils.findRequiredView(source, R.id.save_pic_bip, "field 'bip' and method 'onClick'");
    target.bip = Utils.castView(view, R.id.save_pic_bip, "field 'bip'", ImageView.class);
    bipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SavePictureDialog target = this.target;
    // A second unbind fails loudly rather than quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the dialog's fields no longer point at the views.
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
    target.mSavePicSave = null;
    target.bip = null;

    // Listeners are removed before the references are dropped, because otherwise the views would
    // still call back into the dialog.
    dismissView.setOnClickListener(null);
    dismissView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    bipView.setOnClickListener(null);
    bipView = null;
  }
}
