/*
 * Looks up the article detail screen's font controls, web view, scroll container, inline comment
 * area, author widgets and journal widgets from a root view, and assigns them to the activity's
 * fields. It then attaches click handlers to five views. The associated-goods text view goes to
 * onViewClicked. The four journal rows (collect, love, share, comment) all go to onClick with the
 * clicked view, so the activity has to tell them apart by view id. Each clickable view is kept in
 * a field so that unbind can remove its listener, and unbind may run only once.
 */
package com.lc.fxmedia.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ArticleFxDetailsActivity_ViewBinding implements Unbinder {
  private ArticleFxDetailsActivity target;

  private View view7f0905ac;

  private View view7f090102;

  private View view7f090103;

  private View view7f0900fd;

  private View view7f0900fc;

  /**
   * The decor view is the lookup root, so setContentView must have run first or the required
   * lookups fail.
   */
  public ArticleFxDetailsActivity_ViewBinding(ArticleFxDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleFxDetailsActivity_ViewBinding(final ArticleFxDetailsActivity target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id throws with the quoted field description, so the
    // layout must contain all of these views.
    target.llyChangeFont = Utils.findRequiredViewAsType(source, R.id.lly_change_font, "field 'llyChangeFont'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.article_webView, "field 'webView'", WebView.class);
    target.articleScroll = Utils.findRequiredViewAsType(source, R.id.article_scroll, "field 'articleScroll'", NestedScrollView.class);
    // No type cast is applied here, so this id may be any kind of view.
    target.keyboardSpacer = Utils.findRequiredView(source, R.id.view_keyboard_spacer, "field 'keyboardSpacer'");
    target.inlineCommentsLayout = Utils.findRequiredViewAsType(source, R.id.ll_inline_comments, "field 'inlineCommentsLayout'", LinearLayout.class);
    View view;
    // The description names both the field and the handler, so an error for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.associated_goods_tv, "field 'associatedGoodsTv' and method 'onViewClicked'");
    target.associatedGoodsTv = Utils.castView(view, R.id.associated_goods_tv, "field 'associatedGoodsTv'", TextView.class);
    view7f0905ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, which here is always the associated-goods text view.
        target.onViewClicked(p0);
      }
    });
    target.tv_wz_title = Utils.findRequiredViewAsType(source, R.id.tv_wz_title, "field 'tv_wz_title'", TextView.class);
    target.tv_wz_name = Utils.findRequiredViewAsType(source, R.id.tv_wz_name, "field 'tv_wz_name'", TextView.class);
    target.tv_wz_time = Utils.findRequiredViewAsType(source, R.id.tv_wz_time, "field 'tv_wz_time'", TextView.class);
    target.tv_wz_num = Utils.findRequiredViewAsType(source, R.id.tv_wz_num, "field 'tv_wz_num'", TextView.class);
    target.img_wz_head = Utils.findRequiredViewAsType(source, R.id.img_wz_head, "field 'img_wz_head'", RoundedImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_journal_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_journal_name, "field 'tvName'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_journal_collect, "field 'tvCollect'", TextView.class);
    target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_journal_love, "field 'tvLove'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_journal_collect, "field 'ivCollect'", ImageView.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_journal_love, "field 'ivLove'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_journal_num, "field 'tvNum'", TextView.class);
    // These four rows have no field in the activity and are stored only so their listeners can be
    // detached later.
    view = Utils.findRequiredView(source, R.id.ll_journal_collect, "method 'onClick'");
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows share this handler, so onClick has to branch on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_journal_love, "method 'onClick'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_journal_share, "method 'onClick'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_journal_comment, "method 'onClick'");
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleFxDetailsActivity target = this.target;
    // Guards against a double unbind: target is nulled on the first call, so a second call sees
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.llyChangeFont = null;
    target.seekBar = null;
    target.webView = null;
    target.articleScroll = null;
    target.keyboardSpacer = null;
    target.inlineCommentsLayout = null;
    target.associatedGoodsTv = null;
    target.tv_wz_title = null;
    target.tv_wz_name = null;
    target.tv_wz_time = null;
    target.tv_wz_num = null;
    target.img_wz_head = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCollect = null;
    target.tvLove = null;
    target.ivCollect = null;
    target.ivLove = null;
    target.tvNum = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity.
    view7f0905ac.setOnClickListener(null);
    view7f0905ac = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
  }
}
