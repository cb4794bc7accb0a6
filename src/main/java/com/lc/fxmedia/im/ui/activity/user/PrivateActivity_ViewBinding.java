/*
 * Connects the views of a PrivateActivity layout to the activity's fields and routes clicks on ten
 * of those views to the activity's single onClick method. The constructor finds each view under a
 * root view and stores it on the target. For each clickable view, it also keeps the view in a
 * private field and installs a debouncing listener. unbind reverses this by clearing the target's
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.AddressVisibleView;

public class PrivateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its guard against running twice.
   */
  private PrivateActivity target;

  /**
   * Each clickable view is also held here, apart from the target's typed field, so unbind can
   * still detach its listener after the target's fields are nulled.
   */
  private View rlHmdClickView;
  private View rlTjwdfsClickView;
  private View cbYzClickView;
  private View cbTjClickView;
  private View rlBrttkClickView;
  private View rlBkttClickView;
  private View rlQyqfwClickView;
  private View cbDtClickView;
  private View cbXdtClickView;
  private View cbNewClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup throws.
   */
  public PrivateActivity_ViewBinding(PrivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws if an id is absent under source, and castView throws if the view
   * is not of the stated class. The quoted text only names the field in that error message.
   */
  public PrivateActivity_ViewBinding(final PrivateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_hmd, "field 'rlHmd' and method 'onClick'");
    target.rlHmd = Utils.castView(view, R.id.rl_hmd, "field 'rlHmd'", RelativeLayout.class);
    rlHmdClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners. It drops a
    // click that arrives before the main thread re-enables clicks after the previous one, and
    // otherwise passes the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onClick, so the activity has to tell them apart by the
        // view passed in, such as by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tjwdfs, "field 'rlTjwdfs' and method 'onClick'");
    target.rlTjwdfs = Utils.castView(view, R.id.rl_tjwdfs, "field 'rlTjwdfs'", RelativeLayout.class);
    rlTjwdfsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_yz, "field 'cbYz' and method 'onClick'");
    target.cbYz = Utils.castView(view, R.id.cb_yz, "field 'cbYz'", AddressVisibleView.class);
    cbYzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_tj, "field 'cbTj' and method 'onClick'");
    target.cbTj = Utils.castView(view, R.id.cb_tj, "field 'cbTj'", AddressVisibleView.class);
    cbTjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brttk, "field 'rlBrttk' and method 'onClick'");
    target.rlBrttk = Utils.castView(view, R.id.rl_brttk, "field 'rlBrttk'", RelativeLayout.class);
    rlBrttkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bktt, "field 'rlBktt' and method 'onClick'");
    target.rlBktt = Utils.castView(view, R.id.rl_bktt, "field 'rlBktt'", RelativeLayout.class);
    rlBkttClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvQyqfw is bound as a field only and gets no listener. Its clickable row is rlQyqfw below,
    // which is cast to LinearLayout rather than RelativeLayout.
    target.tvQyqfw = Utils.findRequiredViewAsType(source, R.id.tv_qyqfw, "field 'tvQyqfw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qyqfw, "field 'rlQyqfw' and method 'onClick'");
    target.rlQyqfw = Utils.castView(view, R.id.rl_qyqfw, "field 'rlQyqfw'", LinearLayout.class);
    rlQyqfwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_dt, "field 'cbDt' and method 'onClick'");
    target.cbDt = Utils.castView(view, R.id.cb_dt, "field 'cbDt'", AddressVisibleView.class);
    cbDtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlCkdt, and rlXdttx and tvTip further down, get no listeners, so unbind only nulls their
    // fields.
    target.rlCkdt = Utils.findRequiredViewAsType(source, R.id.rl_ckdt, "field 'rlCkdt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_xdt, "field 'cbXdt' and method 'onClick'");
    target.cbXdt = Utils.castView(view, R.id.cb_xdt, "field 'cbXdt'", AddressVisibleView.class);
    cbXdtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlXdttx = Utils.findRequiredViewAsType(source, R.id.rl_xdttx, "field 'rlXdttx'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_new, "field 'cbNew' and method 'onClick'");
    target.cbNew = Utils.castView(view, R.id.cb_new, "field 'cbNew'", AddressVisibleView.class);
    cbNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateActivity target = this.target;
    // A second call ends here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the layout's views be released even if the activity object stays
    // alive.
    target.rlHmd = null;
    target.rlTjwdfs = null;
    target.cbYz = null;
    target.cbTj = null;
    target.rlBrttk = null;
    target.rlBktt = null;
    target.tvQyqfw = null;
    target.rlQyqfw = null;
    target.cbDt = null;
    target.rlCkdt = null;
    target.cbXdt = null;
    target.rlXdttx = null;
    target.tvTip = null;
    target.cbNew = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and then
    // the stored view is nulled as well.
    rlHmdClickView.setOnClickListener(null);
    rlHmdClickView = null;
    rlTjwdfsClickView.setOnClickListener(null);
    rlTjwdfsClickView = null;
    cbYzClickView.setOnClickListener(null);
    cbYzClickView = null;
    cbTjClickView.setOnClickListener(null);
    cbTjClickView = null;
    rlBrttkClickView.setOnClickListener(null);
    rlBrttkClickView = null;
    rlBkttClickView.setOnClickListener(null);
    rlBkttClickView = null;
    rlQyqfwClickView.setOnClickListener(null);
    rlQyqfwClickView = null;
    cbDtClickView.setOnClickListener(null);
    cbDtClickView = null;
    cbXdtClickView.setOnClickListener(null);
    cbXdtClickView = null;
    cbNewClickView.setOnClickListener(null);
    cbNewClickView = null;
  }
}
