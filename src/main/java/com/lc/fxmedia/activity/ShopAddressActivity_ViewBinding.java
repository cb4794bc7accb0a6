/*
 * Looks up ShopAddressActivity's title, three list views and refresh layout under a root view,
 * stores them in the activity's fields, and clears them on unbind. findRequiredViewAsType fails if
 * an id is absent or its view has another type, so the layout must contain all five ids with these
 * types.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopAddressActivity_ViewBinding implements Unbinder {
  private ShopAddressActivity target;

  public ShopAddressActivity_ViewBinding(ShopAddressActivity target) {
    // Searches the whole window, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ShopAddressActivity_ViewBinding(ShopAddressActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.recyclerviewProvice = Utils.findRequiredViewAsType(source, R.id.address_choose_privince, "field 'recyclerviewProvice'", MyRecyclerview.class);
    target.recyclerviewCity = Utils.findRequiredViewAsType(source, R.id.address_choose_city, "field 'recyclerviewCity'", MyRecyclerview.class);
    target.recyclerviewArea = Utils.findRequiredViewAsType(source, R.id.address_choose_area, "field 'recyclerviewArea'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.address_choose_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopAddressActivity target = this.target;
    // Works only once: target is nulled before the fields are cleared, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.recyclerviewProvice = null;
    target.recyclerviewCity = null;
    target.recyclerviewArea = null;
    target.smartRefreshLayout = null;
  }
}
