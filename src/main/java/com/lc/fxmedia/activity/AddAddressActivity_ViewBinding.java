/*
 * Binds AddAddressActivity's views by id using Butter Knife's helpers and attaches click
 * listeners. Each lookup is required, so a missing view or wrong type fails when the binding is
 * constructed. Five clickable views get debouncing listeners that all forward to the one
 * target.onClick, which tells them apart by id. Each of those views is also kept in a field of
 * this class so that unbind can detach its listener. unbind clears the target's view fields and
 * the listeners, and can run only once per binding.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.AddressVisibleView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View linkmanPhomeImgView;
  private View mAddLlLxrView;
  private View mAddLlAreaView;
  private View mAddLlXxdzView;
  private View mEditaddTvAddView;

  /**
   * Binds against the window's decor view, so it must run after the activity has called
   * setContentView; AddAddressActivity calls ButterKnife.bind only after that.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    target.mAddLlName = Utils.findRequiredViewAsType(source, R.id.add_ll_name, "field 'mAddLlName'", EditText.class);
    target.mAddLlPhone = Utils.findRequiredViewAsType(source, R.id.add_ll_phone, "field 'mAddLlPhone'", EditText.class);
    // Reused for each clickable view so the same found instance is both cast into the target field
    // and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.add_linkman_phone_img, "field 'linkmanPhomeImg' and method 'onClick'");
    target.linkmanPhomeImg = Utils.castView(view, R.id.add_linkman_phone_img, "field 'linkmanPhomeImg'", ImageView.class);
    linkmanPhomeImgView = view;
    // A debouncing listener ignores further clicks until the current one has been posted back, so
    // a double tap on submit does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.add_ll_lxr, "field 'mAddLlLxr' and method 'onClick'");
    target.mAddLlLxr = Utils.castView(view, R.id.add_ll_lxr, "field 'mAddLlLxr'", LinearLayout.class);
    mAddLlLxrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.add_ll_area, "field 'mAddLlArea' and method 'onClick'");
    target.mAddLlArea = Utils.castView(view, R.id.add_ll_area, "field 'mAddLlArea'", LinearLayout.class);
    mAddLlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.add_ll_xxdz, "field 'mAddLlXxdz' and method 'onClick'");
    target.mAddLlXxdz = Utils.castView(view, R.id.add_ll_xxdz, "field 'mAddLlXxdz'", LinearLayout.class);
    mAddLlXxdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // These views need no listener, so the typed lookup stores them directly.
    target.mAddTvXxdz = Utils.findRequiredViewAsType(source, R.id.add_tv_xxdz, "field 'mAddTvXxdz'", TextView.class);
    target.mAddtvAreaName = Utils.findRequiredViewAsType(source, R.id.add_tv_areaname, "field 'mAddtvAreaName'", TextView.class);
    target.mEditaddLlSzmr = Utils.findRequiredViewAsType(source, R.id.addadd_ll_szmr, "field 'mEditaddLlSzmr'", AddressVisibleView.class);
    target.mEditaddMph = Utils.findRequiredViewAsType(source, R.id.addadd_ll_mph, "field 'mEditaddMph'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addadd_tv_add, "field 'mEditaddTvAdd' and method 'onClick'");
    target.mEditaddTvAdd = Utils.castView(view, R.id.addadd_tv_add, "field 'mEditaddTvAdd'", TextView.class);
    mEditaddTvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddLlName = null;
    target.mAddLlPhone = null;
    target.linkmanPhomeImg = null;
    target.mAddLlLxr = null;
    target.mAddLlArea = null;
    target.mAddLlXxdz = null;
    target.mAddTvXxdz = null;
    target.mAddtvAreaName = null;
    target.mEditaddLlSzmr = null;
    target.mEditaddMph = null;
    target.mEditaddTvAdd = null;

    // Detaching the listeners drops their references to the target, so the views no longer hold
    // the activity.
    linkmanPhomeImgView.setOnClickListener(null);
    linkmanPhomeImgView = null;
    mAddLlLxrView.setOnClickListener(null);
    mAddLlLxrView = null;
    mAddLlAreaView.setOnClickListener(null);
    mAddLlAreaView = null;
    mAddLlXxdzView.setOnClickListener(null);
    mAddLlXxdzView = null;
    mEditaddTvAddView.setOnClickListener(null);
    mEditaddTvAddView = null;
  }
}
