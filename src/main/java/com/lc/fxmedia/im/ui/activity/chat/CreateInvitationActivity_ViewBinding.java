/*
 * Looks up the views of a CreateInvitationActivity layout under a root view, stores them in the
 * activity's fields and sends clicks on four of them to the activity's single onClick method. The
 * constructor does all the binding at once. unbind reverses it and may run only once per binding,
 * because it clears target and a second call throws. The four clickable views are also kept here,
 * so unbind can detach their listeners after the activity fields are cleared.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class CreateInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private CreateInvitationActivity target;

  private View tvAddView;

  private View tvCustomBgView;

  private View rlMoreBgView;

  private View tvPreviewView;

  public CreateInvitationActivity_ViewBinding(CreateInvitationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CreateInvitationActivity_ViewBinding(final CreateInvitationActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // Kept so unbind can remove this listener; the same steps repeat for the other three clickable
    // views.
    tvAddView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same onClick, so the activity must tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_bg, "field 'tvCustomBg' and method 'onClick'");
    target.tvCustomBg = Utils.castView(view, R.id.tv_custom_bg, "field 'tvCustomBg'", TextView.class);
    tvCustomBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCustomBg = Utils.findRequiredViewAsType(source, R.id.iv_custom_bg, "field 'ivCustomBg'", ImageView.class);
    target.recyclerviewBg = Utils.findRequiredViewAsType(source, R.id.recyclerview_bg, "field 'recyclerviewBg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_more_bg, "field 'rlMoreBg' and method 'onClick'");
    target.rlMoreBg = Utils.castView(view, R.id.rl_more_bg, "field 'rlMoreBg'", RelativeLayout.class);
    rlMoreBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any second unbind call hits the check above.
    this.target = null;

    target.etTitle = null;
    target.recyclerview = null;
    target.tvAdd = null;
    target.tvCustomBg = null;
    target.ivCustomBg = null;
    target.recyclerviewBg = null;
    target.rlMoreBg = null;
    target.tvPreview = null;

    // Removing the listeners drops each view's reference to its anonymous listener, which holds
    // the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvCustomBgView.setOnClickListener(null);
    tvCustomBgView = null;
    rlMoreBgView.setOnClickListener(null);
    rlMoreBgView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
  }
}
