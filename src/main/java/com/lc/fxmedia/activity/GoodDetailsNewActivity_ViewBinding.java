/*
 * Wires the goods detail layout to GoodDetailsNewActivity. Eight display views are only looked up
 * and cast into activity fields, and twelve tappable ones are cast into fields and also given a
 * listener. Two more, iv_shopping_cart_list and tv_right, get only the listener. All fourteen
 * listeners call the activity's one onClick with the tapped view. unbind undoes both halves, first
 * the activity fields and then the listeners, and may run only once.
 */
package com.lc.fxmedia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
import com.lc.fxmedia2.widget.AppBarLayout;

/**
 * Binds the goods detail title bar, pager, tabs and bottom bar; the ids onClick switches on go to
 * onClick.
 */
public class GoodDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind; the null check on it is the only guard against unbinding
   * twice.
   */
  private GoodDetailsNewActivity target;

  /**
   * Fourteen view slots, one per listener set in the constructor, in the same order; unbind needs
   * them because two of these views have no activity field to reach them through.
   */
  private View viewNormalGoodDetailBack;
  private View viewGoodNewDetailsCar;
  private View viewGoodDetailsOther;
  private View viewNormalGoodDetailKefu;
  private View viewNormalGoodDetailShop;
  private View viewNormalGoodDetailCollection;
  private View viewNewGoodcarAddcar;
  private View viewNewGoodcarBuynow;
  private View viewNewGooddetailsBuynow;
  private View viewCollageSinglebuy;
  private View viewCollageWantp;
  private View viewCutCutnow;
  private View viewIvShoppingCartList;
  private View viewTvRight;

  /**
   * Binds against the decor view of the activity's window, which only holds the ids once the
   * layout has been set.
   */
  @UiThread
  public GoodDetailsNewActivity_ViewBinding(GoodDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The bindings run top to bottom; the first missing or wrongly typed id throws and leaves every
   * later field null and every later view without a listener.
   */
  @UiThread
  public GoodDetailsNewActivity_ViewBinding(final GoodDetailsNewActivity target, View source) {
    this.target = target;

    View view;
    // root is typed as AsyActivityView; the cast throws if the layout holds another class under
    // this id.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", AsyActivityView.class);
    // ablActionBar is cast to com.lc.fxmedia2.widget.AppBarLayout, not the support library class,
    // so the view under abl_action_bar must be that exact type or a subclass of it.
    target.ablActionBar = Utils.findRequiredViewAsType(source, R.id.abl_action_bar, "field 'ablActionBar'", AppBarLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // For a clickable view the untyped findRequiredView comes first, because the same View object
    // is needed both for the cast into the activity field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.normal_good_detail_back, "field 'mNormalGoodDetailBack' and method 'onClick'");
    target.mNormalGoodDetailBack = Utils.castView(view, R.id.normal_good_detail_back, "field 'mNormalGoodDetailBack'", LinearLayout.class);
    viewNormalGoodDetailBack = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only lookups are interleaved with the clickable ones; their position matters only in
    // that an exception stops everything after it.
    target.mNormalGoodDetailAnim = Utils.findRequiredViewAsType(source, R.id.normal_good_detail_anim, "field 'mNormalGoodDetailAnim'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_new_details_car, "field 'mGoodNewDetailsCar' and method 'onClick'");
    target.mGoodNewDetailsCar = Utils.castView(view, R.id.good_new_details_car, "field 'mGoodNewDetailsCar'", ImageView.class);
    viewGoodNewDetailsCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_details_other, "field 'mGoodDetailsOther' and method 'onClick'");
    target.mGoodDetailsOther = Utils.castView(view, R.id.good_details_other, "field 'mGoodDetailsOther'", ImageView.class);
    viewGoodDetailsOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.upper = Utils.findRequiredViewAsType(source, R.id.upper, "field 'upper'", TextView.class);
    // mNormalGoodDetailContent is cast to the app's NoScrollViewPager and, on the next line,
    // mNormalGoodDetailTabs to its MagicIndicator, so a view of any other class under these ids
    // fails the cast.
    target.mNormalGoodDetailContent = Utils.findRequiredViewAsType(source, R.id.normal_good_detail_content, "field 'mNormalGoodDetailContent'", NoScrollViewPager.class);
    target.mNormalGoodDetailTabs = Utils.findRequiredViewAsType(source, R.id.normal_good_detail_tabs, "field 'mNormalGoodDetailTabs'", MagicIndicator.class);
    // kefu, shop and collection each fill a LinearLayout field and share onClick, so the handler
    // has only the passed view to tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.normal_good_detail_kefu, "field 'mNormalGoodDetailKefu' and method 'onClick'");
    target.mNormalGoodDetailKefu = Utils.castView(view, R.id.normal_good_detail_kefu, "field 'mNormalGoodDetailKefu'", LinearLayout.class);
    viewNormalGoodDetailKefu = view;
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
    view = Utils.findRequiredView(source, R.id.normal_good_detail_collection, "field 'mNormalGoodDetailCollection' and method 'onClick'");
    target.mNormalGoodDetailCollection = Utils.castView(view, R.id.normal_good_detail_collection, "field 'mNormalGoodDetailCollection'", LinearLayout.class);
    viewNormalGoodDetailCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two goodcar buttons and new_gooddetails_buynow are TextView fields; onClick receives the
    // same view object that is stored here.
    view = Utils.findRequiredView(source, R.id.new_goodcar_addcar, "field 'mNewGoodcarAddcar' and method 'onClick'");
    target.mNewGoodcarAddcar = Utils.castView(view, R.id.new_goodcar_addcar, "field 'mNewGoodcarAddcar'", TextView.class);
    viewNewGoodcarAddcar = view;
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
    view = Utils.findRequiredView(source, R.id.new_gooddetails_buynow, "field 'mNewGooddetailsBuynow' and method 'onClick'");
    target.mNewGooddetailsBuynow = Utils.castView(view, R.id.new_gooddetails_buynow, "field 'mNewGooddetailsBuynow'", TextView.class);
    viewNewGooddetailsBuynow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the ids and fields have different names: collage_singlebuy goes to singlebuy,
    // collage_wantp to collageBuy and cut_cutnow to cutNow.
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
    // Only the listener is bound here, so the description names just the method; a missing
    // iv_shopping_cart_list still throws.
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart_list, "method 'onClick'");
    viewIvShoppingCartList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right is bound the same way: it has no activity field, and the private slot is the only
    // reference unbind can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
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
    // target is taken into a local and the field is cleared first, so any later call on this
    // binding fails at once.
    GoodDetailsNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Twenty activity fields are cleared; iv_shopping_cart_list and tv_right are not among them
    // because they were never written into the activity.
    target.root = null;
    target.ablActionBar = null;
    target.rlBg = null;
    target.mNormalGoodDetailBack = null;
    target.mNormalGoodDetailAnim = null;
    target.mTvTitle = null;
    target.mGoodNewDetailsCar = null;
    target.mGoodDetailsOther = null;
    target.upper = null;
    target.mNormalGoodDetailContent = null;
    target.mNormalGoodDetailTabs = null;
    target.mNormalGoodDetailKefu = null;
    target.mNormalGoodDetailShop = null;
    target.mNormalGoodDetailCollection = null;
    target.mNewGoodcarAddcar = null;
    target.mNewGoodcarBuynow = null;
    target.mNewGooddetailsBuynow = null;
    target.singlebuy = null;
    target.collageBuy = null;
    target.cutNow = null;

    // Detaching each listener releases the captured activity from views that may outlive it; the
    // slots are then nulled so this binding holds no views either.
    viewNormalGoodDetailBack.setOnClickListener(null);
    viewNormalGoodDetailBack = null;
    viewGoodNewDetailsCar.setOnClickListener(null);
    viewGoodNewDetailsCar = null;
    viewGoodDetailsOther.setOnClickListener(null);
    viewGoodDetailsOther = null;
    viewNormalGoodDetailKefu.setOnClickListener(null);
    viewNormalGoodDetailKefu = null;
    viewNormalGoodDetailShop.setOnClickListener(null);
    viewNormalGoodDetailShop = null;
    viewNormalGoodDetailCollection.setOnClickListener(null);
    viewNormalGoodDetailCollection = null;
    viewNewGoodcarAddcar.setOnClickListener(null);
    viewNewGoodcarAddcar = null;
    viewNewGoodcarBuynow.setOnClickListener(null);
    viewNewGoodcarBuynow = null;
    viewNewGooddetailsBuynow.setOnClickListener(null);
    viewNewGooddetailsBuynow = null;
    viewCollageSinglebuy.setOnClickListener(null);
    viewCollageSinglebuy = null;
    viewCollageWantp.setOnClickListener(null);
    viewCollageWantp = null;
    viewCutCutnow.setOnClickListener(null);
    viewCutCutnow = null;
    viewIvShoppingCartList.setOnClickListener(null);
    viewIvShoppingCartList = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
