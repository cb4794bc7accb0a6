/*
 * Looks up FileSearchActivity's result list rvResult, the LinearLayout ll, the EditText et, a
 * second RecyclerView rv and a refresh layout, and routes taps on the cancel view to the
 * activity's no-argument onClick. Unbind nulls the fields and then detaches the cancel listener
 * through the reference kept here, since no activity field holds that view.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of FileSearchActivity's layout to its fields and sends their taps to onClick.
 */
public class FileSearchActivity_ViewBinding implements Unbinder {
  private FileSearchActivity target;

  /**
   * Set in the constructor and read only by unbind, which removes the listener from this view and
   * then drops it.
   */
  private View viewTvCancel;

  @UiThread
  public FileSearchActivity_ViewBinding(FileSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileSearchActivity_ViewBinding(final FileSearchActivity target, View source) {
    this.target = target;

    View view;
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
    // double tap calls onClick once; it captures the final constructor argument, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResult = null;
    target.ll = null;
    target.et = null;
    target.rv = null;
    target.refreshLayout = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
