/*
 * Finds the title text, the recycler and the refresh layout of the lifting record screen by id,
 * assigns them to the activity's fields, and nulls them on unbind. Each lookup is required and
 * throws if its id is missing from the layout. A second unbind throws IllegalStateException
 * because the target is cleared first.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiftingRecordActivity_ViewBinding implements Unbinder {
  private LiftingRecordActivity target;

  public LiftingRecordActivity_ViewBinding(LiftingRecordActivity target) {
    // The window's decor view is the root that all three ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public LiftingRecordActivity_ViewBinding(LiftingRecordActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.lifting_recoverd_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lifting_recoverd_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiftingRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
