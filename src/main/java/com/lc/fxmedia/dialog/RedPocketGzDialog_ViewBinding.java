/*
 * ButterKnife binding for RedPocketGzDialog. It assigns the cancel image, web view, title, text
 * and scroll view from the root view, and makes cancel taps call target.onClick. unbind nulls
 * every field and detaches the cancel listener, and it may run only once.
 */
package com.lc.fxmedia.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class RedPocketGzDialog_ViewBinding implements Unbinder {
  private RedPocketGzDialog target;

  private View view7f0802fc;

  @UiThread
  public RedPocketGzDialog_ViewBinding(RedPocketGzDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPocketGzDialog_ViewBinding(final RedPocketGzDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if gz_cancel is absent from the layout, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.gz_cancel, "field 'mGzCancel' and method 'onClick'");
    target.mGzCancel = Utils.castView(view, R.id.gz_cancel, "field 'mGzCancel'", ImageView.class);
    view7f0802fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining views are bound only after the cancel listener is set, so a missing view here
    // fails after the listener is already attached.
    target.webView = Utils.findRequiredViewAsType(source, R.id.gz_webview, "field 'webView'", WebView.class);
    target.mGzTitle = Utils.findRequiredViewAsType(source, R.id.gz_title, "field 'mGzTitle'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.gz_tv, "field 'tv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.gz_scroll, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPocketGzDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGzCancel = null;
    target.webView = null;
    target.mGzTitle = null;
    target.tv = null;
    target.scrollView = null;

    // Removing the listener lets the cancel image stop holding the dialog.
    view7f0802fc.setOnClickListener(null);
    view7f0802fc = null;
  }
}
