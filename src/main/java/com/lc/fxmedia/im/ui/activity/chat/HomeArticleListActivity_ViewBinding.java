/*
 * Looks up each @BindView view of HomeArticleListActivity by id, casts it, writes it into the
 * activity's fields, and wires the iv_plus click to onViewClicked. The one-argument constructor
 * searches the window's decor view. unbind reverses all of this and may be called only once.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class HomeArticleListActivity_ViewBinding implements Unbinder {
  private HomeArticleListActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View addImgView;

  @UiThread
  public HomeArticleListActivity_ViewBinding(HomeArticleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeArticleListActivity_ViewBinding(final HomeArticleListActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_plus, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.iv_plus, "field 'addImg'", ImageView.class);
    addImgView = view;
    // The debouncing listener drops a click that follows another before the main thread has run
    // its next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.official_search_et, "field 'searchEt'", EditText.class);
    target.llTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'llTitleRoot'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArticleListActivity target = this.target;
    // A second call throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.addImg = null;
    target.searchEt = null;
    target.llTitleRoot = null;
    target.recyclerView = null;
    target.llyEmpty = null;

    // Removing the listener releases the activity reference held by the click closure.
    addImgView.setOnClickListener(null);
    addImgView = null;
  }
}
