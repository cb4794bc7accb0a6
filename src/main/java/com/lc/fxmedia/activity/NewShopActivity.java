/*
 * Shows one store's page: its header, its goods and its cart bar. onAsyLayoutInit copies the store
 * id from the launching intent into every request object, then runs ShopHeadPost. When that
 * succeeds, the header views are filled and onClick(all) is called, which picks the goods display.
 * If goods_style is "1", the page shows a category list (ShopClassfyGoodPost feeding
 * ShopStyleView) next to a paged goods list (ShopAllGoodPost feeding SmallGoodAdapter). Otherwise
 * it shows four fragment tabs hosted by NavigationManager. The cart bar comes from CarListPost
 * when a token is stored and from CarListNoLoginPost when it is not, and EventBus events keep the
 * cart, the category filter, the follow state and the fragments' load-more requests in step.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.text.HtmlCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.GoodsBannerPagerAdapter;
import com.lc.fxmedia.conn.CancelCollectShopPost;
import com.lc.fxmedia.conn.CarListNoLoginPost;
import com.lc.fxmedia.conn.CarListPost;
import com.lc.fxmedia.conn.CollectShopPost;
import com.lc.fxmedia.conn.ShopAllGoodPost;
import com.lc.fxmedia.conn.ShopClassfyGoodPost;
import com.lc.fxmedia.conn.ShopHeadPost;
import com.lc.fxmedia.deleadapter.ShopStyleView;
import com.lc.fxmedia.deleadapter.SmallGoodAdapter;
import com.lc.fxmedia.dialog.AffirmDialog3;
import com.lc.fxmedia.dialog.DetailsMoreDialog;
import com.lc.fxmedia.dialog.NewShopCarDialog;
import com.lc.fxmedia.dialog.ShareDialog;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.eventbus.CarCarRefresh;
import com.lc.fxmedia.eventbus.CarRefresh;
import com.lc.fxmedia.eventbus.NewShopEvent;
import com.lc.fxmedia.eventbus.NewShopMove;
import com.lc.fxmedia.eventbus.NewShopStyle;
import com.lc.fxmedia.eventbus.ShopCarGood;
import com.lc.fxmedia.eventbus.ShopCollectEvent;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.fragment.NewShopAllGoodFragment;
import com.lc.fxmedia.fragment.NewShopDynamicFragment;
import com.lc.fxmedia.fragment.NewShopHomeFragment;
import com.lc.fxmedia.fragment.NewShopNewFragment;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.ui.activity.FeedbackSummaryActivity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.ShopTitleItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.CommonUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.JudgeNestedScrollView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.MyViewPage;
import com.lc.fxmedia.view.ShopDetailsTabView;
import com.lc.fxmedia2.beans.MerchantDetailBean;
import com.lc.fxmedia2.enums.EventBusType;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.miretix.utils.ActivityAdmin;
import com.miretix.utils.ActivityResultUtil;
import com.miretix.utils.AppUtil;
import com.miretix.utils.BaseUtil;
import com.miretix.utils.EventBusMsg;
import com.miretix.utils.ScreenUtil;
import com.miretix.widget.IconTextView;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.fragment.navigation.OnNavigationChangeCallBack;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilAsyHandler;
import com.zcx.helper.util.UtilFormat;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.ImageLoaderConfiguration;
import io.rong.imageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout is set asynchronously in onCreate, so every view binding, listener and first request
 * happens in onAsyLayoutInit rather than onCreate.
 */
public class NewShopActivity extends BaseActivity {

    /**
     * Wraps the fragment tabs; its load-more posts a NewShopEvent for the visible fragment to page
     * itself, and pull-to-refresh is disabled.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Wraps the in-activity category and goods lists; its load-more advances shopAllGoodPost.page
     * and requests type 1, so results are appended.
     */
    @BindView(R.id.smartRefreshLayout_new)
    SmartRefreshLayout smartRefreshLayoutNew;

    /**
     * Toggles between single-row and two-row layouts; it is shown only in fragment mode and is
     * hidden when goods_style is "1".
     */
    @BindView(R.id.newview_screen_one_from)
    ImageView form;

    /**
     * Cart summary bar (count, total, open button); it is swapped in for the normal bar when a
     * cart request succeeds with type 0 and swapped back on failure or by show().
     */
    @BindView(R.id.newshop_details_bottoms)
    RelativeLayout bottoms;

    @BindView(R.id.newview_screen_one_addcar)
    RelativeLayout addcar;

    @BindView(R.id.newshop_details_tab_all)
    RelativeLayout all;

    @BindView(R.id.newshop_details_tab_home)
    RelativeLayout home;

    @BindView(R.id.newshop_details_tab_news)
    RelativeLayout news;

    @BindView(R.id.newshop_details_tab_dynamic)
    RelativeLayout dynamic;

    /**
     * Cart total shown in the bottom bar, set to "¥" plus the formatted bottomPrice.
     */
    @BindView(R.id.jjjj)
    TextView price;

    /**
     * Cart item count; the bottom cart button parses this text, and "0" blocks opening the cart
     * dialog.
     */
    @BindView(R.id.newshop_details_amy_shopcar_number)
    TextView number;
    @BindView(R.id.newshop_details_comment)
    TextView comment;

    /**
     * End point of the add-to-cart animation started by addCar.
     */
    @BindView(R.id.newview_screen_one_addcar_image)
    ImageView addcarImage;

    ImageView bottomcar;

    /**
     * Hosts the four store fragments in newshop_details_layout; their index order comes from
     * addFragment at the end of onAsyLayoutInit and is shared with show() and the tab highlight
     * callback.
     */
    public   NavigationManager navigationManager;
    /**
     * Badge passed to the add-to-cart animation together with addcar.
     */
    @BindView(R.id.newview_screen_one_cart_tagview)
    TextView carNumber;

    @BindView(R.id.newshop_head_logo)
    ImageView mShopTitleLogo;

    @BindView(R.id.newshop_head_shopname)
    TextView mShopTitleShopname;

    /**
     * Follow toggle; its text always mirrors collect_status, 0 giving the unfollowed label and any
     * other value the followed label.
     */
    @BindView(R.id.newshop_head_collection)
    IconTextView mShopTitleCollection;

    @BindView(R.id.newshop_head_share)
    IconTextView mShopShare;

