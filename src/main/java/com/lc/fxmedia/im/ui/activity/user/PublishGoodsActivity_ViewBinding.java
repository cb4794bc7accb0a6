/*
 * Finds seven views of PublishGoodsActivity in its window and assigns each one to the matching
 * field; unbind sets all seven back to null. No listeners are attached here.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

/**
 * Binds the views of PublishGoodsActivity's layout to its fields.
 */
public class PublishGoodsActivity_ViewBinding implements Unbinder {
  private PublishGoodsActivity target;

  @UiThread
  public PublishGoodsActivity_ViewBinding(PublishGoodsActivity target) {
    // Searching from the decor view means the lookups succeed only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishGoodsActivity_ViewBinding(PublishGoodsActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException if tv_cancel is absent or is not a TextView,
    // so a layout that does not match fails on construction instead of leaving a null field.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tvGoodsContent'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.llActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'llActionBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishGoodsActivity target = this.target;
    // A second call finds target already null and throws, so each binding instance is unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvRight = null;
    target.ivGoods = null;
    target.tvGoodsTitle = null;
    target.tvGoodsContent = null;
    target.et = null;
    target.llActionBar = null;
  }
}
