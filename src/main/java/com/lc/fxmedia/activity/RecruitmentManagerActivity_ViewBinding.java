/*
 * Finds the back button, list and refresh layout by id under a root view and stores them in the
 * activity's package-private fields, failing if a view is missing or has the wrong type. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the fields and
 * may run only once.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecruitmentManagerActivity_ViewBinding implements Unbinder {
  private RecruitmentManagerActivity target;

  public RecruitmentManagerActivity_ViewBinding(RecruitmentManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecruitmentManagerActivity_ViewBinding(RecruitmentManagerActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_recruit_manager_back, "field 'back'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recruit_manager, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_recruit_manager, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecruitmentManagerActivity target = this.target;
    // Because target is set to null below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
