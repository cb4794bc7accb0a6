/*
 * Binds the introduction screen's image, title, description and action text view from a root view,
 * and routes clicks on the action view to onViewClicked. unbind clears the four fields and the
 * click listener, and throws if it runs a second time.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ArticleIntroductionActivity_ViewBinding implements Unbinder {
  private ArticleIntroductionActivity target;

  /**
   * Holds the same view as collectTv so that unbind can remove its listener.
   */
  private View view7f090626;

  public ArticleIntroductionActivity_ViewBinding(ArticleIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleIntroductionActivity_ViewBinding(final ArticleIntroductionActivity target,
      View source) {
    this.target = target;

    target.articleImg = Utils.findRequiredViewAsType(source, R.id.article_introdction_img, "field 'articleImg'", RoundedImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.article_introdction_title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.article_introdction_content_tv, "field 'contentTv'", TextView.class);
    View view;
    // A missing view throws here, and the message names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.article_introdction_collect_tv, "field 'collectTv' and method 'onViewClicked'");
    target.collectTv = Utils.castView(view, R.id.article_introdction_collect_tv, "field 'collectTv'", TextView.class);
    view7f090626 = view;
    // The click is debounced, so a quick double tap does not send two follow requests or open two
    // chats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleImg = null;
    target.titleTv = null;
    target.contentTv = null;
    target.collectTv = null;

    view7f090626.setOnClickListener(null);
    view7f090626 = null;
  }
}