    /**
     * Fan count text built as collect_num followed by the fan suffix; it is rewritten after every
     * follow change.
     */
    @BindView(R.id.newshop_head_collectionnumber)
    TextView collectionnumber;
    /**
     * Welcome block, hidden when index_title, index_content and content are all empty.
     */
    @BindView(R.id.cl_middle)
    ConstraintLayout clMiddle;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_desc)
    TextView tvHeaderDesc;
    @BindView(R.id.tv_business_scope)
    TextView tvBusinessScope;
    @BindView(R.id.itv_user_name)
    IconTextView itvUserName;
    @BindView(R.id.itv_user_brief)
    TextView itvUserBrief;
    @BindView(R.id.itv_user_position)
    TextView itvUserPosition;
    /**
     * First phone row; it shows every number in store_phone joined by commas, and tapping it dials
     * the first one.
     */
    @BindView(R.id.itv_phone)
    IconTextView itvPhone;
    /**
     * Backup phone row; it shows every number in backup_phone, and tapping it dials the first one.
     */
    @BindView(R.id.itv_phone_backup)
    IconTextView itvPhoneBack;
    /**
     * Always hidden by the header binding, but its click handler dials the second store number.
     */
    @BindView(R.id.itv_phone_two)
    IconTextView itvPhoneTwo;
    /**
     * Always hidden by the header binding; its click handler dials the second backup number.
     */
    @BindView(R.id.itv_phone_two_backup)
    IconTextView itvPhoneTwoBack;
    @BindView(R.id.itv_email)
    IconTextView itvEmail;
    @BindView(R.id.itv_location)
    IconTextView itvLocation;
    /**
     * Banner area, shown only when the header carries a non-empty adv list.
     */
    @BindView(R.id.fl_banner_container)
    FrameLayout flBannerContainer;
    @BindView(R.id.tv_banner_index)
    TextView tvBannerIndex;
    @BindView(R.id.tv_top_store_name)
    TextView tvTopStoreName;
    @BindView(R.id.tv_mall_kefu)
    TextView tvMallKefu;
    @BindView(R.id.newshop_detail_finish)
    RelativeLayout mShopDetailFinish;
    @BindView(R.id.newshop_allgood_layout)
    LinearLayout mNewshopAllgoodLayout;
    @BindView(R.id.newshop_allgood_multiple)
    TextView mNewshopAllgoodMultiple;
    @BindView(R.id.newshop_allgood_volume)
    TextView mNewshopAllgoodVolume;
    @BindView(R.id.newview_screen_one_allgood_toprec)
    MyRecyclerview mNewshopAllgoodTwoGood;
    @BindView(R.id.newview_screen_one_allgood_recview)
    RecyclerView mNewshopAllgoodOneRec;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.newshop_details_shop_goods_top)
    LinearLayout mShopDetailRlTitle;
    @BindView(R.id.newshop_details_image_back)
    ImageView mShopBackImage;
    @BindView(R.id.newshop_details_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    @BindView(R.id.newshop_details_price_image)
    LinearLayout priceImage;
    @BindView(R.id.newshop_detail_search)
    LinearLayout mShopDetailSearch;
    @BindView(R.id.newshop_detail_more)
    ImageView mShopDetailMore;
    @BindView(R.id.newshop_details_zw)
    View zw;
    @BindView(R.id.newshop_details_zw_one_view)
    View one_view;

    @BindView(R.id.newshop_details_tac_allgood)
    View allGood;


    /**
     * Banner pager; initViewPager gives it a fresh adapter on each header load.
     */
    @BindView(R.id.newshop_details_pager)
    MyViewPage goodsDetailViewPager;

    /**
     * Category layout shown instead of the fragment area when goods_style is "1".
     */
    @BindView(R.id.theNewAddView)
    LinearLayout newGoodsLayout;

    @BindView(R.id.nothinggoodstoshowedshopdetails)
    LinearLayout ll_empty;

    /**
     * Default bottom bar shown while the cart summary bar is hidden; the two are always toggled as
     * a pair.
     */
    @BindView(R.id.newshop_details_bottomnew)
    LinearLayout normal;

    @BindView(R.id.tab_visibility)
    LinearLayout tab;

    @BindView(R.id.view_enter)
    View view_enter;

    /**
     * Shopping-card entry, visible only when support_shop_card is 1.
     */
    @BindView(R.id.fl_shopping_card)
    FrameLayout mFlCard;


    private final String TAG = NewShopActivity.class.getSimpleName();
    // 当前显示的页签下标
    public int type = 0;
    // 0：销量  1：推荐  2：价格

    public int tabType = 0;
    // 分类

    public ShopClassfyGoodPost shopClassfyPost=new ShopClassfyGoodPost(new AsyCallBack<ShopClassfyGoodPost.Info>() {
        // Fills the category column: only a response with code 0 replaces its content with one
        // ShopStyleView built from the returned list.
        @Override
        public void onSuccess(String toast, int type,  ShopClassfyGoodPost.Info info) throws Exception {
            if (info.code == 0) {
                // Clearing first keeps repeated category loads from stacking a second
                // ShopStyleView under the first.
                leftAdapter.clear();
                leftAdapter.addAdapter(new ShopStyleView(NewShopActivity.this,info.list));
            }
        }
    });




    private final List<GoodItem> list = new ArrayList<>();
    /**
     * Created only by initrifgtRec, which runs only when goods_style is "1"; until then it is
     * null, which is why oEvent checks it.
     */
    private  SmallGoodAdapter smallGoodAdapter;

    /**
     * Null until initrifgtRec runs; the goods request's success clears and refills it on every
     * type 0 response.
     */
    public DelegateAdapter rightAdapter;
    /**
     * Null until initleftRec runs; it holds at most one ShopStyleView at a time.
     */
    public DelegateAdapter leftAdapter;

    /**
     * Created from the first successful cart response and then refreshed in place with setList, so
     * it always shows the latest cart.
     */
    public NewShopCarDialog newShopCarDialog;

    /**
     * Logged-in cart request. Type 0 is the first load, which swaps in the cart summary bar; type
     * 3 only refreshes the count, price and dialog.
     */
    public CarListPost carListPost=new CarListPost(new AsyCallBack<CarListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CarListPost.Info info) throws Exception {
            // Case 0 has no break, so it switches the bars and then runs the case 3 update too.
            // Any other type changes nothing here.
            switch (type)
            {
                case 0:
                    normal.setVisibility(View.GONE);
                    bottoms.setVisibility(View.VISIBLE);
                case 3:
                    number.setText("" + info.number);
                    // bottomPrice is parsed with Float.valueOf, so a non-numeric value throws out
                    // of onSuccess, and the count has already been written by then.
                    price.setText("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(info.bottomPrice)));
                    if (newShopCarDialog == null) {
                        newShopCarDialog = new NewShopCarDialog(context, info);
                    }
                    newShopCarDialog.setList(info);
                    break;
            }
        }

        // Any failure restores the normal bar, so a failed cart load never leaves an empty summary
        // bar showing.
        @Override
        public void onFail(String toast, int type) throws Exception {
            normal.setVisibility(View.VISIBLE);
            bottoms.setVisibility(View.GONE);
        }
    });

    /**
     * Guest cart request used when no token is stored; successes are handled the same way as
     * carListPost, but failures leave both bars as they are.
     */
    public CarListNoLoginPost carListNoLoginPost=new CarListNoLoginPost(new AsyCallBack<CarListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CarListPost.Info info) throws Exception {
            switch (type){
                case 0:
                    normal.setVisibility(View.GONE);
                    bottoms.setVisibility(View.VISIBLE);
                case 3:
                    number.setText(""+info.number);
                    price.setText("¥"+ UtilFormat.getInstance().formatPrice(Float.valueOf(info.bottomPrice)));
                    if (newShopCarDialog==null){
                        newShopCarDialog=new NewShopCarDialog(context,info);
                    }
                    newShopCarDialog.setList(info);
                    break;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
        }
    });

    private final static int REQUEST_CODE = 0;


    /**
     * When ActivityAdmin tracks only this activity, the application's agreement-dependent defaults
     * are applied before anything else runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_new_shop);

        if (ActivityAdmin.getInstance().getActivityList().size()==1){
            BaseApplication.getInstance().doDefSetWithAgreement();
        }


    }

    /**
     * A PAYMENT_VIEW_PHONE event with state 0 reloads the header, which re-splits the phone
     * numbers and so fills storePhone and storePhoneBack for the call buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvenBusMsg(EventBusMsg<EventBusType> msg){
        if (msg.type  ==  EventBusType.PAYMENT_VIEW_PHONE && msg.state == 0){
            shopHeadPost.execute(NewShopActivity.this ,false);
        }
    }

    /**
     * The order matters here: views are bound, the store id is copied into every request, the
     * header request runs, and only then are the navigation callback and the fragments registered.
     */
    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        // Adds the status bar height as top margin so the title row sits below the status bar; the
        // cast needs the row's parent to be a LinearLayout.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        LinearLayout.LayoutParams statusBarParams = (LinearLayout.LayoutParams) mShopDetailRlTitle.getLayoutParams();
        statusBarParams.topMargin = statusBarHeight;
        mShopDetailRlTitle.setLayoutParams(statusBarParams);

        // Registered before any request runs, so events sent in reply to them reach this activity;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Both price arrows start grey, meaning no price sort is active.
        ChangeUtils.setImageColorGray(((ImageView) priceImage.getChildAt(0)), Color.parseColor("#666666"));
        ChangeUtils.setImageColorGray(((ImageView) priceImage.getChildAt(1)), Color.parseColor("#666666"));

        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The current tab index is sent so that only the fragment that matches it pages
                // itself.
                EventBus.getDefault().post(new NewShopEvent(type,smartRefreshLayout,type));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        smartRefreshLayoutNew.setEnableRefresh(false);
        smartRefreshLayoutNew.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and type 1 makes the success handler
                // append rather than replace. Page 2 becomes 3, for example.
                shopAllGoodPost.page++;
                shopAllGoodPost.execute(NewShopActivity.this.context, false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // Greys every sort label and then highlights sales, matching the starting tabType of 0.
        resetTabType();
        ChangeUtils.setTextColor(mNewshopAllgoodVolume);
        ChangeUtils.setViewBackgroundS(bottoms);
        scrollView.setNeedScroll(true);
        ChangeUtils.setViewColor(carNumber);
        ChangeUtils.setTextColor(number);
        ChangeUtils.setViewBackground(comment);

        // The store id comes from the "integral_order_id" extra and goes into the static shop_id,
        // the per-instance shopid and every request, so it must be set before shopHeadPost runs.
        shop_id = getIntent().getStringExtra("integral_order_id");
        carListNoLoginPost.store_id = shop_id;
        carListPost.store_id = shop_id;
        shopClassfyPost.store_id = shop_id;
        shopAllGoodPost.store_id = shop_id;
        shopHeadPost.store_id = shop_id;
        shopid = shop_id;
        shopHeadPost.execute(this,false);
        // Every tab indicator is cleared and then only the one for the new index is highlighted;
        // an index outside 0 to 3 leaves all four unselected.
        navigationManager=NavigationManagerFactory.createV4(this,R.id.newshop_details_layout);
        navigationManager.setOnNavigationChangeCallBack(new OnNavigationChangeCallBack() {
            @Override
            public void onNavigationChange(Object obj, int index) {
                setTab(all,false);
                setTab(home,false);
                setTab(news,false);
                setTab(dynamic,false);
                switch (index){
                    case 0:
                        setTab(all,true);
                        break;
                    case 1:
                        setTab(home,true);
                        break;
                    case 2:
                        setTab(news,true);
                        break;
                    case 3:
                        setTab(dynamic,true);
                        break;
                }
            }
        });

        // 点击关注、或取消关注
        mShopTitleCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the callback only once the user is logged in; the id it receives is used
                // both as the request token and as UserInfo.token.
                LoginActivity.CheckLoginStartActivity(NewShopActivity.this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        // A collect_status of 0 means the store is not followed yet, so this
                        // branch follows it and the other unfollows it.
                        if(collect_status==0) {
                            CollectShopPost collectShopPost=new CollectShopPost(new AsyCallBack<Info>() {
                                @Override
                                public void onSuccess(String toast, int type, Info info) throws Exception {
                                    ToastUtils.showShort(info.message);
                                    // Local state changes only on code 0; any other code just
                                    // shows the server message.
                                    if (info.code == 0) {
                                        collect_status = 1;
                                        collect_num++;
                                        mShopTitleCollection.setText("已关注");
                                        collectionnumber.setText(collect_num + "粉丝");
                                        // A UserInfo with state 1 is posted after both follow and
                                        // unfollow, so other screens refresh their user data.
                                        UserInfo userInfo = new UserInfo();
                                        userInfo.token = user_id;
                                        userInfo.state = 1;
                                        EventBus.getDefault().post(userInfo );
                                    }
                                }
                            });
                            collectShopPost.refreshToken(user_id);
                            collectShopPost.store_id = shopid;
                            collectShopPost.execute(NewShopActivity.this, true);
                        }else {
                            Log.e("login: ", "xxxx"+user_id);
                            CancelCollectShopPost  cancelCollectShopPost=new CancelCollectShopPost(new AsyCallBack<Info>() {
                                @Override
                                public void onSuccess(String toast, int type, Info info) throws Exception {
                                    ToastUtils.showShort(info.message);
                                    // Mirror of the follow branch: on code 0 the status drops to 0
                                    // and the fan count drops by one.
                                    if (info.code == 0) {
                                        collect_status = 0;
                                        collect_num--;
                                        mShopTitleCollection.setText("关注");
                                        collectionnumber.setText(collect_num + "粉丝");
                                        UserInfo userInfo = new UserInfo();
                                        userInfo.token = user_id;
                                        userInfo.state = 1;
                                        EventBus.getDefault().post(userInfo );
                                    }
                                }
                            });
                            cancelCollectShopPost.refreshToken(user_id);
                            cancelCollectShopPost.store_id = shopid;
                            cancelCollectShopPost.execute(NewShopActivity.this, true);
                        }
                    }
                },200);
            }
        });




        // The registration order fixes the indexes: 0 for all goods, 1 for home, 2 for new, 3 for
        // dynamic. setTab, show() and the tab clicks all rely on it.
        navigationManager.addFragment(NewShopAllGoodFragment.class,
                NewShopHomeFragment.class,
                NewShopNewFragment.class,
                NewShopDynamicFragment.class
        );
    }
    public int comeType;

    /**
     * Cart-change event. It adjusts the per-item counts shown in the category list, then for types
     * "0", "1" and "3" reloads the first goods page and refreshes the cart totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oEvent(final ShopCarGood shopCarGood) {

        if (shopCarGood.goodItem != null && smallGoodAdapter != null) {
            // doHandler does no work; the count update is done in doComplete after it returns.
            new UtilAsyHandler<Boolean>() {
                @Override
                protected Boolean doHandler() {
                    return false;
                }

                @Override
                protected void doComplete(Boolean o) {
                    for (int i = 0; i < smallGoodAdapter.goodItems.size(); i++) {
                            // Each list entry whose id equals the event's goods_id changes by one:
                            // type "0" adds one, and any other type takes one away.
                            if (shopCarGood.goodItem.goods_id.equals(smallGoodAdapter.goodItems.get(i).id)) {
                                if (shopCarGood.type.equals("0")) {
                                    smallGoodAdapter.goodItems.get(i).cart_number++;
                                } else
                                    smallGoodAdapter.goodItems.get(i).cart_number--;
                            }
                        }

                    // The list is redrawn once after the loop rather than once per matching entry.
                    smallGoodAdapter.notifyDataSetChanged();
                }
            };

        }

        // Page 1 with type 0 replaces the whole goods list, and type 3 refreshes only the cart
        // count, price and dialog without switching the bars.
        switch (shopCarGood.type){
            case "0":
            case "1":
            case "3":
                shopAllGoodPost.page = 1;
                shopAllGoodPost.execute(false, 0);
                // A non-empty stored token selects the logged-in cart request; otherwise the guest
                // request is used.
                if (!TextUtil.isNull(BaseApplication.basePreferences.getToken())) {
                    carListPost.execute(3);
                } else {
                    carListNoLoginPost.execute(3);
                }
                break;
        }
    }

    /**
     * Category filter. Type 0 clears category and sort and restarts at page 1. Type 1 picks a
     * category at page 1 and keeps the sort. Type 2 picks a sub-category at page 1 and is skipped
     * when its title is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
     public void onEvent(NewShopStyle newShopStyle) {
        switch (newShopStyle.type) {
            case 0:
                shopAllGoodPost.classify_id = "";
                shopAllGoodPost.page = 1;
                shopAllGoodPost.parameter = "";
                // Type 0 in the goods callback clears the list and shows only the new first page.
                shopAllGoodPost.execute(context,0);
                break;
            case 1:
                shopAllGoodPost.page = 1;
                shopAllGoodPost.classify_id = newShopStyle.styleItem.classify_id;
                shopAllGoodPost.execute(context, 0);
                break;

            case 2:
                if (!newShopStyle.smallItem.title.equals("")) {
                    String title ;
                    title = newShopStyle.smallItem.title;
                    shopAllGoodPost.classify_id = newShopStyle.smallItem.classify_id;
                    shopAllGoodPost.page = 1;
                    shopAllGoodPost.execute(context,0);
                }

                break;
        }
    }

    /**
     * Builds the category column with its own VirtualLayoutManager and DelegateAdapter; it must
     * run before shopClassfyPost succeeds, since that callback writes to leftAdapter.
     */
    private void initleftRec() {
        virtualLayoutManager = new VirtualLayoutManager(this);
        mNewshopAllgoodOneRec.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mNewshopAllgoodOneRec.setRecycledViewPool(recycledViewPool);
        // The pool keeps up to 10 spare views of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 10);
        leftAdapter = new DelegateAdapter(virtualLayoutManager);
        mNewshopAllgoodOneRec.setAdapter(leftAdapter);

    }



    private VirtualLayoutManager virtualLayoutManager;

    private VirtualLayoutManager virtualLayoutManager1;

    /**
     * Builds the goods list and its SmallGoodAdapter. The adapter is attached to rightAdapter only
     * when a type 0 page has at least one item.
     */
    private void initrifgtRec() {
        // Nested scrolling stays on so the list scrolls together with the surrounding scroll view.
        mNewshopAllgoodTwoGood.setNestedScrollingEnabled(true);
        virtualLayoutManager1 = new VirtualLayoutManager(this);
        mNewshopAllgoodTwoGood.setLayoutManager(virtualLayoutManager1);
        RecyclerView.RecycledViewPool recycledViewPool1 = new RecyclerView.RecycledViewPool();
        mNewshopAllgoodTwoGood.setRecycledViewPool(recycledViewPool1);
        recycledViewPool1.setMaxRecycledViews(0, 10);
        rightAdapter = new DelegateAdapter(virtualLayoutManager1);
        mNewshopAllgoodTwoGood.setAdapter(rightAdapter);
        smallGoodAdapter = new SmallGoodAdapter(this, list);

    }

    /**
     * The static tab callback is nulled so it no longer points into this activity, and
     * CarRefresh(0) asks other listeners to reload their cart.
     */
    @Override
    protected void onDestroy() {
        ShopDetailsTabView.OnTabCallBack=null;
        EventBus.getDefault().post(new CarRefresh(0));
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The default thread mode delivers on the poster's thread. Only the top activity animates,
     * because other open instances of this screen receive the same event.
     */
    @Subscribe
    public void addCar(AddCarAnim addCarAnim){
        if (ActivityStack.getTopActivity().equals(this)){
            // The layout mode goes to the animation as "1" for single-row and "0" for two-row.
            bezierAnim.startCartAnim(addCarAnim.view,addcarImage,(ImageView) addCarAnim.view,carNumber,addcar,isForm?"1":"0");
        }
    }

    /**
     * Type 0 refreshes only the guest cart; type 1 reloads the first goods page and the logged-in
     * cart. Other types are ignored.
     */
    @Subscribe
    public void onRefreshCarListEvent(CarCarRefresh carRefresh) {
        if (carRefresh.type==0){
            carListNoLoginPost.execute(false);
        }else if (carRefresh.type==1){
               shopAllGoodPost.page = 1;
               shopAllGoodPost.execute(false, 0);
               carListPost.execute(false);
        }
    }


    /**
     * Follow state changed on another screen: status 0 lowers the fan count by one, and any other
     * status raises it by one.
     */
    @Subscribe
    public void onShopCollectEvent(ShopCollectEvent event) {
        collect_status = event.status;
        if(event.status == 0) {
            --collect_num;
        } else {
            ++collect_num;
        }
        mShopTitleCollection.setText(event.status == 0 ? "关注" : "已关注");
        collectionnumber.setText(collect_num + "粉丝");
    }

    @OnClick({
            R.id.newshop_details_tab_all,
            R.id.newshop_details_tab_home,
            R.id.newshop_details_tab_news,
            R.id.newshop_details_tab_dynamic,
            R.id.tv_shops_info,
            R.id.tv_shopping_cart,
            R.id.newview_screen_one_from,
            R.id.rl_goods_classification,
            R.id.newshop_allgood_layout,
            R.id.newshop_allgood_multiple,
            R.id.newshop_allgood_volume,
            R.id.newshop_detail_finish,
            R.id.newshop_detail_more,
            R.id.newshop_detail_addcar,
            R.id.newshop_detail_search,
            R.id.newshop_detail_shop_bottom,
            R.id.tv_mall_kefu,
            R.id.iv_share,
            R.id.tv_mall_home,
            R.id.tv_mall_home_new,
            R.id.view_enter,
            R.id.itv_location,
            R.id.itv_phone,
            R.id.itv_phone_backup,
            R.id.itv_phone_two,
            R.id.itv_phone_two_backup,
            R.id.fl_shopping_card

    })
    public void onClick(View view){
        // Only ids listed in the annotation reach this switch, and onClick(all) is also called
        // directly by the header load.
        switch (view.getId()){
            case R.id.iv_share:// 分享


                    // Requires the header to have loaded, since shopTitleItem is null until then;
                    // shop_id is turned into an int with BaseUtil.parseInt.
                    MerchantDetailBean merchantDetailBean = new MerchantDetailBean(BaseUtil.parseInt(shop_id),shopTitleItem.logo,shopTitleItem.store_name,shopTitleItem.content, shopTitleItem.business_enterprise_type, shopTitleItem.appointment_desc);
                merchantDetailBean.setStore_type(shopTitleItem.store_type);

                new ShareDialog(this, false, merchantDetailBean,false).show();
                break;
            case R.id.tv_mall_kefu:// 客服
                // Taps that come too quickly are dropped, so only one chat screen opens.
                if (Utils.notFastClick()){
                    // Both branches open the same chat; the single-activity case first applies the
                    // agreement defaults. member_id and nickName are filled only when customer
                    // service is enabled.
                    if (ActivityAdmin.getInstance().getActivityList().size()==1){
                        BaseApplication.getInstance().doDefSetWithAgreement();
                        IMController.startPrivateChat(context,String.valueOf(member_id),nickName);
                    }else {
                        IMController.startPrivateChat(context,String.valueOf(member_id),nickName);
                    }
                }
                break;
            case R.id.tv_shopping_cart:// 购物车
            case R.id.newshop_detail_addcar:// 购物车
                CommonUtils.goToShoppingCart();
                break;
            case R.id.fl_shopping_card:// 购物卡
                // The recharge screen gets the store id, the store name and the source type
                // "supermarket_card".
                Intent intent = new Intent(this, NewRechargeActivity.class);
                intent.putExtra("sourceType", "supermarket_card");
                intent.putExtra("shop_id", shop_id);
                intent.putExtra("shop_name", shopName);
                context.startActivity(intent);
                break;
            // All-goods tab. It picks categorized or fragment mode from goods_style, and on the
            // first entry resets the query to sales order, page 1.
            case R.id.newshop_details_tab_all:// 全部商品
                type=1;
                allGood.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                // isFirst stays true until a goods request returns code 0, so until then each
                // entry resets the query and reloads.
                if (isFirst==true){
                    shopAllGoodPost.page=1;
                    shopAllGoodPost.isForm=false;
                    shopAllGoodPost.recommend="";
                    shopAllGoodPost.parameter="sales_volume";
                    shopAllGoodPost.rank="";
                }
                // Categorized mode hides the layout toggle and the add-car icon, loads categories
                // and the first page only while isFirst, and refreshes the cart on every entry.
                if ("1".equals(goods_style)){
                    smartRefreshLayout.setVisibility(View.GONE);
                    newGoodsLayout.setVisibility(View.VISIBLE);
                    zw.setVisibility(View.VISIBLE);
                    one_view.setVisibility(View.GONE);
                    form.setVisibility(View.GONE);
                    addcar.setVisibility(View.GONE);
                    if (isFirst==true){
                        shopClassfyPost.execute();
                        shopAllGoodPost.execute(context,0);
                    }

                    // A cart request without a type argument feeds neither the type 0 nor the type
                    // 3 branch of the callback.
                    if (!TextUtil.isNull(BaseApplication.basePreferences.getToken())) {
                        carListPost.execute(false);
                    } else {
                        carListNoLoginPost.execute(false);
                    }
                }else {
                    ScaleScreenHelperFactory.getInstance().loadViewMargin(bezierAnim,0,ScaleScreenHelperFactory.getInstance().getWidthHeight(60),0,0);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    newGoodsLayout.setVisibility(View.GONE);
                    zw.setVisibility(View.GONE);
                    one_view.setVisibility(View.VISIBLE);
                    form.setVisibility(View.VISIBLE);
                    navigationManager.show(type);
                    bottoms.setVisibility(View.GONE);
                    normal.setVisibility(View.VISIBLE);
                }
                // Runs in both modes: it resets type to 0, shows fragment 0 and the normal bar,
                // and hides the cart summary bar. A cart response arriving later can bring that
                // bar back.
                show(0);

                break;
            case R.id.newshop_details_tab_home:// 首页
                show(1);
                break;
            case R.id.newshop_details_tab_news:// 新品
                show(2);
                break;
            case R.id.newshop_details_tab_dynamic:// 动态
                show(3);
                break;
            case R.id.tv_shops_info:// 店铺详情
            case R.id.view_enter:// 进入店铺
                // The id sent to the detail screen is the same store id copied in during
                // onAsyLayoutInit.
                startActivity(new Intent(this, ShopDetailsActivity.class).putExtra("store_id", carListNoLoginPost.store_id));

                break;
            case R.id.newview_screen_one_from:// 列表界面
                // Flips between the layouts, swaps the icon, and tells the fragments about the new
                // mode through NewShopMove.
                isForm = !isForm;
                form.setImageResource(isForm?R.mipmap.list_single_rows:R.mipmap.list_two_rows);
                EventBus.getDefault().post(new NewShopMove(isForm));

                break;
            case R.id.rl_goods_classification:// 分类
                ActivityUtils.startActivity(new Intent(this, ShopClassilyActivity.class).putExtra("integral_order_id", shop_id));

                break;
            case R.id.tv_mall_home:// 回到首页
            case R.id.tv_mall_home_new:// 回到首页
                // When nothing sits below this screen, main is started and this screen finishes;
                // otherwise CommonUtils returns to the existing main screen.
                if (ActivityAdmin.getInstance().getActivityList().size()==1){
                    BaseApplication.getInstance().doDefSetWithAgreement();

                    startActivity(new Intent(this,MainActivity.class));
                    finish();
                }else {
                    CommonUtils.goBackMain(2);
                }
                break;
            case R.id.newshop_detail_finish:// 退出
                finish();
                break;
            // Price sort. priceType cycles 0 to 1 (asc), 1 to 2 (desc), then 2 back to 1, so three
            // taps from fresh give asc, desc, asc.
            case R.id.newshop_allgood_layout: {// 价格
                ((TextView) mNewshopAllgoodLayout.getChildAt(0)).setTextColor(getResources().getColor(R.color.main_color));
                ChangeUtils.setImageColor((ImageView) priceImage.getChildAt(0));
                ChangeUtils.setImageColor((ImageView) priceImage.getChildAt(1));
                tabType=2;
                // resetTabType runs after the colouring above, so only the arrow picked below
                // stays highlighted.
                resetTabType();
                shopAllGoodPost.page = 1;
                shopAllGoodPost.recommend = "";
                shopAllGoodPost.parameter = "shop_price";
                if (priceType == 0 || priceType == 2) {
                    ChangeUtils.setImageColor(((ImageView) priceImage.getChildAt(0)));
                    ChangeUtils.setImageColorGray(((ImageView) priceImage.getChildAt(1)), Color.parseColor("#666666"));
                    shopAllGoodPost.rank = "asc";
                    priceType = 1;
                } else if (priceType == 1) {
                    priceType=2;
                    ChangeUtils.setImageColor(((ImageView) priceImage.getChildAt(1)));
                    ChangeUtils.setImageColorGray(((ImageView) priceImage.getChildAt(0)), Color.parseColor("#666666"));
                    shopAllGoodPost.rank = "desc";
                }
                // In categorized mode the request runs here; otherwise the request object is
                // posted on EventBus, leaving the subscribers to run it.
                if ("1".equals(goods_style)) {
                    shopAllGoodPost.execute(context);
                }else {
                    EventBus.getDefault().post(shopAllGoodPost);
                }
                break;
            }
            // Recommend sort. Tapping it again while it is already active does nothing, and it
            // resets priceType so the next price tap starts at ascending.
            case R.id.newshop_allgood_multiple:// 推荐
            {
                    resetTabType();
                    ChangeUtils.setTextColor(mNewshopAllgoodMultiple);
                    if(tabType!=1){
                        ChangeUtils.setTextColor(mNewshopAllgoodMultiple);
                        this.priceType=0;
                        ChangeUtils.setTextColor(mNewshopAllgoodMultiple);
                        shopAllGoodPost.page = 1;
                        shopAllGoodPost.isForm = false;
                        // Recommend clears parameter and rank, so no price or sales order is
                        // applied alongside it.
                        shopAllGoodPost.recommend = "1";

                        shopAllGoodPost.parameter = "";
                        shopAllGoodPost.rank = "";
                        tabType = 1;
                        if ("1".equals(goods_style)) {
                            shopAllGoodPost.execute(context, 0);
                        }else {
                            EventBus.getDefault().post(shopAllGoodPost);
                        }
                    }
                break;
            }
            // Sales sort, ignored when already active; it keeps the current rank and resets
            // priceType to 0.
            case R.id.newshop_allgood_volume:// 销量
            {
                if(tabType!=0){
                    ChangeUtils.setTextColor(mNewshopAllgoodVolume);
                    this.priceType=0;
                    resetTabType();
                    ChangeUtils.setTextColor(mNewshopAllgoodVolume);
                    shopAllGoodPost.page = 1;
                    shopAllGoodPost.recommend = "";
                    shopAllGoodPost.parameter = "sales_volume";
                    tabType = 0;
                    if ("1".equals(goods_style)) {
                        shopAllGoodPost.execute(context,true,0);
                    }else {
                        EventBus.getDefault().post(shopAllGoodPost);
                    }
                }
                break;
            }
            case R.id.newshop_detail_more:// 更多
                new DetailsMoreDialog(NewShopActivity.this){
                    @Override
                    public void goHome() {
                        if (ActivityAdmin.getInstance().getActivityList().size()==1){
                            BaseApplication.getInstance().doDefSetWithAgreement();

                            NewShopActivity.this.startActivity(new Intent(NewShopActivity.this,MainActivity.class));
                            NewShopActivity.this.finish();
                        }else {
                            CommonUtils.goBackMain(2);
                        }
                    }

                    @Override
                    public void message() {
                        MessageActivity.start(null,"2");
                    }

                    @Override
                    public void search() {
                        // Opens the store's goods search with an empty classify_id, meaning no
                        // category is chosen.
                        NewShopActivity.this.startActivity(new Intent(NewShopActivity.this, ShopGoodActivity.class).putExtra("store_id", NewShopActivity.shop_id).putExtra("classify_id", ""));
                    }

                    @Override
                    public void help() {
                        NewShopActivity.this.startActivity(new Intent(NewShopActivity.this, HelpCenterActivity.class));
                    }

                    @Override
                    public void feedback() {
                        FeedbackSummaryActivity.start(null,null);
                    }
                }.show();
                break;
            case R.id.newshop_detail_search:// 搜索
                startActivity(new Intent(this, ShopSearchActivity.class).putExtra("store_id", shop_id));
                break;
            // An empty count or any non-zero count opens the cart dialog when it exists; a count
            // of exactly 0 shows a toast and stops.
            case R.id.newshop_detail_shop_bottom:// 底部 - 购物车

                if (!TextUtils.isEmpty(number.getText().toString().trim())) {
                    if (Integer.parseInt(number.getText().toString().trim()) == 0) {
                        ToastUtils.showShort("购物车暂无商品");
                        return;
                    }
                }
                if (newShopCarDialog != null) {
                    newShopCarDialog.show();
                }
                break;
            // Reads coordinates, address and name from shopTitleItem, so this needs the header to
            // have loaded.
            case R.id.itv_location: {// 地址
                HashMap<String, Object> map = new HashMap<>();
                map.put("lat", shopTitleItem.lat);
                map.put("lng", shopTitleItem.lng);
                map.put("address", shopTitleItem.full_address);
                map.put("name", shopTitleItem.store_name);
                HostActivity.gotoActivity(RouteModule.NAVIGATION_LOCATION, map);
                break;
            }
            // storePhone stays null until the header load has split the numbers, and while it is
            // null a prompt to pay first is shown. Dialling waits for the CALL_PHONE permission
            // and uses the first number.
            case R.id.itv_phone: // 电话1
                if (shopTitleItem != null && storePhone != null) {
                    if (!TextUtil.isNull(shopTitleItem.store_phone)) {
                        ActivityResultUtil.launch(this, map -> {
                            if (map.get(Manifest.permission.CALL_PHONE)){
                                AppUtil.useCallPhone(this,storePhone[0]);
                            }
                        }, Manifest.permission.CALL_PHONE);

                    } else {
                        ToastUtils.showShort("该商家未设置联系电话");
                    }
                } else {
                    ToastUtils.showShort("请先付费查看后方可拨打");
                }
                break;
            case R.id.itv_phone_backup: // 备用电话
                // Same flow as the first phone, but it uses the backup number list.
                if (shopTitleItem != null && storePhoneBack != null) {
                    if (!TextUtil.isNull(shopTitleItem.backup_phone)) {
                        ActivityResultUtil.launch(this, map -> {
                            if (map.get(Manifest.permission.CALL_PHONE)){
                                AppUtil.useCallPhone(this,storePhoneBack[0]);
                            }
                        }, Manifest.permission.CALL_PHONE);
                    } else {
                        ToastUtils.showShort("该商家未设置联系电话");
                    }
                } else {
                    ToastUtils.showShort("请先付费查看后方可拨打");
                }
                break;
            // Dials the second entry of storePhone, after checking that store_phone is non-empty
            // and that storePhone is not null.
            case R.id.itv_phone_two: // 电话2
                if (shopTitleItem != null) {
                    if (!TextUtil.isNull(shopTitleItem.store_phone) && storePhone != null) {
                        ActivityResultUtil.launch(this, map -> {
                            if (map.get(Manifest.permission.CALL_PHONE)){
                                AppUtil.useCallPhone(this,storePhone[1]);
                            }
                        }, Manifest.permission.CALL_PHONE);
                    } else {
                        ToastUtils.showShort("该商家未设置联系电话");
                    }
                } else {
                    ToastUtils.showShort("请先付费查看后方可拨打");
                }
                break;
            // Dials the second backup number, after the same checks as the first backup phone.
            case R.id.itv_phone_two_backup: //备用电话2
                if (shopTitleItem != null && storePhoneBack != null) {
                    if (!TextUtil.isNull(shopTitleItem.backup_phone)) {
                        ActivityResultUtil.launch(this, map -> {
                            if (map.get(Manifest.permission.CALL_PHONE)){
                                AppUtil.useCallPhone(this,storePhoneBack[1]);
                            }
                        }, Manifest.permission.CALL_PHONE);
                    } else {
                        ToastUtils.showShort("该商家未设置联系电话");
                    }
                } else {
                    ToastUtils.showShort("请先付费查看后方可拨打");
                }
                break;
        }
    }
    /**
     * Null until the header loads, then the split number lists, which can be empty; the call
     * buttons read them by index.
     */
    private String[] storePhone = null;
    private String[] storePhoneBack = null;

    /**
     * Greys all three sort labels and both price arrows; every caller then highlights the one it
     * selected.
     */
    private void resetTabType()
    {
          mNewshopAllgoodMultiple.setTextColor(getResources().getColor(R.color.s20));
          mNewshopAllgoodVolume.setTextColor(getResources().getColor(R.color.s20));
        ((TextView) mNewshopAllgoodLayout.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
        ChangeUtils.setImageColorGray(((ImageView) priceImage.getChildAt(0)), Color.parseColor("#666666"));
        ChangeUtils.setImageColorGray(((ImageView) priceImage.getChildAt(1)), Color.parseColor("#666666"));
    }

    /**
     * Records the index in type so later load-more events target this tab, and resets the bottom
     * bars and the visible panel for fragment mode.
     */
    private void show(int index) {
        ScaleScreenHelperFactory.getInstance().loadViewMargin(bezierAnim,0,0,0,0);
        type=index;
        navigationManager.show(type);
        bottoms.setVisibility(View.GONE);
        normal.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        allGood.setVisibility(View.GONE);
    }

    private RelativeLayout.LayoutParams params;
    /**
     * Expects the tab's child 0 to be its label and child 1 its indicator. The indicator gets a
     * fixed 24dp width, a scaled height of 4, a 4px bottom margin and is centred horizontally.
     */
    private void setTab(ViewGroup viewGroup, boolean selected) {
        TextView textView = (TextView) viewGroup.getChildAt(0);
        View view = viewGroup.getChildAt(1);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        textView.measure(w, h);
        int m = ScreenUtil.dip2px(this,24);
        params= new RelativeLayout.LayoutParams(m, ScaleScreenHelperFactory.getInstance().getWidthHeight(4));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.bottomMargin=4;
        view.setLayoutParams(params);

        // A selected tab takes the theme colours from ChangeUtils; an unselected one gets the
        // black3c text colour and a transparent indicator.
        if (selected) {
            ChangeUtils.setTextColor(textView);
            ChangeUtils.setViewBackground(view);
        } else {
            textView.setTextColor(getResources().getColor(R.color.black3c));
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }



    /**
     * The customer-service chat partner, filled by the header load only when customer service is
     * enabled and a member is present.
     */
    public String nickName;
    public String avatar;
    public Integer member_id;

    /**
     * Raw store_phone string as the server sent it, unsplit; callPhone dials it whole.
     */
    public String phone;
    public String state;


    /**
     * "1" selects the in-activity category layout; any other value, null included, selects the
     * fragment tabs.
     */
    public String goods_style;


    /**
     * Static, so every instance of this screen shares it and the most recently created one wins;
     * shopid keeps this instance's own copy.
     */
    public static String shop_id;



    /**
     * Image loader for HTML text: it returns an empty drawable at once and loads the bitmap
     * asynchronously.
     */
    private class URLImageParser implements Html.ImageGetter { TextView mTextView;

        public URLImageParser(TextView textView) {
            this.mTextView = textView;

        }

        @Override
        public Drawable getDrawable(String source) {
            URLDrawable urlDrawable = new URLDrawable();

            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(NewShopActivity.this));
            imageLoader.loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Once the bitmap arrives, the bounds are set to its pixel size and the text
                    // is set again so the view re-measures and shows the image.
                    urlDrawable.bitmap = loadedImage;
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    mTextView.invalidate();
                    mTextView.setText(mTextView.getText());
                }
            }); return urlDrawable;
        }
    }
    /**
     * Draws nothing until a bitmap is assigned, which keeps the placeholder invisible while it
     * loads.
     */
    private class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;
        @Override
        public void draw(Canvas canvas) { if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint()); }
        }
    }

    /**
     * Runs once permission request 103 succeeds; ACTION_DIAL opens the dialer with the number
     * filled in rather than placing the call.
     */
    @PermissionSuccess(requestCode = 103)
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * False for null, for an empty string and for whitespace only, so "  " counts as having no
     * text.
     */
    private boolean hasText(String value) {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }

    /**
     * Returns the trimmed value, or an empty string when hasText fails, so views never receive
     * null.
     */
    private String displayValue(String value) {
        return hasText(value) ? value.trim() : "";
    }

    /**
     * Splits on runs of ASCII commas, full-width commas, newlines and carriage returns:
     * "123，456\n789" gives three entries. A leading separator leaves an empty first entry, while
     * trailing empty entries are dropped.
     */
    private String[] splitContactValues(String value) {
        if (!hasText(value)) {
            return new String[0];
        }
        return value.split("[,，\\n\\r]+");
    }

    /**
     * The row is always made visible and shows the numbers joined with ASCII commas, so
     * ["123","456"] becomes "123,456" and an empty array gives blank text.
     */
    private void bindPhoneView(IconTextView iconTextView, String[] values) {
        iconTextView.setVisibility(View.VISIBLE);
        iconTextView.setText(values.length == 0 ? "" : TextUtils.join(",", values));
    }

    /**
     * Each header load sets a new adapter and replaces the page listener on the pager.
     */
    private void initViewPager(ArrayList<ShopTitleItem.AdvItem> advertItem) {
        flBannerContainer.setVisibility(View.VISIBLE);
        GoodsBannerPagerAdapter goodsBannerPagerAdapter = new GoodsBannerPagerAdapter(advertItem, this);
        goodsDetailViewPager.setAdapter(goodsBannerPagerAdapter);
        goodsDetailViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Selecting an entry with media_type 2 resumes the shared player, and selecting
                // any other entry pauses it.
                if (advertItem.get(position).media_type == 2) {
                    JzvdStd.goOnPlayOnResume();
                } else {
                    JzvdStd.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });

    }

    /**
     * Null until the header request succeeds; the share, location and phone handlers read it.
     */
    private ShopTitleItem shopTitleItem;

    /**
     * Cleared by the first goods response with code 0; until then, entering the all tab resets the
     * query and reloads.
     */
    private boolean isFirst=true;



    BezierAnim bezierAnim;
    /**
     * True means single-row layout; it is read by the add-to-cart animation and sent to the
     * fragments in NewShopMove.
     */
    public boolean isForm;
    /**
     * collect_status is 0 when the store is not followed and non-zero when it is; collect_num is
     * the fan count, changed by one per follow event.
     */
    private int collect_status,collect_num;
    public String shopName;
    /**
     * A single query object shared by every goods load. page, classify_id, parameter, recommend,
     * rank and isForm persist between calls, so each caller changes only the fields it needs.
     */
    private final ShopAllGoodPost shopAllGoodPost=new ShopAllGoodPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, final GoodListInfo info) throws Exception {
            // Load-more is enabled only when there is at least one result and this is not the last
            // page: page 2 of 3 enables it, page 3 of 3 disables it. The check runs even when code
            // is non-zero.
            if (info.total>0&&info.current_page!=info.last_page){
                Log.e("可以刷新","true");
                smartRefreshLayout.setEnableLoadMore(true);
                smartRefreshLayoutNew.setEnableLoadMore(true);
            }else {
                Log.e("不可以刷新", "FALSE");
                smartRefreshLayout.setEnableLoadMore(false);
                smartRefreshLayoutNew.setEnableLoadMore(false);
            }
            if (info.code == 0) {
                isFirst=false;
                // Type 0 rebuilds the list from scratch and re-adds the adapter to rightAdapter;
                // type 1 appends the next page to the existing items.
                if (type == 0) {
                    rightAdapter.clear();

                    if (info.singlelist.size() > 0) {
                        ll_empty.setVisibility(View.GONE);
                        smallGoodAdapter.goodItems.clear();
                        smallGoodAdapter.goodItems.addAll(info.singlelist);
                        smallGoodAdapter.notifyDataSetChanged();
                        rightAdapter.addAdapter(smallGoodAdapter);
                    }else {
                        ll_empty.setVisibility(View.GONE);
                    }
                } else if (type == 1) {
                    ll_empty.setVisibility(View.GONE);
                    smallGoodAdapter.goodItems.addAll(info.singlelist);
                    smallGoodAdapter.notifyDataSetChanged();
                }
                rightAdapter.notifyDataSetChanged();
            }
        }

        // Stops the loading indicators on both refresh layouts whatever the result, so neither
        // stays spinning after a failure.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayoutNew.finishLoadMore();
            smartRefreshLayoutNew.finishRefresh();
        }
    });

  /**
   * 0 means no price sort, 1 ascending and 2 descending; the price tap moves between these states.
   */
  private int  priceType;
    private String shopid;
    /**
     * Header request. onStart shows the global loading dialog and onEnd dismisses it, and a
     * success binds every header view and then selects the goods tab.
     */
    private final ShopHeadPost shopHeadPost = new ShopHeadPost(new AsyCallBack<BaseEntity<ShopTitleItem>>() {
        @Override
        public void onStart(int what) throws Exception {
            Http.getInstance().show(NewShopActivity.this);
        }

        @Override
        public void onSuccess(String t, int type, BaseEntity<ShopTitleItem> shopTitleItem) {
            // With no result, the server message is shown in a dialog whose confirm closes the
            // screen, and nothing else is bound.
            if (shopTitleItem.result==null) {
                new AffirmDialog3(NewShopActivity.this,t) {
                    @Override

                    public void onAffirm() {
                        finish();
                    }
                }.show();
                return;
            }
            ShopTitleItem item = shopTitleItem.result;
            NewShopActivity.this.shopTitleItem = item;
            if (!TextUtils.isEmpty(item.logo)) {
                GlideLoader.getInstance().get(NewShopActivity.this, item.logo, mShopTitleLogo);
            }
            // The background uses appointment_image, falls back to the logo, and then falls back
            // to a built-in image when both are blank.
            String bgImage = hasText(item.appointment_image) ? item.appointment_image : item.logo;
            mShopBackImage.setVisibility(View.VISIBLE);
            if (hasText(bgImage)) {
                GlideLoader.getInstance().get(NewShopActivity.this, bgImage, mShopBackImage);
            } else {
                mShopBackImage.setImageResource(R.mipmap.message_notice_hydj);
            }
            tvTopStoreName.setText(displayValue(item.store_name));
            shopName = item.store_name;
            collect_status = item.state;
            collect_num = item.collect;
            goods_style = item.goods_style;
            phone = item.store_phone;
            // A status of "0" shows the closed-store dialog and stops binding. The name, follow
            // state, goods_style and phone fields above have already been stored by then.
            if(item.status.equals("0")){
                new AffirmDialog3(NewShopActivity.this,"该店铺已打烊，请去别家店铺逛逛吧!"){
                    @Override
                    public void onAffirm() {
                        finish();
                    }
                }.show();
                return;
            }
            if (TextUtils.isEmpty(item.index_title) && TextUtils.isEmpty(item.index_content) && TextUtils.isEmpty(item.content)) {
                clMiddle.setVisibility(View.GONE);
            } else {
                clMiddle.setVisibility(View.VISIBLE);
                tvHeaderTitle.setText(item.store_name + "，欢迎您！");
                if (TextUtils.isEmpty(item.content)) {
                    tvBusinessScope.setVisibility(View.GONE);
                } else {
                    tvBusinessScope.setVisibility(View.VISIBLE);
                    // HTML content is rendered with URLImageParser, so inline images appear once
                    // they finish loading.
                    tvBusinessScope.setText(HtmlCompat.fromHtml(item.content, 0,
                            new URLImageParser(tvBusinessScope), null));
                }
            }
            itvUserName.setText(displayValue(item.full_name));
            itvUserName.setVisibility(View.VISIBLE);
            itvUserBrief.setText(item.brief);
            itvUserPosition.setText(displayValue(item.appointment));
            itvUserPosition.setVisibility(hasText(item.appointment) ? View.VISIBLE : View.GONE);
            // The raw phone strings are split so that each call button can dial a single number by
            // index.
            storePhone = splitContactValues(item.store_phone);
            storePhoneBack = splitContactValues(item.backup_phone);
            bindPhoneView(itvPhone, storePhone);
            bindPhoneView(itvPhoneBack, storePhoneBack);
            // The second-number rows stay hidden because the first rows already show every number
            // joined.
            itvPhoneTwo.setVisibility(View.GONE);
            itvPhoneTwoBack.setVisibility(View.GONE);
            itvEmail.setVisibility(View.VISIBLE);
            itvEmail.setText(displayValue(item.email));
            itvLocation.setVisibility(View.VISIBLE);
            itvLocation.setText(displayValue(item.full_address));

            if (item.adv != null && !item.adv.isEmpty()) {
                flBannerContainer.setVisibility(View.VISIBLE);
                initViewPager(item.adv);
            } else {
                flBannerContainer.setVisibility(View.GONE);
            }
            // goods_style 为 1 时按分类展示商品
            if ("1".equals(goods_style)) {
                initleftRec();
                initrifgtRec();
                bottoms.setVisibility(View.GONE);
                normal.setVisibility(View.VISIBLE);
            }
            comeType=getIntent().getIntExtra("status",0);

            // Runs the all-tab click to pick the display mode and load the first goods; it repeats
            // on every header reload, but goods are only re-fetched while isFirst is still true.
            onClick(all);
            mShopTitleShopname.setText(item.store_name); // 标题名字
            // Uses the server's collect count directly; later follow changes adjust collect_num
            // instead.
            collectionnumber.setText(item.collect+"粉丝");
            mShopTitleCollection.setText(collect_status == 0 ?  "关注" : "已关注");
            mShopShare.setText("分享");
            // The chat button appears only when customer_service_status is exactly 1, and only
            // then are the chat member fields filled.
            if (item.customer_service_status != 1) {
                tvMallKefu.setVisibility(View.GONE);
            } else {
                tvMallKefu.setVisibility(View.VISIBLE);
                if (item.member != null) {
                    member_id = item.member.member_id;
                    nickName = item.member.nickname;
                    avatar = item.member.avatar;
                }
            }
            int support_shop_card = item.support_shop_card;
            mFlCard.setVisibility(support_shop_card==1?View.VISIBLE:View.GONE);
        }

        // Also finishes the loading animation on the fragments' refresh layout, in addition to
        // dismissing the loading dialog.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            Http.getInstance().dismiss();
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
}
