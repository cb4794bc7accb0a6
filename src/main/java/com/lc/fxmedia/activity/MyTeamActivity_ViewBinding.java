/*
 * Connects MyTeamActivity's view fields to the views in its layout by resource ID, in
 * ButterKnife's binding style. The one-argument constructor searches the window's decor view. Each
 * lookup is required, so a missing ID or wrong view type fails during binding instead of showing
 * up later as a null field. unbind clears every field and may be called only once.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Uses the whole window's decor view as the search root, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.team_rec, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.team_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.team_empty, "field 'emptyView'", TextView.class);

    target.totalView = Utils.findRequiredViewAsType(source, R.id.team_total, "field 'totalView'", TextView.class);
    // Bound as a plain View, with no type check, because only its visibility is changed.
    target.parentLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentAvatar = Utils.findRequiredViewAsType(source, R.id.parent_avatar, "field 'parentAvatar'", ImageView.class);
    target.parentNickname = Utils.findRequiredViewAsType(source, R.id.parent_nickname, "field 'parentNickname'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds onto the
    // activity.
    this.target = null;

    target.searchEt = null;
    target.searchClear = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.totalView = null;
    target.parentLayout = null;
    target.parentAvatar = null;
    target.parentNickname = null;
  }
}
