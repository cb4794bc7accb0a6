/*
 * Binds NewPersonDialog's picture and its two tappable views. Both taps go through debouncing
 * listeners into the single onClick(View), which can tell them apart by the view passed in. The
 * stored view references let unbind detach both listeners after it clears the dialog's fields.
 * unbind works once.
 */
package com.lc.fxmedia.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the gift picture and the close and get views; both taps go to onClick.
 */
public class NewPersonDialog_ViewBinding implements Unbinder {
  private NewPersonDialog target;

  /**
   * One reference per clickable view, so that unbind can remove each listener.
   */
  private View viewNewPersonDelete;
  private View viewNewPersonGet;

  @UiThread
  public NewPersonDialog_ViewBinding(NewPersonDialog target) {
    // Binding starts from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPersonDialog_ViewBinding(final NewPersonDialog target, View source) {
    this.target = target;

    View view;
    // The picture gets only its field and no listener.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.new_person_delete, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.new_person_delete, "field 'mCancel'", ImageView.class);
    viewNewPersonDelete = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick tell the delete view from the get view by id.
        target.onClick(p0);
      }
    });
    // The local variable is reused. The first view was already saved to its own field before this
    // reassignment.
    view = Utils.findRequiredView(source, R.id.new_person_get, "field 'mGet' and method 'onClick'");
    target.mGet = Utils.castView(view, R.id.new_person_get, "field 'mGet'", RelativeLayout.class);
    viewNewPersonGet = view;
    // Debounced like the delete view, so a fast double tap on get is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPersonDialog target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.mCancel = null;
    target.mGet = null;

    // Both listeners are removed, releasing their hold on the dialog.
    viewNewPersonDelete.setOnClickListener(null);
    viewNewPersonDelete = null;
    viewNewPersonGet.setOnClickListener(null);
    viewNewPersonGet = null;
  }
}
