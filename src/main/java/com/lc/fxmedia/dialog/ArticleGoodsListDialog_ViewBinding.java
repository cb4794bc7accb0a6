/*
 * Binds the dialog's title text and recycler view by id, from the dialog window's decor view or
 * from a given root, and clears both fields on unbind. A second unbind throws because the target
 * has already been set to null.
 */
package com.lc.fxmedia.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ArticleGoodsListDialog_ViewBinding implements Unbinder {
  private ArticleGoodsListDialog target;

  @UiThread
  public ArticleGoodsListDialog_ViewBinding(ArticleGoodsListDialog target) {
    // Requires setContentView to have run first, which onCreate does immediately before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleGoodsListDialog_ViewBinding(ArticleGoodsListDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.article_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleGoodsListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
  }
}
