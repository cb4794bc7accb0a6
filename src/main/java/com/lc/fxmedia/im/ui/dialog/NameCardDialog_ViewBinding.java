/*
 * Fills NameCardDialog's card fields and sends taps on its cancel and send views to a single
 * onViewClicked. The tapped view is passed along so the dialog can tell the two apart by id. Both
 * views are kept as dialog fields and in this binding, so unbind can clear the fields and detach
 * each listener. unbind may run only once.
 */
package com.lc.fxmedia.im.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the views of NameCardDialog's layout to its fields and sends their taps to onViewClicked.
 */
public class NameCardDialog_ViewBinding implements Unbinder {
  private NameCardDialog target;

  private View viewTvCancel;

  private View viewTvSend;

  @UiThread
  public NameCardDialog_ViewBinding(NameCardDialog target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameCardDialog_ViewBinding(final NameCardDialog target, View source) {
    this.target = target;

    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The description names both the field and the method, so a missing view is reported with both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of looking it up again.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    // Same handler as cancel; p0 is the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    target.tv = null;
    target.riv = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvSend = null;

    // Detaching releases the listeners, which hold the dialog.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
