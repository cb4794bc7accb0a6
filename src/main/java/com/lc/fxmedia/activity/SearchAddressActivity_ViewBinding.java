/*
 * Looks up each view by id, stores it in the activity's package-private fields and routes the
 * confirm and locate buttons to the activity's onClick. findRequired* calls throw with the given
 * description when an id is missing or has the wrong type, so a layout mismatch fails in onCreate.
 * unbind reverses this once: it nulls every field and detaches both click listeners.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  private View addressSearchConfirmView;

  private View addressSearchDwView;

  /**
   * Uses the window's decor view as the root, so it must be built after setContentView.
   */
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    this.target = target;

    View view;
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.title_right_delete, "field 'ivDelete'", ImageView.class);
    target.mTitleKeyword = Utils.findRequiredViewAsType(source, R.id.title_keyword, "field 'mTitleKeyword'", EditText.class);
    target.mSearchSort = Utils.findRequiredViewAsType(source, R.id.search_sort, "field 'mSearchSort'", LinearLayout.class);
    target.mTitleRightName = Utils.findRequiredViewAsType(source, R.id.title_right_name, "field 'mTitleRightName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.address_search_title, "field 'mTitle'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address_search_address, "field 'address'", TextView.class);
    // The same view is kept both as the typed field and as a raw View, so unbind can detach its
    // listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.address_search_confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.address_search_confirm, "field 'confirm'", TextView.class);
    addressSearchConfirmView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on confirm delivers
    // one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.address_search_map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.address_search_dw, "field 'mAddressSearchDw' and method 'onClick'");
    target.mAddressSearchDw = Utils.castView(view, R.id.address_search_dw, "field 'mAddressSearchDw'", ImageView.class);
    addressSearchDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.address_search_iv, "field 'iv'", ImageView.class);
    target.mAddressSearchRec = Utils.findRequiredViewAsType(source, R.id.address_search_rec, "field 'mAddressSearchRec'", MyRecyclerview.class);
    target.mAddressSearchBg = Utils.findRequiredViewAsType(source, R.id.address_search_bg, "field 'mAddressSearchBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchAddressActivity target = this.target;
    // A second call to unbind throws rather than silently doing nothing, because target is nulled
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.mTitleKeyword = null;
    target.mSearchSort = null;
    target.mTitleRightName = null;
    target.mTitle = null;
    target.address = null;
    target.confirm = null;
    target.mapView = null;
    target.mAddressSearchDw = null;
    target.iv = null;
    target.mAddressSearchRec = null;
    target.mAddressSearchBg = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    addressSearchConfirmView.setOnClickListener(null);
    addressSearchConfirmView = null;
    addressSearchDwView.setOnClickListener(null);
    addressSearchDwView = null;
  }
}
