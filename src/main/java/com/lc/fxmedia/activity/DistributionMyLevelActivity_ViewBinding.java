/*
 * Connects DistributionMyLevelActivity to its layout: the constructor looks up the title, recycler
 * and refresh views by id and writes them into the activity's fields. unbind clears them again and
 * can be called only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionMyLevelActivity_ViewBinding implements Unbinder {
  private DistributionMyLevelActivity target;

  public DistributionMyLevelActivity_ViewBinding(DistributionMyLevelActivity target) {
    // With no source view given, it searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionMyLevelActivity_ViewBinding(DistributionMyLevelActivity target, View source) {
    this.target = target;

    // A required lookup throws at once if the id is missing or the view has a different type,
    // naming the field in the message.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.dismy_level_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dismy_level_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DistributionMyLevelActivity target = this.target;
    // A second unbind call fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
