/*
 * Resolves six views of the activity from its window into its fields, puts a tap listener only on
 * the cancel text, and undoes all of this in unbind. The listener calls onViewClicked with no
 * arguments, so the handler is not told which view was tapped. Cancel is its only source here.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the gradient title bar with its search box and the contact list; the cancel text calls
 * onViewClicked.
 */
public class PhoneFriendsActivity_ViewBinding implements Unbinder {
  private PhoneFriendsActivity target;

  private View viewTvCancel;

  @UiThread
  public PhoneFriendsActivity_ViewBinding(PhoneFriendsActivity target) {
    // Uses the decor view as the root, so every id below must exist somewhere in the window's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneFriendsActivity_ViewBinding(final PhoneFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The id is looked up once and the same view is both cast into tvCancel and kept in
    // viewTvCancel for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, because onViewClicked on this activity takes no parameters.
        target.onViewClicked();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'llTitleRoot'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneFriendsActivity target = this.target;
    // Clearing target first means a repeated unbind throws here before it can touch the already
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.recyclerView = null;
    target.tvCancel = null;
    target.llSearch = null;
    target.llTitleRoot = null;
    target.rlTitle = null;

    // Removing the listener releases the anonymous class, which holds target through its captured
    // final parameter.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
