/*
 * Binds the views of EditAddressActivity. The constructor looks up each view by id under the given
 * root, which defaults to the window decor view, and assigns it to the activity's fields. The five
 * click views also get a DebouncingOnClickListener that forwards to the activity's onClick. The
 * binder keeps its own references to those five views, so unbind can detach their listeners after
 * the activity's fields have been nulled. unbind works once; a second call throws.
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

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private EditAddressActivity target;

  /**
   * Views that received click listeners, held here apart from the activity's fields for use in
   * unbind.
   */
  private View linkmanPhomeImgView;
  private View mEditaddLlLxrView;
  private View mEditaddLlAreaView;
  private View mEditaddLlXxdzView;
  private View mEditaddTvAddView;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The root is the window decor view, so the content view must already be set when this binder
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted field name goes into that error message.
    target.mEditaddLlName = Utils.findRequiredViewAsType(source, R.id.editadd_ll_name, "field 'mEditaddLlName'", EditText.class);
    target.mEditaddLlPhone = Utils.findRequiredViewAsType(source, R.id.editadd_ll_phone, "field 'mEditaddLlPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_linkman_phone_img, "field 'linkmanPhomeImg' and method 'onClick'");
    target.linkmanPhomeImg = Utils.castView(view, R.id.edit_linkman_phone_img, "field 'linkmanPhomeImg'", ImageView.class);
    linkmanPhomeImgView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editadd_ll_lxr, "field 'mEditaddLlLxr' and method 'onClick'");
    target.mEditaddLlLxr = Utils.castView(view, R.id.editadd_ll_lxr, "field 'mEditaddLlLxr'", LinearLayout.class);
    mEditaddLlLxrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editadd_ll_area, "field 'mEditaddLlArea' and method 'onClick'");
    target.mEditaddLlArea = Utils.castView(view, R.id.editadd_ll_area, "field 'mEditaddLlArea'", LinearLayout.class);
    mEditaddLlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editadd_ll_xxdz, "field 'mEditaddLlXxdz' and method 'onClick'");
    target.mEditaddLlXxdz = Utils.castView(view, R.id.editadd_ll_xxdz, "field 'mEditaddLlXxdz'", LinearLayout.class);
    mEditaddLlXxdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The default switch gets no listener because its id is not among the onClick ids.
    target.mEditaddLlSzmr = Utils.findRequiredViewAsType(source, R.id.editadd_ll_szmr, "field 'mEditaddLlSzmr'", AddressVisibleView.class);
    view = Utils.findRequiredView(source, R.id.editadd_tv_add, "field 'mEditaddTvAdd' and method 'onClick'");
    target.mEditaddTvAdd = Utils.castView(view, R.id.editadd_tv_add, "field 'mEditaddTvAdd'", TextView.class);
    mEditaddTvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditaddTvAreaname = Utils.findRequiredViewAsType(source, R.id.editadd_tv_areaname, "field 'mEditaddTvAreaname'", TextView.class);
    target.mEditaddTvXxdz = Utils.findRequiredViewAsType(source, R.id.editadd_tv_xxdz, "field 'mEditaddTvXxdz'", TextView.class);
    target.mph = Utils.findRequiredViewAsType(source, R.id.editadd_ll_mph, "field 'mph'", EditText.class);
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditaddLlName = null;
    target.mEditaddLlPhone = null;
    target.linkmanPhomeImg = null;
    target.mEditaddLlLxr = null;
    target.mEditaddLlArea = null;
    target.mEditaddLlXxdz = null;
    target.mEditaddLlSzmr = null;
    target.mEditaddTvAdd = null;
    target.mEditaddTvAreaname = null;
    target.mEditaddTvXxdz = null;
    target.mph = null;

    // Listeners are removed through the saved references, because the activity's fields were
    // already nulled above.
    linkmanPhomeImgView.setOnClickListener(null);
    linkmanPhomeImgView = null;
    mEditaddLlLxrView.setOnClickListener(null);
    mEditaddLlLxrView = null;
    mEditaddLlAreaView.setOnClickListener(null);
    mEditaddLlAreaView = null;
    mEditaddLlXxdzView.setOnClickListener(null);
    mEditaddLlXxdzView = null;
    mEditaddTvAddView.setOnClickListener(null);
    mEditaddTvAddView = null;
  }
}
