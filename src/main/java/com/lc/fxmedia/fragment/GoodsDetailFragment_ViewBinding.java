/*
 * Wires GoodsDetailFragment's two tab headers, overlay, content container and go-top button to
 * views in the inflated layout, and sends clicks on both headers to the fragment's onClick. The
 * constructor does all lookups and sets up the listeners. unbind clears the fields and removes the
 * listeners, and may run only once.
 */
package com.lc.fxmedia.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  private GoodsDetailFragment target;

  /**
   * The header views are kept so that unbind can remove their click listeners.
   */
  private View goodsDetailView;
  private View goodsConfigView;

  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;


    // findRequiredView throws if the id is missing, using the description text in its error
    // message.
    View vGoodsDetail = Utils.findRequiredView(source, R.id.ll_goods_detail, "field 'goods_detail' and method 'onClick'");
    target.goods_detail = Utils.castView(vGoodsDetail, R.id.ll_goods_detail, "field 'goods_detail'", LinearLayout.class);
    goodsDetailView = vGoodsDetail;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap reaches onClick once.
    vGoodsDetail.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onClick(p0);
      }
    });


    View vGoodsConfig = Utils.findRequiredView(source, R.id.ll_goods_config, "field 'goods_config' and method 'onClick'");
    target.goods_config = Utils.castView(vGoodsConfig, R.id.ll_goods_config, "field 'goods_config'", LinearLayout.class);
    goodsConfigView = vGoodsConfig;
    vGoodsConfig.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onClick(p0);
      }
    });


    // These three views are bound as fields only, with no listeners.
    target.bg = Utils.findRequiredViewAsType(source, R.id.ll_rl_bg, "field 'bg'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
    target.goTop = Utils.findRequiredViewAsType(source, R.id.wv_detail_go_top, "field 'goTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // A second unbind call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.goods_detail = null;
    target.goods_config = null;

    target.bg = null;
    target.frameLayout = null;
    target.goTop = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener objects.
    goodsDetailView.setOnClickListener(null);
    goodsDetailView = null;
    goodsConfigView.setOnClickListener(null);
    goodsConfigView = null;
  }
}
