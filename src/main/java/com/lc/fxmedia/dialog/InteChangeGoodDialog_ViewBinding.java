/*
 * Binds InteChangeGoodDialog's annotated fields to views in the dialog's window and routes taps on
 * seven of them to the dialog's onClick. The constructor finds each view by id, casts it to the
 * field's type, keeps a private reference to every clickable view and attaches a debouncing
 * listener. unbind reverses this by clearing the dialog's fields and detaching those listeners. An
 * instance serves one bind-unbind cycle.
 */
package com.lc.fxmedia.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class InteChangeGoodDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; nulling it is how a second unbind is detected.
   */
  private InteChangeGoodDialog target;

  /**
   * Private copies of the clickable views, kept so unbind can detach listeners after the dialog's
   * own fields have been nulled.
   */
  private View viewChangeGoodDiaDelete;

  private View viewChangeGoodDiaPic1;

  private View viewChangeGoodDiaPic2;

  private View viewChangeGoodDiaPic3;

  private View viewChangeGoodDiaLookall;

  private View viewChangeGoodDiaDuihuan;

  private View viewChangeGoodDiaZjf;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public InteChangeGoodDialog_ViewBinding(InteChangeGoodDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteChangeGoodDialog_ViewBinding(final InteChangeGoodDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method in this
    // description when the id is absent from the layout, instead of returning null.
    view = Utils.findRequiredView(source, R.id.change_good_dia_delete, "field 'mChangeGoodDiaDelete' and method 'onClick'");
    // castView checks the found view against RelativeLayout and likewise throws with the field
    // description on a mismatch.
    target.mChangeGoodDiaDelete = Utils.castView(view, R.id.change_good_dia_delete, "field 'mChangeGoodDiaDelete'", RelativeLayout.class);
    viewChangeGoodDiaDelete = view;
    // DebouncingOnClickListener ignores further clicks, on any debounced view, until its re-enable
    // runs on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields get no listener and need no private copy.
    target.mChangeGoodDiaMoney = Utils.findRequiredViewAsType(source, R.id.change_good_dia_money, "field 'mChangeGoodDiaMoney'", TextView.class);
    target.mChangeGoodDiaType = Utils.findRequiredViewAsType(source, R.id.change_good_dia_type, "field 'mChangeGoodDiaType'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.change_good_price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_good_dia_pic1, "field 'mChangeGoodDiaPic1' and method 'onClick'");
    target.mChangeGoodDiaPic1 = Utils.castView(view, R.id.change_good_dia_pic1, "field 'mChangeGoodDiaPic1'", ImageView.class);
    viewChangeGoodDiaPic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_good_dia_pic2, "field 'mChangeGoodDiaPic2' and method 'onClick'");
    target.mChangeGoodDiaPic2 = Utils.castView(view, R.id.change_good_dia_pic2, "field 'mChangeGoodDiaPic2'", ImageView.class);
    viewChangeGoodDiaPic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_good_dia_pic3, "field 'mChangeGoodDiaPic3' and method 'onClick'");
    target.mChangeGoodDiaPic3 = Utils.castView(view, R.id.change_good_dia_pic3, "field 'mChangeGoodDiaPic3'", ImageView.class);
    viewChangeGoodDiaPic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_good_dia_lookall, "field 'mChangeGoodDiaLookall' and method 'onClick'");
    target.mChangeGoodDiaLookall = Utils.castView(view, R.id.change_good_dia_lookall, "field 'mChangeGoodDiaLookall'", TextView.class);
    viewChangeGoodDiaLookall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_good_dia_duihuan, "field 'mChangeGoodDiaDuihuan' and method 'onClick'");
    target.mChangeGoodDiaDuihuan = Utils.castView(view, R.id.change_good_dia_duihuan, "field 'mChangeGoodDiaDuihuan'", TextView.class);
    viewChangeGoodDiaDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_good_dia_zjf, "field 'mChangeGoodDiaZjf' and method 'onClick'");
    target.mChangeGoodDiaZjf = Utils.castView(view, R.id.change_good_dia_zjf, "field 'mChangeGoodDiaZjf'", TextView.class);
    viewChangeGoodDiaZjf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are bound without listeners, including the picture containers the
    // dialog hides for an empty list.
    target.bg = Utils.findRequiredViewAsType(source, R.id.change_good_dia_rl, "field 'bg'", ImageView.class);
    target.rl_pic1 = Utils.findRequiredViewAsType(source, R.id.rl_pic1, "field 'rl_pic1'", RelativeLayout.class);
    target.rl_pic2 = Utils.findRequiredViewAsType(source, R.id.rl_pic2, "field 'rl_pic2'", RelativeLayout.class);
    target.rl_pic3 = Utils.findRequiredViewAsType(source, R.id.rl_pic3, "field 'rl_pic3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteChangeGoodDialog target = this.target;
    // A second call fails fast because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields drops its references to the views.
    target.mChangeGoodDiaDelete = null;
    target.mChangeGoodDiaMoney = null;
    target.mChangeGoodDiaType = null;
    target.price = null;
    target.mChangeGoodDiaPic1 = null;
    target.mChangeGoodDiaPic2 = null;
    target.mChangeGoodDiaPic3 = null;
    target.mChangeGoodDiaLookall = null;
    target.mChangeGoodDiaDuihuan = null;
    target.mChangeGoodDiaZjf = null;
    target.bg = null;
    target.rl_pic1 = null;
    target.rl_pic2 = null;
    target.rl_pic3 = null;

    // Detaching breaks the link from each view to the dialog, since every anonymous listener
    // captures target.
    viewChangeGoodDiaDelete.setOnClickListener(null);
    viewChangeGoodDiaDelete = null;
    viewChangeGoodDiaPic1.setOnClickListener(null);
    viewChangeGoodDiaPic1 = null;
    viewChangeGoodDiaPic2.setOnClickListener(null);
    viewChangeGoodDiaPic2 = null;
    viewChangeGoodDiaPic3.setOnClickListener(null);
    viewChangeGoodDiaPic3 = null;
    viewChangeGoodDiaLookall.setOnClickListener(null);
    viewChangeGoodDiaLookall = null;
    viewChangeGoodDiaDuihuan.setOnClickListener(null);
    viewChangeGoodDiaDuihuan = null;
    viewChangeGoodDiaZjf.setOnClickListener(null);
    viewChangeGoodDiaZjf = null;
  }
}
