/*
 * Binds the eight view fields of an article row holder to their views in the content row layout
 * when it is constructed, and sets them back to null on unbind. The holder stays referenced until
 * unbind runs, and a second unbind throws.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CheckView;

public class ContentView$ViewHolder_ViewBinding implements Unbinder {
  private ContentView.ViewHolder target;

  public ContentView$ViewHolder_ViewBinding(ContentView.ViewHolder target, View source) {
    this.target = target;

    // checkLayout is looked up as a plain View with no type check. The other fields are checked
    // against their classes, such as CheckView for check.
    target.checkLayout = Utils.findRequiredView(source, R.id.content_item_layout, "field 'checkLayout'");
    // Each lookup throws if the id is missing from source, and the error names the quoted field.
    target.check = Utils.findRequiredViewAsType(source, R.id.content_item_check, "field 'check'", CheckView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.content_item_pic, "field 'pic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.content_item_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.content_item_time, "field 'time'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.content_item_collect, "field 'collect'", TextView.class);
    target.tv_deleted = Utils.findRequiredViewAsType(source, R.id.tv_deleted, "field 'tv_deleted'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContentView.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkLayout = null;
    target.check = null;
    target.pic = null;
    target.title = null;
    target.time = null;
    target.collect = null;
    target.tv_deleted = null;
    target.ll_bg = null;
  }
}
