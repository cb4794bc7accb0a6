/*
 * Fills the view fields of a GetCouponGetFragment from a root view and clears them again. The
 * constructor looks up each field by resource id and type, failing with a message that names the
 * field if a view is absent or of the wrong type; unbind sets them all to null.
 */
package com.lc.fxmedia.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.ClassilyTabView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetCouponGetFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second call can be detected.
   */
  private GetCouponGetFragment target;

  @UiThread
  public GetCouponGetFragment_ViewBinding(GetCouponGetFragment target, View source) {
    this.target = target;

    target.classilyTabView = Utils.findRequiredViewAsType(source, R.id.getcoupon_classily_tab, "field 'classilyTabView'", ClassilyTabView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.getcoupon_classily_rec, "field 'recyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.getcoupon_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // emptyView is looked up without a type check because the field is a plain View.
    target.emptyView = Utils.findRequiredView(source, R.id.getcoupon_empty, "field 'emptyView'");
    target.emptyTv1 = Utils.findRequiredViewAsType(source, R.id.empty_tv_1, "field 'emptyTv1'", TextView.class);
    target.emptyTv2 = Utils.findRequiredViewAsType(source, R.id.empty_tv_2, "field 'emptyTv2'", TextView.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    GetCouponGetFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classilyTabView = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
    target.emptyTv1 = null;
    target.emptyTv2 = null;
    target.emptyIv = null;
  }
}
