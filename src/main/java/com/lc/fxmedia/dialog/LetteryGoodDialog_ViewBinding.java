/*
 * Connects LetteryGoodDialog's fields to its views and routes its clicks, following ButterKnife's
 * Unbinder contract. The constructor finds each view by id under the given root, casts it to the
 * field's type and assigns it. The five clickable views also get a debouncing listener that
 * forwards to the dialog's onClick, and they are kept here. unbind nulls the dialog's fields and
 * removes those listeners, and it may run only once.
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

public class LetteryGoodDialog_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks the binding as already released.
   */
  private LetteryGoodDialog target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * dialog's fields are nulled.
   */
  private View szdzView;

  private View chooseaddView;

  private View backView;

  private View confirmView;

  private View dismissView;

  public LetteryGoodDialog_ViewBinding(LetteryGoodDialog target) {
    // Binds against the window's decor view, which holds the content set by setContentView, so
    // call this only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public LetteryGoodDialog_ViewBinding(final LetteryGoodDialog target, View source) {
    this.target = target;

    // The findRequired helpers throw when the id is absent under the root, using the quoted field
    // text in the message. The AsType variants also cast the view to the given class.
    target.mLetteryGoodIv = Utils.findRequiredViewAsType(source, R.id.lettery_good_iv, "field 'mLetteryGoodIv'", ImageView.class);
    target.mLetteryGoodGoodname = Utils.findRequiredViewAsType(source, R.id.lettery_good_goodname, "field 'mLetteryGoodGoodname'", TextView.class);
    View view;
    // The view is found once and cast separately, so the same instance serves as both the field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.lettery_good_szdz, "field 'mLetteryGoodSzdz' and method 'onClick'");
    target.mLetteryGoodSzdz = Utils.castView(view, R.id.lettery_good_szdz, "field 'mLetteryGoodSzdz'", TextView.class);
    szdzView = view;
    // DebouncingOnClickListener drops a rapid second tap instead of letting it reach onClick
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLetteryGoodNoaddress = Utils.findRequiredViewAsType(source, R.id.lettery_good_noaddress, "field 'mLetteryGoodNoaddress'", LinearLayout.class);
    target.mLetteryGoodNamephone = Utils.findRequiredViewAsType(source, R.id.lettery_good_namephone, "field 'mLetteryGoodNamephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lettery_good_chooseadd, "field 'mLetteryGoodChooseadd' and method 'onClick'");
    target.mLetteryGoodChooseadd = Utils.castView(view, R.id.lettery_good_chooseadd, "field 'mLetteryGoodChooseadd'", ImageView.class);
    chooseaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLetteryGoodAddress = Utils.findRequiredViewAsType(source, R.id.lettery_good_address, "field 'mLetteryGoodAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lettery_good_back, "field 'mLetteryGoodBack' and method 'onClick'");
    target.mLetteryGoodBack = Utils.castView(view, R.id.lettery_good_back, "field 'mLetteryGoodBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lettery_good_confirm, "field 'mLetteryGoodConfirm' and method 'onClick'");
    target.mLetteryGoodConfirm = Utils.castView(view, R.id.lettery_good_confirm, "field 'mLetteryGoodConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLetteryGoodHasaddress = Utils.findRequiredViewAsType(source, R.id.lettery_good_hasaddress, "field 'mLetteryGoodHasaddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lettery_good_dismiss, "field 'mLetteryGoodDismiss' and method 'onClick'");
    target.mLetteryGoodDismiss = Utils.castView(view, R.id.lettery_good_dismiss, "field 'mLetteryGoodDismiss'", ImageView.class);
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and then nulled first, so a second unbind throws IllegalStateException
    // instead of clearing twice.
    LetteryGoodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLetteryGoodIv = null;
    target.mLetteryGoodGoodname = null;
    target.mLetteryGoodSzdz = null;
    target.mLetteryGoodNoaddress = null;
    target.mLetteryGoodNamephone = null;
    target.mLetteryGoodChooseadd = null;
    target.mLetteryGoodAddress = null;
    target.mLetteryGoodBack = null;
    target.mLetteryGoodConfirm = null;
    target.mLetteryGoodHasaddress = null;
    target.mLetteryGoodDismiss = null;

    // Removing the listeners stops later clicks from calling onClick on a dialog whose fields are
    // now null.
    szdzView.setOnClickListener(null);
    szdzView = null;
    chooseaddView.setOnClickListener(null);
    chooseaddView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
