/*
 * Binds the four views of the home store section header into HomeStoreTitleAdapter.ViewHolder and
 * clears them again. The constructor finds each required view by id under source and casts it to
 * the field's type. unbind releases the holder, nulls the fields and throws if it is called a
 * second time.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HomeStoreTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeStoreTitleAdapter.ViewHolder target;

  @UiThread
  public HomeStoreTitleAdapter$ViewHolder_ViewBinding(HomeStoreTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes the required lookup throw, and the message names the field.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_home_title_layout, "field 'itemLayout'", LinearLayout.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.home_store_title_img, "field 'titleImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.home_store_title_tv, "field 'titleTv'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.home_store_more_tv, "field 'moreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStoreTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first, so any later unbind hits the null check above.
    this.target = null;

    target.itemLayout = null;
    target.titleImg = null;
    target.titleTv = null;
    target.moreTv = null;
  }
}
