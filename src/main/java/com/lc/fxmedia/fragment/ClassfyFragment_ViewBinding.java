/*
 * Binds a ClassfyFragment's fields to views in a source layout and connects three of them to the
 * fragment's onClick through debouncing click listeners. The constructor finds each view by id and
 * type-checks it before storing it. The three clickable views are also kept here so unbind can
 * remove their listeners, and unbind may run only once.
 */
package com.lc.fxmedia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ClassfyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private ClassfyFragment target;

  /**
   * With the next two fields, this holds one of the three clickable views whose listeners unbind
   * must remove.
   */
  private View view2131297307;

  private View view2131297309;

  private View view2131297302;

  /**
   * Every id below must be present under source; the first missing or wrongly typed view throws,
   * and the fields set before it stay assigned.
   */
  public ClassfyFragment_ViewBinding(final ClassfyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.classfy_qr, "field 'mClassfyQr' and method 'onClick'");
    target.mClassfyQr = Utils.castView(view, R.id.classfy_qr, "field 'mClassfyQr'", RelativeLayout.class);
    view2131297307 = view;
    // All three listeners call the same target.onClick with the clicked view, so the fragment must
    // branch on which view was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classfy_search, "field 'mClassfySearch' and method 'onClick'");
    target.mClassfySearch = Utils.castView(view, R.id.classfy_search, "field 'mClassfySearch'", LinearLayout.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mClassfyItem2 gets a field but no listener, so it is not kept in this object and unbind only
    // nulls the field.
    target.mClassfyItem2 = Utils.findRequiredViewAsType(source, R.id.classfy_item2, "field 'mClassfyItem2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.classfy_message, "field 'mClassfyMessage' and method 'onClick'");
    target.mClassfyMessage = Utils.castView(view, R.id.classfy_message, "field 'mClassfyMessage'", RelativeLayout.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerviewItem1 = Utils.findRequiredViewAsType(source, R.id.classfy_item1, "field 'mRecyclerviewItem1'", RecyclerView.class);
    target.mRecyclerviewRight = Utils.findRequiredViewAsType(source, R.id.classfy_right_recycler, "field 'mRecyclerviewRight'", RecyclerView.class);
    // The view under this id is checked as a RecyclerView; a different element type at this id
    // fails at bind time.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.classfy_left_lstview, "field 'mListView'", RecyclerView.class);
    target.messageNumber = Utils.findRequiredViewAsType(source, R.id.classfy_message_number, "field 'messageNumber'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.classfy_item_sc, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // The guard and early clearing of this.target make a repeated unbind throw rather than run
    // again.
    ClassfyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassfyQr = null;
    target.mClassfySearch = null;
    target.mClassfyItem2 = null;
    target.mClassfyMessage = null;
    target.mRecyclerviewItem1 = null;
    target.mRecyclerviewRight = null;
    target.mListView = null;
    target.messageNumber = null;
    target.scrollView = null;

    // Removing the listeners drops the references they hold to the fragment, so the detached views
    // no longer keep it reachable.
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
  }
}
