/*
 * Connects the goods detail screen's layout to its activity. Every id is looked up once under a
 * root view, cast to the field's declared class and written into the activity. Thirteen of the
 * views also get a listener that passes the tapped view to the activity's single onClick. Each of
 * those views is also kept in a private field of its own, because unbind needs it to detach the
 * listener after the activity fields are already null. The binding must be built after the layout
 * is inflated and unbound at most once.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.NoScrollViewPager;
import com.lc.fxmedia.view.indicator.MagicIndicator;

/**
 * Binds the goods detail title bar, pager, tabs and bottom bar; every id of the @OnClick list goes
 * to onClick.
 */
public class GoodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private GoodDetailsActivity target;

  /**
   * Each viewXxx field holds a view that got a click listener here, so unbind can set its listener
   * to null; views bound only as fields need no such slot.
   */
  private View viewGoodDetailsOther;
  private View viewNormalGoodDetailCollection;
  private View viewNormalGoodDetailShop;
  private View viewNormalGoodDetailKefu;
  private View viewNewGooddetailsBuynow;
  private View viewNewGoodcarBuynow;
  private View viewNewGoodcarAddcar;
  private View viewNormalGoodDetailBack;
  private View viewGoodNewDetailsCar;
  private View viewCollageSinglebuy;
  private View viewCollageWantp;
  private View viewCutCutnow;
  private View viewFlShoppingCard;

  /**
   * The activity window's decor view is the search root, so every id in the content view is found;
   * called before the content view is set, the first lookup throws IllegalStateException.
   */
  @UiThread
  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call target.onClick; each listener
   * therefore holds the activity until unbind removes it.
   */
  @UiThread
  public GoodDetailsActivity_ViewBinding(final GoodDetailsActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: findRequiredView gets it, castView checks its
    // class, and the same object is stored both in the activity and in this binding.
    View view;
    // The quoted description only feeds the IllegalStateException message that Butter Knife throws
    // when the id is missing or the view has another class.
    view = Utils.findRequiredView(source, R.id.good_details_other, "field 'mGoodDetailsOther' and method 'onClick'");
    target.mGoodDetailsOther = Utils.castView(view, R.id.good_details_other, "field 'mGoodDetailsOther'", ImageView.class);
    viewGoodDetailsOther = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; these views get no
    // listener, so no private field keeps them.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // root is typed as the app's AsyActivityView; if the layout puts another class under this id,
    // the cast fails and the whole binding stops with an exception, leaving later fields unset.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", AsyActivityView.class);
    target.upper = Utils.findRequiredViewAsType(source, R.id.upper, "field 'upper'", TextView.class);
    target.mNormalGoodDetailContent = Utils.findRequiredViewAsType(source, R.id.normal_good_detail_content, "field 'mNormalGoodDetailContent'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.normal_good_detail_collection, "field 'mNormalGoodDetailCollection' and method 'onClick'");
    target.mNormalGoodDetailCollection = Utils.castView(view, R.id.normal_good_detail_collection, "field 'mNormalGoodDetailCollection'", LinearLayout.class);
    viewNormalGoodDetailCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_good_detail_shop, "field 'mNormalGoodDetailShop' and method 'onClick'");
    target.mNormalGoodDetailShop = Utils.castView(view, R.id.normal_good_detail_shop, "field 'mNormalGoodDetailShop'", LinearLayout.class);
    viewNormalGoodDetailShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_good_detail_kefu, "field 'mNormalGoodDetailKefu' and method 'onClick'");
    target.mNormalGoodDetailKefu = Utils.castView(view, R.id.normal_good_detail_kefu, "field 'mNormalGoodDetailKefu'", LinearLayout.class);
    viewNormalGoodDetailKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // new_gooddetails_buynow, new_goodcar_buynow and new_goodcar_addcar all reach the same
    // onClick, which receives only the tapped view and must tell them apart from it, for example
    // by its id.
    view = Utils.findRequiredView(source, R.id.new_gooddetails_buynow, "field 'mNewGooddetailsBuynow' and method 'onClick'");
    target.mNewGooddetailsBuynow = Utils.castView(view, R.id.new_gooddetails_buynow, "field 'mNewGooddetailsBuynow'", TextView.class);
    viewNewGooddetailsBuynow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_goodcar_buynow, "field 'mNewGoodcarBuynow' and method 'onClick'");
    target.mNewGoodcarBuynow = Utils.castView(view, R.id.new_goodcar_buynow, "field 'mNewGoodcarBuynow'", TextView.class);
    viewNewGoodcarBuynow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_goodcar_addcar, "field 'mNewGoodcarAddcar' and method 'onClick'");
    target.mNewGoodcarAddcar = Utils.castView(view, R.id.new_goodcar_addcar, "field 'mNewGoodcarAddcar'", TextView.class);
    viewNewGoodcarAddcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_good_detail_back, "field 'mNormalGoodDetailBack' and method 'onClick'");
    target.mNormalGoodDetailBack = Utils.castView(view, R.id.normal_good_detail_back, "field 'mNormalGoodDetailBack'", LinearLayout.class);
    viewNormalGoodDetailBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlBg, mNormalGoodDetailAnim and mNormalGoodDetailTabs are display-only here; a layout change
    // that drops any of these ids still breaks binding even though no tap depends on them.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.mNormalGoodDetailAnim = Utils.findRequiredViewAsType(source, R.id.normal_good_detail_anim, "field 'mNormalGoodDetailAnim'", RelativeLayout.class);
    target.mNormalGoodDetailTabs = Utils.findRequiredViewAsType(source, R.id.normal_good_detail_tabs, "field 'mNormalGoodDetailTabs'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.good_new_details_car, "field 'mGoodNewDetailsCar' and method 'onClick'");
    target.mGoodNewDetailsCar = Utils.castView(view, R.id.good_new_details_car, "field 'mGoodNewDetailsCar'", ImageView.class);
    viewGoodNewDetailsCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names do not follow the ids: collage_singlebuy fills singlebuy, collage_wantp fills
    // collageBuy and cut_cutnow fills cutNow. A rename must change the id constant and keep the
    // field name the activity reads.
    view = Utils.findRequiredView(source, R.id.collage_singlebuy, "field 'singlebuy' and method 'onClick'");
    target.singlebuy = Utils.castView(view, R.id.collage_singlebuy, "field 'singlebuy'", LinearLayout.class);
    viewCollageSinglebuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collage_wantp, "field 'collageBuy' and method 'onClick'");
    target.collageBuy = Utils.castView(view, R.id.collage_wantp, "field 'collageBuy'", LinearLayout.class);
    viewCollageWantp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_cutnow, "field 'cutNow' and method 'onClick'");
    target.cutNow = Utils.castView(view, R.id.cut_cutnow, "field 'cutNow'", LinearLayout.class);
    viewCutCutnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_shopping_card is the last view bound; since views are bound in order, an exception on any
    // earlier id leaves this one without a listener.
    view = Utils.findRequiredView(source, R.id.fl_shopping_card, "field 'mFlShoppingCard' and method 'onClick'");
    target.mFlShoppingCard = Utils.castView(view, R.id.fl_shopping_card, "field 'mFlShoppingCard'", FrameLayout.class);
    viewFlShoppingCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and this.target is nulled before the work, so any later call
    // fails on the null check.
    GoodDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty activity fields, the seven display-only ones included, are nulled so the activity
    // no longer holds these views.
    target.mGoodDetailsOther = null;
    target.mTvTitle = null;
    target.root = null;
    target.upper = null;
    target.mNormalGoodDetailContent = null;
    target.mNormalGoodDetailCollection = null;
    target.mNormalGoodDetailShop = null;
    target.mNormalGoodDetailKefu = null;
    target.mNewGooddetailsBuynow = null;
    target.mNewGoodcarBuynow = null;
    target.mNewGoodcarAddcar = null;
    target.mNormalGoodDetailBack = null;
    target.rlBg = null;
    target.mNormalGoodDetailAnim = null;
    target.mNormalGoodDetailTabs = null;
    target.mGoodNewDetailsCar = null;
    target.singlebuy = null;
    target.collageBuy = null;
    target.cutNow = null;
    target.mFlShoppingCard = null;

    // Listeners are removed last, through the private copies, because the activity fields were
    // just cleared; without this a view kept alive elsewhere would still call into the activity.
    viewGoodDetailsOther.setOnClickListener(null);
    viewGoodDetailsOther = null;
    viewNormalGoodDetailCollection.setOnClickListener(null);
    viewNormalGoodDetailCollection = null;
    viewNormalGoodDetailShop.setOnClickListener(null);
    viewNormalGoodDetailShop = null;
    viewNormalGoodDetailKefu.setOnClickListener(null);
    viewNormalGoodDetailKefu = null;
    viewNewGooddetailsBuynow.setOnClickListener(null);
    viewNewGooddetailsBuynow = null;
    viewNewGoodcarBuynow.setOnClickListener(null);
    viewNewGoodcarBuynow = null;
    viewNewGoodcarAddcar.setOnClickListener(null);
    viewNewGoodcarAddcar = null;
    viewNormalGoodDetailBack.setOnClickListener(null);
    viewNormalGoodDetailBack = null;
    viewGoodNewDetailsCar.setOnClickListener(null);
    viewGoodNewDetailsCar = null;
    viewCollageSinglebuy.setOnClickListener(null);
    viewCollageSinglebuy = null;
    viewCollageWantp.setOnClickListener(null);
    viewCollageWantp = null;
    viewCutCutnow.setOnClickListener(null);
    viewCutCutnow = null;
    viewFlShoppingCard.setOnClickListener(null);
    viewFlShoppingCard = null;
  }
}
