/*
 * Binds views of a group conversation settings layout to a GroupConversationActionActivity and
 * sends clicks on fourteen views to the activity's one onClick method, then undoes all of it in
 * unbind. The constructor looks up each required view under the given root. It fills nine fields
 * on the target and keeps the fourteen clickable views in private fields so unbind can later
 * detach their listeners. The one-argument constructor searches from the window's decor view.
 * unbind works once: it clears target first, so a second call throws IllegalStateException.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class GroupConversationActionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private GroupConversationActionActivity target;

  /**
   * Each View field of this kind holds one view that was given a click listener, kept only so
   * unbind can remove that listener.
   */
  private View view2131301885;

  private View view2131302847;

  private View view2131301889;

  private View view2131301887;

  private View view2131301888;

  private View view2131301848;

  private View view2131301849;

  private View view2131301851;

  private View view2131301937;

  private View view2131301912;

  private View view2131301886;

  private View view2131301860;

  private View view2131302792;

  private View view2131303105;

  public GroupConversationActionActivity_ViewBinding(GroupConversationActionActivity target) {
    // The search root is the window's decor view, so the activity must already have set its
    // content view or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GroupConversationActionActivity_ViewBinding(final GroupConversationActionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it in one step; the quoted text only
    // appears in the error raised when the view is missing or of another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rbDisturb = Utils.findRequiredViewAsType(source, R.id.rb_disturb, "field 'rbDisturb'", RadioButton.class);
    target.rbTop = Utils.findRequiredViewAsType(source, R.id.rb_top, "field 'rbTop'", RadioButton.class);
    // A view that is both a field and a click target is looked up once, cast for the field, stored
    // for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_group_admin, "field 'vSettingAdmin' and method 'onClick'");
    target.vSettingAdmin = Utils.castView(view, R.id.rl_group_admin, "field 'vSettingAdmin'", RelativeLayout.class);
    view2131301885 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; every
    // listener here calls the same target.onClick, so the activity must tell the views apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbSave = Utils.findRequiredViewAsType(source, R.id.rb_save_add, "field 'rbSave'", RadioButton.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyText'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDeleteGroup' and method 'onClick'");
    target.mTvDeleteGroup = Utils.castView(view, R.id.tv_delete, "field 'mTvDeleteGroup'", TextView.class);
    view2131302847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only click targets: no activity field holds them, only the
    // private fields used by unbind.
    view = Utils.findRequiredView(source, R.id.rl_group_name, "method 'onClick'");
    view2131301889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_brcode, "method 'onClick'");
    view2131301887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_known, "method 'onClick'");
    view2131301888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_content, "method 'onClick'");
    view2131301848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_disturb, "method 'onClick'");
    view2131301849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_top, "method 'onClick'");
    view2131301851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save_contact, "method 'onClick'");
    view2131301937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_nickname, "method 'onClick'");
    view2131301912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_bg, "method 'onClick'");
    view2131301886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complain, "method 'onClick'");
    view2131301860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear-history and quit views share the same handler as the rows above; the activity
    // distinguishes them by id.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClick'");
    view2131302792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
    view2131303105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before any other work, so a second call
    // fails at the check instead of running again.
    GroupConversationActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views from the bound layout.
    target.recyclerview = null;
    target.rbDisturb = null;
    target.rbTop = null;
    target.vSettingAdmin = null;
    target.rbSave = null;
    target.emptyView = null;
    target.emptyText = null;
    target.dataView = null;
    target.mTvDeleteGroup = null;

    // Each listener is removed before its field is cleared, because the anonymous listeners
    // capture target and would otherwise keep referring to the activity from the views.
    view2131301885.setOnClickListener(null);
    view2131301885 = null;
    view2131302847.setOnClickListener(null);
    view2131302847 = null;
    view2131301889.setOnClickListener(null);
    view2131301889 = null;
    view2131301887.setOnClickListener(null);
    view2131301887 = null;
    view2131301888.setOnClickListener(null);
    view2131301888 = null;
    view2131301848.setOnClickListener(null);
    view2131301848 = null;
    view2131301849.setOnClickListener(null);
    view2131301849 = null;
    view2131301851.setOnClickListener(null);
    view2131301851 = null;
    view2131301937.setOnClickListener(null);
    view2131301937 = null;
    view2131301912.setOnClickListener(null);
    view2131301912 = null;
    view2131301886.setOnClickListener(null);
    view2131301886 = null;
    view2131301860.setOnClickListener(null);
    view2131301860 = null;
    view2131302792.setOnClickListener(null);
    view2131302792 = null;
    view2131303105.setOnClickListener(null);
    view2131303105 = null;
  }
}
