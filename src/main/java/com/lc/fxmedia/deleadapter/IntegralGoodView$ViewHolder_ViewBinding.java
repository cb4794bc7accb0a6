/*
 * Connects each view field of the points-goods holder to the view with the matching id in the
 * inflated item, and nulls them all on unbind so the holder no longer refers to the row.
 * ButterKnife.bind in the holder's constructor reaches this constructor.
 */
package com.lc.fxmedia.deleadapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyViewPage;

public class IntegralGoodView$ViewHolder_ViewBinding implements Unbinder {
  private IntegralGoodView.ViewHolder target;

  public IntegralGoodView$ViewHolder_ViewBinding(IntegralGoodView.ViewHolder target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.mGoodDetailTitle = Utils.findRequiredViewAsType(source, R.id.good_detail_title, "field 'mGoodDetailTitle'", TextView.class);
    target.mGoodDetailMoney = Utils.findRequiredViewAsType(source, R.id.good_detail_money, "field 'mGoodDetailMoney'", TextView.class);
    target.mGoodDetailNumber = Utils.findRequiredViewAsType(source, R.id.good_detail_number, "field 'mGoodDetailNumber'", TextView.class);
    target.jfdw = Utils.findRequiredViewAsType(source, R.id.good_detail_jfdw, "field 'jfdw'", TextView.class);
    target.myViewPage = Utils.findRequiredViewAsType(source, R.id.goodadver_vp_vp, "field 'myViewPage'", MyViewPage.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.goodadver_tv_i, "field 'title'", TextView.class);
    // This lookup has no type check because the field is a plain View. It is still required, so a
    // missing id throws.
    target.view = Utils.findRequiredView(source, R.id.good_detail_view, "field 'view'");
  }

  @Override
  public void unbind() {
    IntegralGoodView.ViewHolder target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mGoodDetailTitle = null;
    target.mGoodDetailMoney = null;
    target.mGoodDetailNumber = null;
    target.jfdw = null;
    target.myViewPage = null;
    target.title = null;
    target.view = null;
  }
}
