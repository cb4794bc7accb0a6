/*
 * Ties the comment dialog's fields to views in its window and routes taps on send and close to the
 * dialog's onClick. The one-argument constructor searches the window's decor view. Views are
 * looked up by id and cast to each field's type, and a missing or mismatched view throws. unbind
 * nulls every field and detaches both click listeners.
 */
package com.lc.fxmedia.im.ui.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class VideoCommentDialog_ViewBinding implements Unbinder {
  private VideoCommentDialog target;

  /**
   * The two clickable views are kept so unbind can remove their listeners later.
   */
  private View tvCommentSendView;

  private View ivCommentCloseView;

  @UiThread
  public VideoCommentDialog_ViewBinding(VideoCommentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCommentDialog_ViewBinding(final VideoCommentDialog target, View source) {
    this.target = target;

    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.tvCommentEmpty = Utils.findRequiredViewAsType(source, R.id.tv_comment_empty, "field 'tvCommentEmpty'", TextView.class);
    target.etCommentInput = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'etCommentInput'", EditText.class);
    View view;
    // The send view serves as both a field and a click source, so it is found once as a plain
    // View, then cast and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onClick'");
    target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    tvCommentSendView = view;
    // DebouncingOnClickListener lets only one click through until the main thread has handled it,
    // so a quick double tap on send issues one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_close, "field 'ivCommentClose' and method 'onClick'");
    target.ivCommentClose = Utils.castView(view, R.id.iv_comment_close, "field 'ivCommentClose'", ImageView.class);
    ivCommentCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentDialog target = this.target;
    // A second unbind finds target null and throws, so each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommentList = null;
    target.tvCommentEmpty = null;
    target.etCommentInput = null;
    target.tvCommentSend = null;
    target.ivCommentClose = null;
    target.tvCommentTitle = null;

    // Removing the listeners drops their reference to the dialog held through target.
    tvCommentSendView.setOnClickListener(null);
    tvCommentSendView = null;
    ivCommentCloseView.setOnClickListener(null);
    ivCommentCloseView = null;
  }
}
