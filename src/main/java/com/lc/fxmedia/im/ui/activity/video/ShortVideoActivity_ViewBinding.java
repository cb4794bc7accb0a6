/*
 * Wires ShortVideoActivity to its layout. It finds each required view under a root view, assigns
 * it to the matching activity field, and gives nine controls a debouncing listener that forwards
 * the click to the activity's onClick. Views that are clicked but never read (back, download and
 * follow) get a listener but no field. The binding keeps its own reference to every clickable view
 * so that unbind, which may run only once, can detach each listener and clear every activity field
 * it set.
 */
package com.lc.fxmedia.im.ui.activity.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShortVideoActivity_ViewBinding implements Unbinder {
  private ShortVideoActivity target;

  private View btVideoExtraView;

  private View llVideoLoveView;

  private View rlVideoUserView;

  private View llVideoShareView;

  private View llVideoCollectView;

  private View llVideoCommentView;

  private View llVideoBackView;

  private View llVideoDownloadView;

  private View tvVideoFollowView;

  /**
   * Searches the whole window, using its decor view as the root.
   */
  public ShortVideoActivity_ViewBinding(ShortVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoActivity_ViewBinding(final ShortVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. It throws, quoting the field text, if
    // the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'recyclerView'", RecyclerView.class);
    target.llExtra = Utils.findRequiredViewAsType(source, R.id.ll_video_extra, "field 'llExtra'", LinearLayout.class);
    target.llVideoInfo = Utils.findRequiredViewAsType(source, R.id.ll_video_info, "field 'llVideoInfo'", LinearLayout.class);
    target.llVideoActions = Utils.findRequiredViewAsType(source, R.id.ll_video_actions, "field 'llVideoActions'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_video_extra_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_extra_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_extra_title, "field 'tvTitle'", TextView.class);
    // Views that need both a field and a listener are found once with findRequiredView and cast
    // separately. That way the same instance is stored in the field, gets the listener and is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.bt_video_extra, "field 'tvBt' and method 'onClick'");
    target.tvBt = Utils.castView(view, R.id.bt_video_extra, "field 'tvBt'", TextView.class);
    btVideoExtraView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The download progress views are plain fields and take no clicks.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_download_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_video_download_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_love, "field 'llVideoLove' and method 'onClick'");
    target.llVideoLove = Utils.castView(view, R.id.ll_video_love, "field 'llVideoLove'", LinearLayout.class);
    llVideoLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_video_love, "field 'ivLove'", ImageView.class);
    target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_video_love, "field 'tvLove'", TextView.class);
    // ivUser gets no listener; rl_video_user, bound next, is the clickable user control.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_video_user, "field 'ivUser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_user, "field 'rlVideoUser' and method 'onClick'");
    target.rlVideoUser = Utils.castView(view, R.id.rl_video_user, "field 'rlVideoUser'", RelativeLayout.class);
    rlVideoUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_share, "field 'llVideoShare' and method 'onClick'");
    target.llVideoShare = Utils.castView(view, R.id.ll_video_share, "field 'llVideoShare'", LinearLayout.class);
    llVideoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_collect, "field 'llVideoCollect' and method 'onClick'");
    target.llVideoCollect = Utils.castView(view, R.id.ll_video_collect, "field 'llVideoCollect'", LinearLayout.class);
    llVideoCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_video_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_video_collect, "field 'tvCollect'", TextView.class);
    // rlFollow is only a field. Follow clicks come from the separate tv_video_follow view, which
    // has a listener but no field.
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_video_follow, "field 'rlFollow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_video_comment, "field 'llVideoComment' and method 'onClick'");
    target.llVideoComment = Utils.castView(view, R.id.ll_video_comment, "field 'llVideoComment'", LinearLayout.class);
    llVideoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVideoComment = Utils.findRequiredViewAsType(source, R.id.tv_video_comment, "field 'tvVideoComment'", TextView.class);
    // Back, download and follow are bound for clicks only, so unbind clears their listeners but
    // has no activity field to null.
    view = Utils.findRequiredView(source, R.id.ll_video_back, "method 'onClick'");
    llVideoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_download, "method 'onClick'");
    llVideoDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_follow, "method 'onClick'");
    tvVideoFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity reachable.
    this.target = null;

    // Every field set in the constructor is nulled here, so any new field bound above must be
    // added to this list too.
    target.recyclerView = null;
    target.llExtra = null;
    target.llVideoInfo = null;
    target.llVideoActions = null;
    target.ivAvatar = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvBt = null;
    target.rlProgress = null;
    target.tvProgress = null;
    target.llVideoLove = null;
    target.ivLove = null;
    target.tvLove = null;
    target.ivUser = null;
    target.rlVideoUser = null;
    target.llVideoShare = null;
    target.tvVideoTitle = null;
    target.llVideoCollect = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.rlFollow = null;
    target.llVideoComment = null;
    target.tvVideoComment = null;

    // Detaching each listener releases the anonymous classes that capture the activity.
    btVideoExtraView.setOnClickListener(null);
    btVideoExtraView = null;
    llVideoLoveView.setOnClickListener(null);
    llVideoLoveView = null;
    rlVideoUserView.setOnClickListener(null);
    rlVideoUserView = null;
    llVideoShareView.setOnClickListener(null);
    llVideoShareView = null;
    llVideoCollectView.setOnClickListener(null);
    llVideoCollectView = null;
    llVideoCommentView.setOnClickListener(null);
    llVideoCommentView = null;
    llVideoBackView.setOnClickListener(null);
    llVideoBackView = null;
    llVideoDownloadView.setOnClickListener(null);
    llVideoDownloadView = null;
    tvVideoFollowView.setOnClickListener(null);
    tvVideoFollowView = null;
  }

  static class TargetClickListener extends DebouncingOnClickListener {
    final ShortVideoActivity_ViewBinding binding;
    final ShortVideoActivity target;

    TargetClickListener(final ShortVideoActivity_ViewBinding binding, final ShortVideoActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }
}
