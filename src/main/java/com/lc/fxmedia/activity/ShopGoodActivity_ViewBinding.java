/*
 * Connects ShopGoodActivity's @BindView fields and its @OnClick handler to views in a layout, and
 * undoes this in unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument one looks up each id in the given root. The classify icon is kept in view2131302276
 * so its click listener can be removed on unbind.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.ScreenTwoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopGoodActivity_ViewBinding implements Unbinder {
  private ShopGoodActivity target;

  private View view2131302276;

  @UiThread
  public ShopGoodActivity_ViewBinding(ShopGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGoodActivity_ViewBinding(final ShopGoodActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is not under
    // source or the view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_keyword, "field 'title'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_good_rec, "field 'recyclerView'", MyRecyclerview.class);
    // The classify view is found once and then cast, because it is both a field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.shop_good_classfy, "field 'classFy' and method 'onClick'");
    target.classFy = Utils.castView(view, R.id.shop_good_classfy, "field 'classFy'", ImageView.class);
    view2131302276 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already delivered, and
    // passes the others to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addcar = Utils.findRequiredViewAsType(source, R.id.shop_good_addcar, "field 'addcar'", RelativeLayout.class);
    target.addcarImage = Utils.findRequiredViewAsType(source, R.id.shop_good_addcarimagview, "field 'addcarImage'", ImageView.class);
    target.gotop = Utils.findRequiredViewAsType(source, R.id.shop_good_gotop, "field 'gotop'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_good_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.shop_good_carnumber, "field 'carNumber'", TextView.class);
    target.vg = Utils.findRequiredViewAsType(source, R.id.shop_good_vg, "field 'vg'", BezierAnim.class);
    target.screenOneView = Utils.findRequiredViewAsType(source, R.id.shop_good_screenone, "field 'screenOneView'", ScreenTwoView.class);
    target.title_right_delete = Utils.findRequiredViewAsType(source, R.id.title_right_delete, "field 'title_right_delete'", ImageView.class);
    target.title_right_name = Utils.findRequiredViewAsType(source, R.id.title_right_name, "field 'title_right_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodActivity target = this.target;
    // unbind may run only once. target was set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.title = null;
    target.recyclerView = null;
    target.classFy = null;
    target.addcar = null;
    target.addcarImage = null;
    target.gotop = null;
    target.smartRefreshLayout = null;
    target.carNumber = null;
    target.vg = null;
    target.screenOneView = null;
    target.title_right_delete = null;
    target.title_right_name = null;

    // Removing the listener breaks the view's link back to target through the anonymous class.
    view2131302276.setOnClickListener(null);
    view2131302276 = null;
  }
}
