/*
 * Looks up the four views of SpellOrderActivity by resource id, stores them in its fields, and
 * sets them back to null on unbind. The one-argument constructor searches the window's decor view.
 * Each lookup fails at once, with a message naming the field, if the id is missing or the view has
 * another type. unbind may run only once: it drops the target first and throws if it is called
 * again.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.fxmedia.R;

public class SpellOrderActivity_ViewBinding implements Unbinder {
  private SpellOrderActivity target;

  @UiThread
  public SpellOrderActivity_ViewBinding(SpellOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellOrderActivity_ViewBinding(SpellOrderActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'tvRight'", TextView.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.rc_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SpellOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.mCommonTabLayout = null;
    target.viewPager = null;
  }
}
