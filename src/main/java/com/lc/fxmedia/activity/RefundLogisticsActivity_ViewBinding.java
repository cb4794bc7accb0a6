/*
 * Wires the views of the return-logistics screen into fields of RefundLogisticsActivity and sends
 * clicks on six of them to the activity's single onClick(View), which tells them apart by view id.
 * The constructor looks up each id under the given root, casts it to the field's type, and keeps
 * every clickable view in a private field. unbind later nulls all twelve view fields and removes
 * the six listeners, and it may run only once per binding.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class RefundLogisticsActivity_ViewBinding implements Unbinder {
  private RefundLogisticsActivity target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener; the
   * numeric names are not used elsewhere.
   */
  private View view2131301706;

  private View view2131301711;

  private View view2131301704;

  private View view2131301712;

  private View view2131301713;

  private View view2131301703;

  public RefundLogisticsActivity_ViewBinding(RefundLogisticsActivity target) {
    // Without a root view, ids are looked up from the activity window's decor view, so every bound
    // id must exist in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public RefundLogisticsActivity_ViewBinding(final RefundLogisticsActivity target, View source) {
    this.target = target;

    View view;
    // The return-type row is bound without a listener; the activity only changes its visibility.
    target.refundTypeLayout = Utils.findRequiredViewAsType(source, R.id.refund_type_layout, "field 'refundTypeLayout'", RelativeLayout.class);
    // findRequiredView throws if this id is missing, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.refund_logis_kdzsj, "field 'refundKdzsj' and method 'onClick'");
    target.refundKdzsj = Utils.castView(view, R.id.refund_logis_kdzsj, "field 'refundKdzsj'", TextView.class);
    view2131301706 = view;
    // The debouncing listener drops rapid repeated taps, which keeps a double tap on submit from
    // reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_logis_sh, "field 'refundSh' and method 'onClick'");
    target.refundSh = Utils.castView(view, R.id.refund_logis_sh, "field 'refundSh'", TextView.class);
    view2131301711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_logis_company, "field 'mRefundLogisCompany' and method 'onClick'");
    target.mRefundLogisCompany = Utils.castView(view, R.id.refund_logis_company, "field 'mRefundLogisCompany'", RelativeLayout.class);
    view2131301704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tracking-number row is bound only so the activity can hide or show it when the return
    // type changes.
    target.refundLogisLogisbg = Utils.findRequiredViewAsType(source, R.id.refund_logis_logisbg, "field 'refundLogisLogisbg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.refund_logis_shmd, "field 'logisShmd' and method 'onClick'");
    target.logisShmd = Utils.castView(view, R.id.refund_logis_shmd, "field 'logisShmd'", RelativeLayout.class);
    view2131301712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tracking-number, phone and reason inputs are plain text fields with no listener; the
    // activity reads them at submission.
    target.mRefundLogisEdlogic = Utils.findRequiredViewAsType(source, R.id.refund_logis_edlogic, "field 'mRefundLogisEdlogic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.refund_logis_sys, "field 'mRefundLogisSys' and method 'onClick'");
    target.mRefundLogisSys = Utils.castView(view, R.id.refund_logis_sys, "field 'mRefundLogisSys'", ImageView.class);
    view2131301713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefundLogisPhone = Utils.findRequiredViewAsType(source, R.id.refund_logis_phone, "field 'mRefundLogisPhone'", EditText.class);
    target.mRefundLogisReason = Utils.findRequiredViewAsType(source, R.id.refund_logis_reason, "field 'mRefundLogisReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.refund_logis_commit, "field 'mRefundLogisCommit' and method 'onClick'");
    target.mRefundLogisCommit = Utils.castView(view, R.id.refund_logis_commit, "field 'mRefundLogisCommit'", TextView.class);
    view2131301703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picture grid is bound last; the activity sets its layout manager and adapter after
    // binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refund_logis_rec, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundLogisticsActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundTypeLayout = null;
    target.refundKdzsj = null;
    target.refundSh = null;
    target.mRefundLogisCompany = null;
    target.refundLogisLogisbg = null;
    target.logisShmd = null;
    target.mRefundLogisEdlogic = null;
    target.mRefundLogisSys = null;
    target.mRefundLogisPhone = null;
    target.mRefundLogisReason = null;
    target.mRefundLogisCommit = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity from views
    // that may outlive it.
    view2131301706.setOnClickListener(null);
    view2131301706 = null;
    view2131301711.setOnClickListener(null);
    view2131301711 = null;
    view2131301704.setOnClickListener(null);
    view2131301704 = null;
    view2131301712.setOnClickListener(null);
    view2131301712 = null;
    view2131301713.setOnClickListener(null);
    view2131301713 = null;
    view2131301703.setOnClickListener(null);
    view2131301703 = null;
  }
}
