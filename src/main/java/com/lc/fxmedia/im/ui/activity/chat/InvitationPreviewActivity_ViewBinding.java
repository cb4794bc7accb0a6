/*
 * Fills InvitationPreviewActivity's layouts, background image and labels from its layout and sends
 * taps on the edit, save and send labels to the activity's onClick(View). One listener instance
 * serves all three views, and unbind nulls the eight fields.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of InvitationPreviewActivity's layout to its fields, and its edit, save and send taps to onClick.
 */
public class InvitationPreviewActivity_ViewBinding implements Unbinder {
  private InvitationPreviewActivity target;

  /**
   * Searches from the window's decor view, so the layout must be set before this runs.
   */
  @UiThread
  public InvitationPreviewActivity_ViewBinding(InvitationPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parameter is final so the anonymous listener below can capture it and call onClick on this
   * activity.
   */
  @UiThread
  public InvitationPreviewActivity_ViewBinding(final InvitationPreviewActivity target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.previewLayout = Utils.findRequiredViewAsType(source, R.id.previewLayout, "field 'previewLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These three labels must be bound before the listeners are attached, since setOnClickListener
    // is called through these fields.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    // the edit, save and send taps go to onClick, which tells them apart by id
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounce gate is shared by all debouncing listeners, so a second tap arriving right
        // after the first, even on another label, is ignored.
        target.onClick(p0);
      }
    };
    target.tvEdit.setOnClickListener(onClick);
    target.tvSave.setOnClickListener(onClick);
    target.tvSend.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationPreviewActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.ivBg = null;
    target.rl = null;
    target.previewLayout = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvSave = null;
    target.tvSend = null;
  }
}
