/*
 * Connects the views of one NewShopActivity to its fields and click handling. The main constructor
 * looks up every required id under a root view, checks or casts each view to the field's type, and
 * stores it on the activity. For each clickable view it installs a debouncing listener that
 * forwards to the activity's single onClick, and it keeps its own reference so the listener can be
 * removed later. Build it once after the activity's layout is in place, then call unbind exactly
 * once; a second unbind throws.
 */
package com.lc.fxmedia.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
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
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.JudgeNestedScrollView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.MyViewPage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miretix.widget.IconTextView;

/**
 * Holds the bound activity plus one field for each view that received a click listener. Together
 * these are the state unbind needs to undo the constructor's work.
 */
public class NewShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind. Being null is how a repeated unbind is
   * detected.
   */
  private NewShopActivity target;

  /**
   * Each field of this form holds a view that got a click listener in the constructor. The
   * activity does not read them; they exist so unbind can detach the listener even for views the
   * activity keeps no field for.
   */
  private View view2131300728;

  private View view2131300731;

  private View view2131300729;

  private View view2131300741;

  private View view2131300739;

  private View view2131300742;

  private View view2131300740;

  private View view2131300721;

  private View view2131300724;

  private View view2131300719;

  private View view2131300732;

  private View view2131300725;

  private View view2131302991;

  private View view2131303329;

  private View view2131298219;

  private View view2131299130;

  private View view2131299133;

  private View view2131300744;

  private View view2131299132;

  private View view2131299134;

  private View view2131299126;

  private View view2131299278;

  private View view2131303147;

  private View view2131301884;

  private View view2131303149;

  private View view2131302989;

  private View view2131302990;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The content view must already be set, or the required lookups fail.
   */
  public NewShopActivity_ViewBinding(NewShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. All lookups are required,
   * so one missing id or mismatched type stops binding right there, and later fields stay unset.
   */
  public NewShopActivity_ViewBinding(final NewShopActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view: it holds the view just long enough to store
    // it, keep a reference, and attach a listener.
    View view;
    // Each findRequiredViewAsType call fails instead of returning null when the id is absent or
    // the view is not of the given class. The quoted description only feeds that failure message.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CoordinatorLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.new_shop_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.newGoodsLayout = Utils.findRequiredViewAsType(source, R.id.new_shop_goods_layout, "field 'newGoodsLayout'", LinearLayout.class);
    target.smartRefreshLayoutNew = Utils.findRequiredViewAsType(source, R.id.new_shop_refreshLayout_new, "field 'smartRefreshLayoutNew'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.new_shop_judge, "field 'scrollView'", JudgeNestedScrollView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mShopTitleLogo = Utils.findRequiredViewAsType(source, R.id.shop_title_logo, "field 'mShopTitleLogo'", ImageView.class);
    target.mShopTitleShopname = Utils.findRequiredViewAsType(source, R.id.shop_title_shopname, "field 'mShopTitleShopname'", TextView.class);
    target.mShopTitleCollection = Utils.findRequiredViewAsType(source, R.id.shop_title_collection, "field 'mShopTitleCollection'", IconTextView.class);
    target.collectionnumber = Utils.findRequiredViewAsType(source, R.id.shop_title_collectionnumber, "field 'collectionnumber'", TextView.class);
    // For clickable views the lookup and the cast are separate steps. The raw View is kept for the
    // listener and the reference field, while the cast copy goes to the activity field.
    view = Utils.findRequiredView(source, R.id.newshop_detail_finish, "field 'mShopDetailFinish' and method 'onClick'");
    target.mShopDetailFinish = Utils.castView(view, R.id.newshop_detail_finish, "field 'mShopDetailFinish'", RelativeLayout.class);
    // Keeping this reference lets unbind clear the listener without asking the activity for the
    // view, whose field will already be null by then.
    view2131300728 = view;
    // The debouncing listener drops a click that arrives too soon after one already handled, so a
    // double tap on a button triggers one onClick, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same activity method and passes the clicked view as
        // p0. onClick therefore has to tell the sources apart by that view, usually by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newshop_detail_search, "field 'mShopDetailSearch' and method 'onClick'");
    target.mShopDetailSearch = Utils.castView(view, R.id.newshop_detail_search, "field 'mShopDetailSearch'", LinearLayout.class);
    view2131300731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab container is only looked up and stored; no listener is attached, so it has no
    // reference field here.
    target.tab = Utils.findRequiredViewAsType(source, R.id.new_shop_tab, "field 'tab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.newshop_detail_more, "field 'mShopDetailMore' and method 'onClick'");
    target.mShopDetailMore = Utils.castView(view, R.id.newshop_detail_more, "field 'mShopDetailMore'", ImageView.class);
    view2131300729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newshop_details_tab_home, "field 'home' and method 'onClick'");
    target.home = Utils.castView(view, R.id.newshop_details_tab_home, "field 'home'", RelativeLayout.class);
    view2131300741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View without a type check, so any view type in the layout is accepted for
    // this field.
    target.allGood = Utils.findRequiredView(source, R.id.new_shop_all_good, "field 'allGood'");
    view = Utils.findRequiredView(source, R.id.newshop_details_tab_all, "field 'all' and method 'onClick'");
    target.all = Utils.castView(view, R.id.newshop_details_tab_all, "field 'all'", RelativeLayout.class);
    view2131300739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newshop_details_tab_news, "field 'news' and method 'onClick'");
    target.news = Utils.castView(view, R.id.newshop_details_tab_news, "field 'news'", RelativeLayout.class);
    view2131300742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newshop_details_tab_dynamic, "field 'dynamic' and method 'onClick'");
    target.dynamic = Utils.castView(view, R.id.newshop_details_tab_dynamic, "field 'dynamic'", RelativeLayout.class);
    view2131300740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShopDetailRlTitle = Utils.findRequiredViewAsType(source, R.id.newshop_detail_rl_title, "field 'mShopDetailRlTitle'", LinearLayout.class);
    // Same lookup, cast, keep and listen sequence as the title bar buttons. These three controls
    // also report to the shared onClick.
    view = Utils.findRequiredView(source, R.id.newshop_allgood_multiple, "field 'mNewshopAllgoodMultiple' and method 'onClick'");
    target.mNewshopAllgoodMultiple = Utils.castView(view, R.id.newshop_allgood_multiple, "field 'mNewshopAllgoodMultiple'", TextView.class);
    view2131300721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newshop_allgood_volume, "field 'mNewshopAllgoodVolume' and method 'onClick'");
    target.mNewshopAllgoodVolume = Utils.castView(view, R.id.newshop_allgood_volume, "field 'mNewshopAllgoodVolume'", TextView.class);
    view2131300724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newshop_allgood_layout, "field 'mNewshopAllgoodLayout' and method 'onClick'");
    target.mNewshopAllgoodLayout = Utils.castView(view, R.id.newshop_allgood_layout, "field 'mNewshopAllgoodLayout'", LinearLayout.class);
    view2131300719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up with a type check against LinearLayout, so the layout must use that class for this
    // id.
    target.priceImage = Utils.findRequiredViewAsType(source, R.id.newshop_allgood_layout_iamge, "field 'priceImage'", LinearLayout.class);
    target.mNewshopAllgoodOneRec = Utils.findRequiredViewAsType(source, R.id.newshop_allgood_one_rec, "field 'mNewshopAllgoodOneRec'", RecyclerView.class);
    // Checked against the custom MyRecyclerview type; a plain RecyclerView in the layout would
    // fail the type check.
    target.mNewshopAllgoodTwoGood = Utils.findRequiredViewAsType(source, R.id.newshop_allgood_two_good, "field 'mNewshopAllgoodTwoGood'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.newshop_detail_shop_bottom, "field 'bottoms' and method 'onClick'");
    target.bottoms = Utils.castView(view, R.id.newshop_detail_shop_bottom, "field 'bottoms'", RelativeLayout.class);
    view2131300732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.number = Utils.findRequiredViewAsType(source, R.id.newshop_detail_shop_bottom_number, "field 'number'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.newshop_detail_shop_bottom_price, "field 'price'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.newshop_detail_shop_bottom_comment, "field 'comment'", TextView.class);
    target.bezierAnim = Utils.findRequiredViewAsType(source, R.id.newshop_resault_vg, "field 'bezierAnim'", BezierAnim.class);
    view = Utils.findRequiredView(source, R.id.newshop_detail_addcar, "field 'addcar' and method 'onClick'");
    target.addcar = Utils.castView(view, R.id.newshop_detail_addcar, "field 'addcar'", RelativeLayout.class);
    view2131300725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.newshop_detail_carnumber, "field 'carNumber'", TextView.class);
    target.normal = Utils.findRequiredViewAsType(source, R.id.newshop_detail_shop_normal, "field 'normal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mall_kefu, "field 'tvMallKefu' and method 'onClick'");
    target.tvMallKefu = Utils.castView(view, R.id.tv_mall_kefu, "field 'tvMallKefu'", TextView.class);
    view2131302991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored directly as a View with no cast step, because the activity field takes any view type.
    view = Utils.findRequiredView(source, R.id.view_enter, "field 'view_enter' and method 'onClick'");
    target.view_enter = view;
    view2131303329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cart container is clickable and also kept by the activity, so it gets both an activity
    // field and a reference field here.
    view = Utils.findRequiredView(source, R.id.fl_shopping_card, "field 'mFlCard' and method 'onClick'");
    target.mFlCard = Utils.castView(view, R.id.fl_shopping_card, "field 'mFlCard'", FrameLayout.class);
    view2131298219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itvUserName = Utils.findRequiredViewAsType(source, R.id.itv_user_name, "field 'itvUserName'", IconTextView.class);
    target.tvTopStoreName = Utils.findRequiredViewAsType(source, R.id.tv_top_store_name, "field 'tvTopStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itv_phone, "field 'itvPhone' and method 'onClick'");
    target.itvPhone = Utils.castView(view, R.id.itv_phone, "field 'itvPhone'", IconTextView.class);
    view2131299130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_phone_two, "field 'itvPhoneTwo' and method 'onClick'");
    target.itvPhoneTwo = Utils.castView(view, R.id.itv_phone_two, "field 'itvPhoneTwo'", IconTextView.class);
    view2131299133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBusinessScope = Utils.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'tvBusinessScope'", TextView.class);
    target.tvHeaderDesc = Utils.findRequiredViewAsType(source, R.id.tv_header_desc, "field 'tvHeaderDesc'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.clMiddle = Utils.findRequiredViewAsType(source, R.id.cl_middle, "field 'clMiddle'", ConstraintLayout.class);
    target.flBannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_banner_container, "field 'flBannerContainer'", FrameLayout.class);
    target.goodsDetailViewPager = Utils.findRequiredViewAsType(source, R.id.goods_detail_view_pager, "field 'goodsDetailViewPager'", MyViewPage.class);
    target.tvBannerIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tvBannerIndex'", TextView.class);
    target.addcarImage = Utils.findRequiredViewAsType(source, R.id.newshop_detail_addcarimagview, "field 'addcarImage'", ImageView.class);
    // Both are bound as untyped Views and have no listener.
    target.zw = Utils.findRequiredView(source, R.id.newview_screen_zw, "field 'zw'");
    target.one_view = Utils.findRequiredView(source, R.id.newview_screen_one_view, "field 'one_view'");
    view = Utils.findRequiredView(source, R.id.newview_screen_one_from, "field 'form' and method 'onClick'");
    target.form = Utils.castView(view, R.id.newview_screen_one_from, "field 'form'", ImageView.class);
    view2131300744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomcar = Utils.findRequiredViewAsType(source, R.id.newshop_detail_shop_bottom_car, "field 'bottomcar'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.mShopBackImage = Utils.findRequiredViewAsType(source, R.id.shop_back_image, "field 'mShopBackImage'", ImageView.class);
    target.itvUserBrief = Utils.findRequiredViewAsType(source, R.id.itv_user_brief, "field 'itvUserBrief'", TextView.class);
    target.itvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'itvUserPosition'", TextView.class);
    // Each backup contact icon gets its own listener and reference field, separate from the
    // primary phone icons above.
    view = Utils.findRequiredView(source, R.id.itv_phone_backup, "field 'itvPhoneBack' and method 'onClick'");
    target.itvPhoneBack = Utils.castView(view, R.id.itv_phone_backup, "field 'itvPhoneBack'", IconTextView.class);
    view2131299132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_phone_two_backup, "field 'itvPhoneTwoBack' and method 'onClick'");
    target.itvPhoneTwoBack = Utils.castView(view, R.id.itv_phone_two_backup, "field 'itvPhoneTwoBack'", IconTextView.class);
    view2131299134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itvEmail = Utils.findRequiredViewAsType(source, R.id.itv_email, "field 'itvEmail'", IconTextView.class);
    view = Utils.findRequiredView(source, R.id.itv_location, "field 'itvLocation' and method 'onClick'");
    target.itvLocation = Utils.castView(view, R.id.itv_location, "field 'itvLocation'", IconTextView.class);
    view2131299126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShopShare' and method 'onClick'");
    target.mShopShare = Utils.castView(view, R.id.iv_share, "field 'mShopShare'", IconTextView.class);
    view2131299278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound only for clicks. The activity has no field for them, and the
    // fields here are their sole references in this class, which unbind needs to detach them.
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "method 'onClick'");
    view2131303147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_classification, "method 'onClick'");
    view2131301884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shops_info, "method 'onClick'");
    view2131303149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall_home, "method 'onClick'");
    view2131302989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall_home_new, "method 'onClick'");
    view2131302990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor. It nulls every activity field it assigned, then removes and forgets
   * each click listener.
   */
  @Override
  public void unbind() {
    NewShopActivity target = this.target;
    // A second call, or a call after the target was cleared, fails here and touches nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeat call still hits the
    // guard above instead of running twice.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding onto views after
    // unbinding. Fields with no assignment in the constructor are not touched.
    target.cl = null;
    target.smartRefreshLayout = null;
    target.newGoodsLayout = null;
    target.smartRefreshLayoutNew = null;
    target.scrollView = null;
    target.appBarLayout = null;
    target.mShopTitleLogo = null;
    target.mShopTitleShopname = null;
    target.mShopTitleCollection = null;
    target.collectionnumber = null;
    target.mShopDetailFinish = null;
    target.mShopDetailSearch = null;
    target.tab = null;
    target.mShopDetailMore = null;
    target.home = null;
    target.allGood = null;
    target.all = null;
    target.news = null;
    target.dynamic = null;
    target.mShopDetailRlTitle = null;
    target.mNewshopAllgoodMultiple = null;
    target.mNewshopAllgoodVolume = null;
    target.mNewshopAllgoodLayout = null;
    target.priceImage = null;
    target.mNewshopAllgoodOneRec = null;
    target.mNewshopAllgoodTwoGood = null;
    target.bottoms = null;
    target.number = null;
    target.price = null;
    target.comment = null;
    target.bezierAnim = null;
    target.addcar = null;
    target.carNumber = null;
    target.normal = null;
    target.tvMallKefu = null;
    target.view_enter = null;
    target.mFlCard = null;
    target.itvUserName = null;
    target.tvTopStoreName = null;
    target.itvPhone = null;
    target.itvPhoneTwo = null;
    target.tvBusinessScope = null;
    target.tvHeaderDesc = null;
    target.tvHeaderTitle = null;
    target.clMiddle = null;
    target.flBannerContainer = null;
    target.goodsDetailViewPager = null;
    target.tvBannerIndex = null;
    target.addcarImage = null;
    target.zw = null;
    target.one_view = null;
    target.form = null;
    target.bottomcar = null;
    target.ll_empty = null;
    target.mShopBackImage = null;
    target.itvUserBrief = null;
    target.itvUserPosition = null;
    target.itvPhoneBack = null;
    target.itvPhoneTwoBack = null;
    target.itvEmail = null;
    target.itvLocation = null;
    target.mShopShare = null;

    // Each listener captured the activity, so removing it stops these views from keeping the
    // activity reachable. These fields are set for every successful binding, so they are non-null
    // here unless the constructor failed partway.
    view2131300728.setOnClickListener(null);
    view2131300728 = null;
    view2131300731.setOnClickListener(null);
    view2131300731 = null;
    view2131300729.setOnClickListener(null);
    view2131300729 = null;
    view2131300741.setOnClickListener(null);
    view2131300741 = null;
    view2131300739.setOnClickListener(null);
    view2131300739 = null;
    view2131300742.setOnClickListener(null);
    view2131300742 = null;
    view2131300740.setOnClickListener(null);
    view2131300740 = null;
    view2131300721.setOnClickListener(null);
    view2131300721 = null;
    view2131300724.setOnClickListener(null);
    view2131300724 = null;
    view2131300719.setOnClickListener(null);
    view2131300719 = null;
    view2131300732.setOnClickListener(null);
    view2131300732 = null;
    view2131300725.setOnClickListener(null);
    view2131300725 = null;
    view2131302991.setOnClickListener(null);
    view2131302991 = null;
    view2131303329.setOnClickListener(null);
    view2131303329 = null;
    view2131298219.setOnClickListener(null);
    view2131298219 = null;
    view2131299130.setOnClickListener(null);
    view2131299130 = null;
    view2131299133.setOnClickListener(null);
    view2131299133 = null;
    view2131300744.setOnClickListener(null);
    view2131300744 = null;
    view2131299132.setOnClickListener(null);
    view2131299132 = null;
    view2131299134.setOnClickListener(null);
    view2131299134 = null;
    view2131299126.setOnClickListener(null);
    view2131299126 = null;
    view2131299278.setOnClickListener(null);
    view2131299278 = null;
    // The listeners on click-only views are removed the same way, even though the activity never
    // held these views.
    view2131303147.setOnClickListener(null);
    view2131303147 = null;
    view2131301884.setOnClickListener(null);
    view2131301884 = null;
    view2131303149.setOnClickListener(null);
    view2131303149 = null;
    view2131302989.setOnClickListener(null);
    view2131302989 = null;
    view2131302990.setOnClickListener(null);
    view2131302990 = null;
  }
}
