/*
 * Connects an AppointmentTimeDialog to its layout by looking up each bound view by id under the
 * given root and assigning it to the dialog's package-private field. Clicks on the close area and
 * on the complete text are routed to onViewClicked. The two clickable views are kept so unbind can
 * detach their listeners. The target is held until unbind nulls every field, after which a second
 * unbind throws.
 */
package com.lc.fxmedia.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class AppointmentTimeDialog_ViewBinding implements Unbinder {
  private AppointmentTimeDialog target;

  private View closeLayoutView;
  private View completeTvView;

  @UiThread
  public AppointmentTimeDialog_ViewBinding(AppointmentTimeDialog target) {
    // With no explicit root, views are searched from the dialog window's decor view, so the
    // content view must already be set, as the dialog's constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentTimeDialog_ViewBinding(final AppointmentTimeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null, and the description string names the
    // field and method in that error when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.dialog_close_layout, "field 'closeLayout' and method 'onViewClicked'");
    target.closeLayout = Utils.castView(view, R.id.dialog_close_layout, "field 'closeLayout'", FrameLayout.class);
    closeLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tcyy_complete_tv, "field 'completeTv' and method 'onViewClicked'");
    target.completeTv = Utils.castView(view, R.id.dialog_tcyy_complete_tv, "field 'completeTv'", TextView.class);
    completeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkboxes, date labels and row layouts get no click bindings here; their behaviour
    // comes from listeners set in the dialog's constructor.
    target.firstTimeCb2 = Utils.findRequiredViewAsType(source, R.id.dialog_tcyy_first_time_cb2, "field 'firstTimeCb2'", CheckBox.class);
    target.firstTimeCb3 = Utils.findRequiredViewAsType(source, R.id.dialog_tcyy_first_time_cb3, "field 'firstTimeCb3'", CheckBox.class);
    target.secondTimeRb1 = Utils.findRequiredViewAsType(source, R.id.dialog_tcyy_second_time_rb1, "field 'secondTimeRb1'", CheckBox.class);
    target.secondTimeRb2 = Utils.findRequiredViewAsType(source, R.id.dialog_tcyy_second_time_rb2, "field 'secondTimeRb2'", CheckBox.class);
    target.secondTimeRb3 = Utils.findRequiredViewAsType(source, R.id.dialog_tcyy_second_time_rb3, "field 'secondTimeRb3'", CheckBox.class);
    target.todayDateTv = Utils.findRequiredViewAsType(source, R.id.today_date_tv, "field 'todayDateTv'", TextView.class);
    target.tomorrowDateTv = Utils.findRequiredViewAsType(source, R.id.tomorrow_date_tv, "field 'tomorrowDateTv'", TextView.class);
    target.todayLayout = Utils.findRequiredViewAsType(source, R.id.today_layout, "field 'todayLayout'", LinearLayout.class);
    target.tomorrowLayout = Utils.findRequiredViewAsType(source, R.id.tomorrow_layout, "field 'tomorrowLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTimeDialog target = this.target;
    // Clearing works only once: target is set to null right after this check, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeLayout = null;
    target.completeTv = null;
    target.firstTimeCb2 = null;
    target.firstTimeCb3 = null;
    target.secondTimeRb1 = null;
    target.secondTimeRb2 = null;
    target.secondTimeRb3 = null;
    target.todayDateTv = null;
    target.tomorrowDateTv = null;
    target.todayLayout = null;
    target.tomorrowLayout = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the dialog.
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    completeTvView.setOnClickListener(null);
    completeTvView = null;
  }
}
