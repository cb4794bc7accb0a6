/*
 * Finds the ReportFeedbackActivity's two recycler views, back icon and two text inputs in a view
 * tree and assigns them to its fields; unbind sets them back to null. Each lookup is required, so
 * a layout missing any of these ids fails at bind time.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.RootRecyclerView;

public class ReportFeedbackActivity_ViewBinding implements Unbinder {
  private ReportFeedbackActivity target;

  public ReportFeedbackActivity_ViewBinding(ReportFeedbackActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ReportFeedbackActivity_ViewBinding(ReportFeedbackActivity target, View source) {
    this.target = target;

    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_content_recyclerView, "field 'contentRecyclerView'", RootRecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_img_recyclerView, "field 'imgRecyclerView'", RootRecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.report_content_et, "field 'contentEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.report_phone_et, "field 'phoneEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ReportFeedbackActivity target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRecyclerView = null;
    target.ivBack = null;
    target.imgRecyclerView = null;
    target.contentEt = null;
    target.phoneEt = null;
  }
}
