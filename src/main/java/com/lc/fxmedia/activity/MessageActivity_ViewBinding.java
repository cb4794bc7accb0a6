/*
 * Connects MessageActivity to its layout. The constructor looks up six views by id, stores them in
 * the activity's fields, and gives each of eight clickable rows a click listener that forwards to
 * target.onClick. It keeps its own references to those eight rows so unbind can detach their
 * listeners. unbind clears the activity's fields and these references and may run only once; a
 * second call throws IllegalStateException.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.fxmedia.R;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MessageActivity target;

  /**
   * Clickable rows kept only so unbind can remove their listeners.
   */
  private View viewVivo;

  private View viewOppo;

  private View viewHuawei;

  private View viewXiaomi;

  private View viewMeizu;

  private View viewToSetting;

  private View viewSamsung;

  private View viewOther;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the lookup root, so an id anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.message_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.aavList = Utils.findRequiredViewAsType(source, R.id.aav_list, "field 'aavList'", AsyActivityView.class);
    target.llNoticeSetting = Utils.findRequiredViewAsType(source, R.id.ll_notice_setting, "field 'llNoticeSetting'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_feedback_fragment_container, "field 'frameLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.vivo, "method 'onClick'");
    viewVivo = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The clicked view is forwarded so
    // onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oppo, "method 'onClick'");
    viewOppo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huawei, "method 'onClick'");
    viewHuawei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaomi, "method 'onClick'");
    viewXiaomi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meizu, "method 'onClick'");
    viewMeizu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_to_setting goes through the same onClick as the vendor rows; MessageActivity opens system
    // Settings for it.
    view = Utils.findRequiredView(source, R.id.tv_to_setting, "method 'onClick'");
    viewToSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.samsung, "method 'onClick'");
    viewSamsung = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onClick'");
    viewOther = view;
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
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.aavList = null;
    target.llNoticeSetting = null;
    target.frameLayout = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    viewVivo.setOnClickListener(null);
    viewVivo = null;
    viewOppo.setOnClickListener(null);
    viewOppo = null;
    viewHuawei.setOnClickListener(null);
    viewHuawei = null;
    viewXiaomi.setOnClickListener(null);
    viewXiaomi = null;
    viewMeizu.setOnClickListener(null);
    viewMeizu = null;
    viewToSetting.setOnClickListener(null);
    viewToSetting = null;
    viewSamsung.setOnClickListener(null);
    viewSamsung = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
  }
}
