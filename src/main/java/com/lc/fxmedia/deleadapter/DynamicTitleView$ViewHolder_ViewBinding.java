/*
 * Looks up the article header holder's image, text and web views by resource id when constructed,
 * and nulls all of them in unbind. Construction fails on any missing id. Because the target is
 * cleared first, a second unbind call throws.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class DynamicTitleView$ViewHolder_ViewBinding implements Unbinder {
  private DynamicTitleView.ViewHolder target;

  public DynamicTitleView$ViewHolder_ViewBinding(DynamicTitleView.ViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.dynamic_title_logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.dynamic_title_name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dynamic_title_title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.dynamic_title_number, "field 'number'", TextView.class);
    target.attenno = Utils.findRequiredViewAsType(source, R.id.dynamic_title_attenno, "field 'attenno'", TextView.class);
    // The web view is the only field here whose id does not carry the dynamic_title prefix.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DynamicTitleView.ViewHolder target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.title = null;
    target.number = null;
    target.attenno = null;
    target.webView = null;
  }
}
