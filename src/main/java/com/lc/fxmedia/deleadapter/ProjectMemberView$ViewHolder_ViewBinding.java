/*
 * Connects a project member row holder to its LinearLayout, found by id in the row view, and sets
 * that field to null on unbind. Unbind may run only once per binding.
 */
package com.lc.fxmedia.deleadapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ProjectMemberView$ViewHolder_ViewBinding implements Unbinder {
  private ProjectMemberView.ViewHolder target;

  @UiThread
  public ProjectMemberView$ViewHolder_ViewBinding(ProjectMemberView.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a LinearLayout.
    target.pro = Utils.findRequiredViewAsType(source, R.id.main_project_item, "field 'pro'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectMemberView.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pro = null;
  }
}
