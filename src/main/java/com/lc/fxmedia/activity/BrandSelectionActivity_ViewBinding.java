package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.ClassilyTabView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the brand screen: category strip, the title line it drops down from, and the refreshable
 * brand list.
 */
public class BrandSelectionActivity_ViewBinding implements Unbinder {
  private BrandSelectionActivity target;

  @UiThread
  public BrandSelectionActivity_ViewBinding(BrandSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandSelectionActivity_ViewBinding(BrandSelectionActivity target, View source) {
    this.target = target;

    target.classilyTabView = Utils.findRequiredViewAsType(source, R.id.classily_tab_view, "field 'classilyTabView'", ClassilyTabView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleLineTv = Utils.findRequiredView(source, R.id.title_line_tv, "field 'titleLineTv'");
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classilyTabView = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.titleLineTv = null;
    target.mTitleName = null;
  }
}
