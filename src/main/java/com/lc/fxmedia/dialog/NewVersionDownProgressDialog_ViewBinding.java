/*
 * Binds the progress dialog's title text, progress bar and close button, and sends close-button
 * clicks to the dialog's onClick, which dismisses it. unbind clears the three fields, detaches the
 * listener and throws if called a second time.
 */
package com.lc.fxmedia.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class NewVersionDownProgressDialog_ViewBinding implements Unbinder {
  private NewVersionDownProgressDialog target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View view2131296966;

  public NewVersionDownProgressDialog_ViewBinding(NewVersionDownProgressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewVersionDownProgressDialog_ViewBinding(final NewVersionDownProgressDialog target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_down_version, "field 'mTvTitle'", TextView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.progress_version, "field 'mBar'", ProgressBar.class);
    // A missing id or wrong view type throws at bind time, with the quoted description in the
    // message. Because the dialog binds in onCreate, this happens on first show.
    view = Utils.findRequiredView(source, R.id.bt_close_down_dialog, "field 'mBtHide' and method 'onClick'");
    target.mBtHide = Utils.castView(view, R.id.bt_close_down_dialog, "field 'mBtHide'", Button.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewVersionDownProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBar = null;
    target.mBtHide = null;

    view2131296966.setOnClickListener(null);
    view2131296966 = null;
  }
}
