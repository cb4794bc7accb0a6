/*
 * Shows one goods item on a screen with three swipeable pages and a tab strip, loads the item from
 * the server, and runs the buy, cart, favourite, share and chat actions from a bottom bar.
 * onCreate builds the pages and tabs, reads the goods id from a link or an extra, and fires the
 * details request. The success callback stores the response in currentInfo, fills the shared
 * cart-request fields, picks which buy buttons to show and posts the info on the event bus for the
 * pages. When that request ends, a second request fetches an encrypted share string that the share
 * dialog needs. Scroll, tab-jump, dialog and user events reach the EventBus subscribers, which
 * stay registered from onCreate until onDestroy.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.LogUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.ItemTitlePagerAdapter;
import com.lc.fxmedia.conn.AddCarNoLoginPost;
import com.lc.fxmedia.conn.AddCarPost;
import com.lc.fxmedia.conn.CancelCollectGoodPost;
import com.lc.fxmedia.conn.CollageGroupPost;
import com.lc.fxmedia.conn.CollectGoodPost;
import com.lc.fxmedia.conn.GoodDetailsPost;
import com.lc.fxmedia.conn.ShareChatRsaPost;
import com.lc.fxmedia.conn.ShareNotifyPost;
import com.lc.fxmedia.dialog.CollageCollageBuyDialog;
import com.lc.fxmedia.dialog.CollageSingleBuyDialog;
import com.lc.fxmedia.dialog.DetailsMoreDialog;
import com.lc.fxmedia.dialog.DistributionShareDialog;
import com.lc.fxmedia.dialog.GoodAttributeDialog;
import com.lc.fxmedia.dialog.ShareDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.ShareChatResult;
import com.lc.fxmedia.entity.StoreUser;
import com.lc.fxmedia.eventbus.CarRefresh;
import com.lc.fxmedia.eventbus.FragmentB;
import com.lc.fxmedia.eventbus.MainItem;
import com.lc.fxmedia.eventbus.ScrollProgress;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.fragment.GoodsCommentFragment;
import com.lc.fxmedia.fragment.GoodsDetailFragment;
import com.lc.fxmedia.fragment.GoodsInfoFragment;
import com.lc.fxmedia.fragment.SpellGoodDetFragment;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.ui.activity.FeedbackSummaryActivity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.GoodDetailInfo;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.NoScrollViewPager;
import com.lc.fxmedia.view.indicator.ColorTransitionPagerTitleView;
import com.lc.fxmedia.view.indicator.CommonNavigator;
import com.lc.fxmedia.view.indicator.CommonNavigatorAdapter;
import com.lc.fxmedia.view.indicator.IPagerIndicator;
import com.lc.fxmedia.view.indicator.IPagerTitleView;
import com.lc.fxmedia.view.indicator.LinePagerIndicator;
import com.lc.fxmedia.view.indicator.MagicIndicator;
import com.lc.fxmedia.view.indicator.SimplePagerTitleView;
import com.lc.fxmedia.view.indicator.ViewPagerHelper;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.secret.SecretRSA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PlatformActionListener so that both share dialogs report completion, error or
 * cancellation back to this activity through onComplete, onError and onCancel.
 */
public class GoodDetailsActivity extends BaseActivity implements PlatformActionListener {

    ImageView mGoodDetailsOther;
    TextView mTvTitle;
    AsyActivityView root;
    /**
     * Marker made visible when the loaded goods has is_putaway equal to 0, and hidden otherwise.
     */
    TextView upper;
    /**
     * Public so that other classes can switch pages; page indices follow the order in which
     * onCreate adds fragments to fragmentList.
     */
    public NoScrollViewPager mNormalGoodDetailContent;
    LinearLayout mNormalGoodDetailCollection;
    LinearLayout mNormalGoodDetailShop;
    LinearLayout mNormalGoodDetailKefu;
    TextView mNewGooddetailsBuynow;
    TextView mNewGoodcarBuynow;
    TextView mNewGoodcarAddcar;
    LinearLayout mNormalGoodDetailBack;
    RelativeLayout rlBg;
    public RelativeLayout mNormalGoodDetailAnim;
    public MagicIndicator mNormalGoodDetailTabs;
    ImageView mGoodNewDetailsCar;
    LinearLayout singlebuy;
    LinearLayout collageBuy;
    LinearLayout cutNow;
    /**
     * Background alpha from 0 to 255, computed by the scroll handler from how far the first list
     * item has moved. The handler sets it to Integer.MAX_VALUE once the first item is off screen,
     * and setTitleAlpha feeds it to Color.argb.
     */
    public int color = 0;
    /**
     * The store id and name are copied from the details response and passed to the recharge screen
     * from the shopping-card button.
     */
    public String shop_id;
    public String shop_title;
    private GoodsCommentFragment goodsCommentFragment;//评价
    private GoodsInfoFragment goodsInfoFragment;//商品
    private GoodsDetailFragment goodsDetailFragment;//详情
    /**
     * Last successful details response; it is null until the first request succeeds. Its collect
     * field decides the favourite toggle: when TextUtil.isNull is false the item counts as
     * collected.
     */
    public GoodDetailInfo currentInfo;
    /**
     * Sale mode used by canTbuy and the share dialogs: "0" normal, "1" time-limited, "3" bargain,
     * and for group goods the group_num value from the title item.
     */
    public String good_type = "0";
    /**
     * The price and message passed to the share dialogs are set per sale mode in the details
     * callback, for example the normal price with the sales count.
     */
    public String price;
    public String message;
    /**
     * Stays 0 until a response sets it, so isUpper returns true and blocks every buy action until
     * the details have loaded.
     */
    public int is_putaway;
    /**
     * Encrypted share text from shareChatRsaPost; share event 6 refuses to open the dialog while
     * this is null or empty.
     */
    private String rsaContent;
    public ShareDialog shareDlg;
    /**
     * Fetches group lists only when the details report more than zero successful groups. On
     * success it replaces the onelist of collageBroItem and reposts currentInfo, but posts nothing
     * if collageBroItem is null. On failure it posts currentInfo anyway so the pages still get
     * data. onEnd closes the loading dialog that the details callback shows before execute.
     */
    public CollageGroupPost collageGroupPost = new CollageGroupPost(new AsyCallBack<CollageGroupPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CollageGroupPost.Info info) throws Exception {
            if (currentInfo.collageBroItem != null) {
                currentInfo.collageBroItem.onelist.clear();
                currentInfo.collageBroItem.onelist.addAll(info.list);
                EventBus.getDefault().post(currentInfo);

            }


        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            EventBus.getDefault().post(currentInfo);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            Http.getInstance().dismiss();
        }
    });
    /**
     * Add-to-cart request for a logged-in user; the details callback fills its fields. A code of 0
     * posts CarRefresh(0) so the cart views reload.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });
    /**
     * Same add-to-cart request, chosen when no token is stored; it shares goods, store, product,
     * file and quantity values with addCarPost.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });
    /**
     * Sent after a successful share; its callback overrides nothing, so only the default
     * AsyCallBack handling runs.
     */
    public ShareNotifyPost shareNotifyPost = new ShareNotifyPost(new AsyCallBack<Info>() {


    });
    /**
     * On success it switches the icon to the collected image, tints it, and sets collect to "0" so
     * that the next tap on the favourite button takes the cancel path.
     */
    public CollectGoodPost collectGoodPost = new CollectGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                ((ImageView) mNormalGoodDetailCollection.getChildAt(0)).setImageResource(R.mipmap.good_details_collect);
                ChangeUtils.setImageColor((ImageView) mNormalGoodDetailCollection.getChildAt(0));
                currentInfo.collect = "0";
                setBroad(1);

            }
        }
    });
    /**
     * On success it restores the plain icon in colour s20 and empties collect, so the next tap on
     * the favourite button collects again.
     */
    public CancelCollectGoodPost cancelCollectGoodPost = new CancelCollectGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                ((ImageView) mNormalGoodDetailCollection.getChildAt(0)).setImageResource(R.mipmap.good_details_nocollect);
                ChangeUtils.setImageColor((ImageView) mNormalGoodDetailCollection.getChildAt(0), getResources().getColor(R.color.s20));
                setBroad(1);
                currentInfo.collect = "";
            }
        }
    });
    /**
     * Loads the goods details for goods_id; the activity, the event handlers and the login refresh
     * all re-run it.
     */
    private final GoodDetailsPost goodDetailsPost = new GoodDetailsPost(new AsyCallBack<GoodDetailInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodDetailInfo info) {
            if (info.code == 0) {
                currentInfo = info;
                // The shopping-card button appears only when support_shop_card is 1.
                mFlShoppingCard.setVisibility(currentInfo.support_shop_card == 1 ? View.VISIBLE : View.GONE);
                // Merged goods bypass the normal pages: the main view is hidden and the raw JSON
                // plus the goods id go to the fragment in frg_det.
                if (info.goodTitleItem != null && info.goodTitleItem.is_merge) {
                    // merged goods are shown by the spell fragment instead of the normal pages
                    root.setVisibility(View.GONE);
                    ((SpellGoodDetFragment) getSupportFragmentManager().findFragmentById(R.id.frg_det)).setData(info.json, goodDetailsPost.goods_id);
                } else {
                    is_putaway = info.is_putaway;
                    if (is_putaway == 0) {
                        upper.setVisibility(View.VISIBLE);
                    } else {
                        upper.setVisibility(View.GONE);
                    }
                    GoodTitleItem goodTitleItem = currentInfo.goodTitleItem;
                    // The title item is marked with comeType "0" before the pages receive it.
                    goodTitleItem.comeType = "0";
                    // The introduce field is replaced by a web page address built from the goods
                    // id.
                    info.Goods_introduce = "https://m.store.example/v2.0/html/goods_view?goods_id=" + goodDetailsPost.goods_id;
                    // Both cart requests get the same goods data, quantity 1 and no attributes, so
                    // adding a goods item without attributes can be sent straight from the bottom
                    // bar with no dialog.
                    addCarNoLoginPost.goods_name = addCarPost.goods_name = goodTitleItem.title;
                    addCarPost.number = "1";
                    addCarNoLoginPost.number = "1";
                    addCarNoLoginPost.goods_id = addCarPost.goods_id = goodTitleItem.good_id;
                    addCarNoLoginPost.store_id = addCarPost.store_id = goodTitleItem.store_id;
                    addCarNoLoginPost.products_id = addCarPost.products_id = goodTitleItem.products_id;
                    shop_id = goodTitleItem.store_id;
                    shop_title = goodTitleItem.store_name;
                    // is_vip is copied only when present and only into the logged-in request;
                    // otherwise the previous value stays.
                    if (!TextUtil.isNull(goodTitleItem.is_vip)) {
                        addCarPost.is_vip = goodTitleItem.is_vip;
                    }
                    addCarPost.file = addCarNoLoginPost.file = info.carImage;
                    addCarNoLoginPost.goods_attr = "";
                    addCarPost.goods_attr = "";
                    ((ImageView) mNormalGoodDetailCollection.getChildAt(0)).setImageResource(TextUtil.isNull(info.collect) ? R.mipmap.good_details_nocollect : R.mipmap.good_details_collect);
                    if (!TextUtil.isNull(info.collect)) {
                        ChangeUtils.setImageColor((ImageView) mNormalGoodDetailCollection.getChildAt(0));
                    }
                    // Every buy button is hidden first, and then exactly one branch below shows
                    // its own set. Checks run in this order: group, then bargain, then
                    // time-limited, then normal.
                    mNewGoodcarBuynow.setVisibility(View.GONE);
                    mNewGoodcarAddcar.setVisibility(View.GONE);
                    mNewGooddetailsBuynow.setVisibility(View.GONE);
                    singlebuy.setVisibility(View.GONE);
                    collageBuy.setVisibility(View.GONE);
                    cutNow.setVisibility(View.GONE);
                    // With service status 1 the button gets the service URL as its tag, and the
                    // store user supplies member_id, nickname and avatar for the chat.
                    if (info.customer_service_status != 1) {
                        mNormalGoodDetailKefu.setVisibility(View.GONE);
                    } else {
                        mNormalGoodDetailKefu.setVisibility(View.VISIBLE);
                        mNormalGoodDetailKefu.setTag(info.customer_service_url);
                        if (info.storeUser != null) {
                            StoreUser storeUser = new StoreUser();
                            storeUser = info.storeUser;
                            member_id = storeUser.member_id;
                            nickName = storeUser.nickname;
                            avatar = storeUser.avatar;
                        }
                    }
                    // After the status check the service button is set to GONE whatever the status
                    // was.
                    mNormalGoodDetailKefu.setVisibility(View.GONE);
                    // For group goods the message joins success count and group size, for example
                    // 12 successes in groups of 3 gives "12-3".
                    if (goodTitleItem.is_group) {
                        //拼团
                        singlebuy.setVisibility(View.VISIBLE);
                        ((TextView) singlebuy.getChildAt(0)).setText("¥" + goodTitleItem.shop_price);
                        collageBuy.setVisibility(View.VISIBLE);
                        ((TextView) collageBuy.getChildAt(0)).setText("¥" + goodTitleItem.group_price);
                        good_type = goodTitleItem.group_num;
                        price = goodTitleItem.group_price;
                        message = goodTitleItem.group_success_num + "-" + goodTitleItem.group_num;
                        // This reads the response-level group_success_num, not the title item's.
                        // Above zero it shows the loading dialog and fetches group lists before
                        // posting; at zero it posts currentInfo at once.
                        if (Integer.parseInt(info.group_success_num) > 0) {
                            Http.getInstance().show();
                            collageGroupPost.execute();
                        } else {
                            EventBus.getDefault().post(currentInfo);
                        }
                    } else if (goodTitleItem.is_bargain) {
                        //砍价
                        cutNow.setVisibility(View.VISIBLE);
                        // Bargain goods show only the cut button and use the cut price and cut
                        // success count for sharing.
                        good_type = "3";
                        price = goodTitleItem.cut_price;
                        message = goodTitleItem.cut_success_num;
                        EventBus.getDefault().post(info);
                    } else if (goodTitleItem.is_limit) {
                        //限时购
                        mNewGoodcarBuynow.setVisibility(View.VISIBLE);
                        // Time-limited goods show only the limited buy button; canTbuy then blocks
                        // purchase when limit_number is 0.
                        good_type = "1";
                        price = goodTitleItem.time_limit_price;
                        message = goodTitleItem.limit_sales_volume;
                        EventBus.getDefault().post(info);
                    } else {
                        // Normal goods show both add-to-cart and buy-now and share the shop price
                        // with the sales count.
                        good_type = "0";
                        price = goodTitleItem.shop_price;
                        message = goodTitleItem.sale;
                        mNewGoodcarAddcar.setVisibility(View.VISIBLE);
                        mNewGooddetailsBuynow.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(info);
                    }
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // On failure the whole normal view is hidden and the server's message is shown.
            root.setVisibility(View.GONE);
            ToastUtils.showShort(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after both success and failure and chains the share-string request, with the
            // goods id as content and type "goods".
            shareChatRsaPost.content = goodDetailsPost.goods_id;
            shareChatRsaPost.type = "goods";
            shareChatRsaPost.execute(false);
        }
    });
    /**
     * Chat partner taken from the store user in the details. member_id is an Integer, so
     * String.valueOf turns an unset value into "null".
     */
    public String nickName;
    public String avatar;
    public Integer member_id;
    FrameLayout mFlShoppingCard;
    private CollageCollageBuyDialog collageBuyDialog;
    private GoodAttributeDialog goodAttributeDialog;
    public DistributionShareDialog distributionShareDialog;

    private CollageSingleBuyDialog collageSingleBuyDialog;

    /**
     * The goods id travels under the extra key "integral_order_id", which onCreate reads back as
     * the goods id.
     */
    public static void StartActivity(Context context, String ItemId) {
        context.startActivity(new Intent(context, GoodDetailsActivity.class).putExtra("integral_order_id", ItemId));

    }

    /**
     * Also puts the shop id under "tag_id"; onCreate reads only "integral_order_id" and
     * "receive_noLogin".
     */
    public static void StartActivity(Context context, String ItemId, String shop_id) {
        context.startActivity(new Intent(context, GoodDetailsActivity.class).putExtra("integral_order_id", ItemId).putExtra("tag_id", shop_id));

    }

    /**
     * The layout's views must exist before any request runs, because every response callback
     * writes to them. EventBus is registered here and unregistered in onDestroy.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_deatils);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        phone = BaseApplication.basePreferences.readContact();

        // Page order here fixes the indices used elsewhere: 0 goods, 1 details, 2 comments.
        // mDataList and the titles array must list the same names in the same order.
        fragmentList.add(goodsInfoFragment = new GoodsInfoFragment());
        fragmentList.add(goodsDetailFragment = new GoodsDetailFragment());
        fragmentList.add(goodsCommentFragment = new GoodsCommentFragment());
        mDataList.add("商品");
        mDataList.add("详情");
        mDataList.add("评价");

        mNormalGoodDetailContent.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"商品", "详情", "评价"}));
        // A limit of 3 keeps all three pages alive, so each page receives the posted goods info
        // even when it is not on screen.
        mNormalGoodDetailContent.setOffscreenPageLimit(3);
        mNormalGoodDetailAnim.setAlpha(1);
        mNormalGoodDetailAnim.getChildAt(0).setVisibility(View.VISIBLE);
        setTitleNormal();
        // Selecting page 0 posts FragmentB(false) and page 1 posts FragmentB(true); selecting the
        // comments page posts nothing.
        mNormalGoodDetailContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position <= 0) {
                    if (position == 0) {
                        EventBus.getDefault().post(new FragmentB(false));
                    }
                } else {
                    if (position == 1) {
                        EventBus.getDefault().post(new FragmentB(true));
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Kept in a field so that the scroll handler can reach the tab title views.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        this.commonNavigator = commonNavigator;
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.s21));
                // The selected colour comes from the stored main text colour string when one is
                // saved, otherwise from main_color; the indicator line uses the same rule.
                colorTransitionPagerTitleView.setSelectedColor(TextUtil.isNull(BaseApplication.basePreferences.getMainTextColorString()) ? getResources().getColor(R.color.main_color) : Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
                colorTransitionPagerTitleView.setText(mDataList.get(index));

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(TextUtil.isNull(BaseApplication.basePreferences.getMainTextColorString()) ? getResources().getColor(R.color.main_color) : Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
                // Line height is 4 units passed through the screen-scaling helper, so it scales
                // with the device.
                linePagerIndicator.setLineHeight(ScaleScreenHelperFactory.getInstance().getWidthHeight(4));
                return linePagerIndicator;
            }
        });
        mNormalGoodDetailTabs.setNavigator(commonNavigator);
        // Links the tab strip to the pager so that swipes move the indicator.
        ViewPagerHelper.bind(mNormalGoodDetailTabs, mNormalGoodDetailContent);

        // Passing false lets the user swipe between the three pages.
        mNormalGoodDetailContent.setNoScroll(false);

        ChangeUtils.setViewBackground(mNewGoodcarBuynow);
        ChangeUtils.setViewBackground(mNewGooddetailsBuynow);
        ChangeUtils.setViewBackground(cutNow);
        ChangeUtils.setViewBackground(collageBuy);
        ChangeUtils.setViewBackgroundS(mNewGoodcarAddcar);
        ChangeUtils.setViewBackgroundS(singlebuy);
        // A VIEW intent (opened from a link) takes the goods id from the "goodsid" query parameter
        // of its data URI; any other intent uses the "integral_order_id" extra. Both paths give
        // the group request the same id before loading.
        Intent intent = getIntent();
        String pagePath = intent.getStringExtra("path");
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            // opened from a link: the goods id comes from the query parameter
            Uri uri = intent.getData();
            String id = uri.getQueryParameter("goodsid");

            collageGroupPost.goods_id = goodDetailsPost.goods_id = id;
            receive_noLogin = getIntent().getBooleanExtra("receive_noLogin", false);
            goodDetailsPost.execute();

        } else {
            goodDetailsPost.goods_id = getIntent().getStringExtra("integral_order_id");
            collageGroupPost.goods_id = goodDetailsPost.goods_id;
            receive_noLogin = getIntent().getBooleanExtra("receive_noLogin", false);
            Log.e("商品id==", goodDetailsPost.goods_id);
            goodDetailsPost.execute();
        }
    }


    /**
     * Sets the title bar to its plain style: white background, back child 0 shown and child 1
     * hidden, standard car and more icons. The scroll handler calls it on every branch.
     */
    public void setTitleNormal() {
        rlBg.setBackgroundColor(getResources().getColor(R.color.white));
        ((ImageView) mNormalGoodDetailBack.getChildAt(1)).setVisibility(View.GONE);
        ((ImageView) mNormalGoodDetailBack.getChildAt(0)).setVisibility(View.VISIBLE);
        mGoodNewDetailsCar.setImageResource(R.mipmap.new_good_car);
        mGoodDetailsOther.setImageResource(R.mipmap.new_good_detailmore);
    }

    /**
     * Back first returns to the goods page; only on page 0 does the key fall through to the
     * default handling and close the screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int currentItem = mNormalGoodDetailContent.getCurrentItem();
            if (currentItem != 0) {
                mNormalGoodDetailContent.setCurrentItem(0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Does nothing until the scroll handler has stored a layout manager. The header alpha is the
     * first item's offset over 360 scaled units: an offset of 180 against 360 gives 0.5.
     */
    public void setTitleAlpha() {

        if (layoutManager != null) {
            rlBg.setBackgroundColor(Color.argb(color, 255, 255, 255));
            Float top = new Float(Math.abs(layoutManager.getChildAt(0).getTop()));
            Float heightWidth = new Float(ScaleScreenHelperFactory.getInstance().getWidthHeight(360));
            mNormalGoodDetailAnim.setAlpha(top / heightWidth);
            ((ImageView) mNormalGoodDetailBack.getChildAt(0)).setVisibility(View.GONE);
            ((ImageView) mNormalGoodDetailBack.getChildAt(1)).setVisibility(View.VISIBLE);
            mGoodNewDetailsCar.setImageResource(R.mipmap.black_shopcar);
            mGoodDetailsOther.setImageResource(R.mipmap.black_more);
        }
    }

    /**
     * Keeps the encrypted result as rsaContent for sharing, decrypts a copy with the two named key
     * files only to log it, and ignores non-zero codes.
     */
    private final ShareChatRsaPost shareChatRsaPost = new ShareChatRsaPost(new AsyCallBack<ShareChatResult>() {
        @Override
        public void onSuccess(String toast, int type, ShareChatResult result) throws Exception {
            if (result.code == 0) {
                rsaContent = result.result;
                SecretRSA rsa = new SecretRSA("rsa_public_key.pem", "pkcs8_rsa_private_key.pem");
                String decrypt = null;
                decrypt = rsa.decrypt(result.result);
                Log.e("我要的json==", decrypt);
            }
        }
    });

    /**
     * Handles numbered requests from the pages: 3 opens comments, 4 the spec dialog, 6 the share
     * dialog, 7 the distribution share, and 31 returns to the goods page. Other values do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollProgress progress) {
        switch (progress.progress) {
            case 3:
                mNormalGoodDetailContent.setCurrentItem(2);
                break;
            case 4:
                //选择规格
                if (isUpper()) {
                    return;
                } else if (canTbuy()) {
                    return;
                }
                // The spec dialog is built once and gets its data only at creation; later opens
                // reuse it as it is.
                if (goodAttributeDialog == null) {
                    goodAttributeDialog = new GoodAttributeDialog(this);
                    goodAttributeDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                }
                goodAttributeDialog.show();
                break;
            case 6:
                // Sharing needs the encrypted share string from shareChatRsaPost; until it
                // arrives, a toast is shown and no dialog opens.
                if (TextUtil.isNull(rsaContent)) {
                    ToastUtils.showShort("分享信息出错啦~ ");
                    return;
                }
                // The share dialog is built once. Its text joins fixed wording, rsaContent and the
                // goods title, with the sale-mode price and message.
                if (shareDlg == null) {

                    String substring = "付製這行話₤" + rsaContent + "₤打開方信 【" + currentInfo.goodTitleItem.title + " 】等妳!";
                    shareDlg = new ShareDialog(this, currentInfo, substring, price, good_type, message, true);
                    LogUtils.dTag("GoodsDetailsActivity", "goodsDetailInfo=====\n" + currentInfo + "\n" + "GoodsTitleItem===\n" + progress.titleItem);
                    shareDlg.setPlatformActionListener(this);
                }

                shareDlg.show();
                break;
            case 7:
                //分销商品分享
                distributionShareDialog = new DistributionShareDialog(this, "https://m.store.example/download/index.html?GoodDetail?goods_id=" + collageGroupPost.goods_id, currentInfo.goodTitleItem.image, currentInfo.goodTitleItem.title, price, goodDetailsPost.goods_id, good_type, message, "推广最高收益" + currentInfo.goodEndormengItem.distri_money + "元", true, null, currentInfo.goodTitleItem.app_distribution_code_file);
                distributionShareDialog.setPlatformActionListener(this);
                distributionShareDialog.show();
                break;
            case 31:
                mNormalGoodDetailContent.setCurrentItem(0);
                break;
        }
    }

    /**
     * A title-item event reloads the details on the posting thread, using the activity context.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(GoodTitleItem item) {
        goodDetailsPost.execute(context, true);
    }

    /**
     * A user-info event reloads the details so that collect state and prices match the current
     * user.
     */
    @Subscribe
    public void onEvent(UserInfo info) {
        goodDetailsPost.execute(true);
    }

    /**
     * Set by the scroll handler; until the first scroll event it stays null, and setTitleAlpha
     * then returns without change.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Drives the header from the list scroll. When the first item is off screen, color is set to
     * max. Otherwise alpha is offset over scaled 360 times 255: 90 over 360 gives 63. At 0 the tab
     * clicks are cleared; between 1 and 254 each tab click jumps to its page. Any exception, such
     * as when no child is laid out, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VirtualLayoutManager manager) {
        try {
            layoutManager = manager;
            if (manager.findFirstVisibleItemPosition() >= 1) {
                color = Integer.MAX_VALUE;
                setTitleNormal();
            } else {
                Float top = new Float(Math.abs(manager.getChildAt(0).getTop()));
                Float heightWidth = new Float(ScaleScreenHelperFactory.getInstance().getWidthHeight(360));
                int colorInt = (int) (top / heightWidth * 255);
                color = colorInt;
                if (colorInt < 255) {
                    setTitleNormal();

                    if (colorInt == 0) {
                        for (int i = 0; i < mDataList.size(); i++) {
                            commonNavigator.getTitleContainer().getChildAt(i).setOnClickListener(null);

                        }

                    } else {
                        for (int i = 0; i < mDataList.size(); i++) {
                            final int finalI = i;
                            commonNavigator.getTitleContainer().getChildAt(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    mNormalGoodDetailContent.setCurrentItem(finalI);
                                }
                            });
                        }
                    }
                } else {
                    setTitleNormal();
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * One handler for every bottom-bar and title button. Most paths are wrapped in
     * Utils.notFastClick so that repeated taps in quick succession are dropped.
     */
    @OnClick({R.id.normal_good_detail_back, R.id.normal_good_detail_collection, R.id.normal_good_detail_shop, R.id.good_new_details_car, R.id.new_gooddetails_buynow, R.id.normal_good_detail_kefu, R.id.new_goodcar_buynow, R.id.new_goodcar_addcar, R.id.good_details_other, R.id.collage_wantp, R.id.collage_singlebuy, R.id.cut_cutnow, R.id.fl_shopping_card})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the recharge screen for this store with source type "supermarket_card".
            case R.id.fl_shopping_card:
                Intent intent = new Intent(this, NewRechargeActivity.class);
                intent.putExtra("sourceType", "supermarket_card");
                intent.putExtra("shop_id", shop_id);
                intent.putExtra("shop_name", shop_title);
                context.startActivity(intent);
                break;
            case R.id.normal_good_detail_back:
                finish();
                break;
            case R.id.normal_good_detail_collection:
                // Requires login. The callback receives the token, refreshes it on the chosen
                // request, then cancels or adds the favourite depending on collect. Nothing
                // happens while currentInfo is null.
                if (Utils.notFastClick())
                    LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            if (currentInfo != null && !TextUtil.isNull(currentInfo.collect)) {
                                //取消收藏
                                cancelCollectGoodPost.refreshToken(token);
                                cancelCollectGoodPost.goods_id = goodDetailsPost.goods_id;
                                cancelCollectGoodPost.execute();
                            } else if (currentInfo != null && TextUtil.isNull(currentInfo.collect)) {
                                //收藏
                                collectGoodPost.refreshToken(token);
                                collectGoodPost.goods_id = goodDetailsPost.goods_id;
                                // The store id for collecting comes from currentInfo itself, not
                                // from the title item.
                                collectGoodPost.store_id = currentInfo.store_id;
                                collectGoodPost.execute();
                            }
                        }
                    }, 200);
                break;
            case R.id.normal_good_detail_shop:
                // Opens the main screen with FLAG_ACTIVITY_NEW_TASK.
                if (Utils.notFastClick())
                    context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                break;
            case R.id.normal_good_detail_kefu:
                if (Utils.notFastClick()) {
                    // Starts a private chat with the store user set by the details callback.
                    IMController.startPrivateChat(context, String.valueOf(member_id), nickName);
                }
                break;
            case R.id.new_gooddetails_buynow:
                if (Utils.notFastClick()) {
                    //立即购买
                    if (canTbuy()) {
                        return;
                    }
                    if (isUpper()) {
                        return;
                    }
                    // The spec dialog is rebuilt with fresh data and the shopping-card flag on
                    // every buy-now tap.
                    goodAttributeDialog = null;
                    if (goodAttributeDialog == null) {
                        goodAttributeDialog = new GoodAttributeDialog(this);
                        goodAttributeDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                        goodAttributeDialog.support_shop_card = currentInfo.support_shop_card;
                    }
                    goodAttributeDialog.show();
                }
                break;
            case R.id.new_goodcar_addcar:
                if (Utils.notFastClick()) {
                    //加入购物车
                    if (canTbuy()) {
                        return;
                    }
                    if (isUpper()) {
                        return;
                    }
                    // Goods without attributes go straight to the cart: an empty stored token
                    // selects the no-login request. Goods with attributes open a new spec dialog
                    // so that the user can choose.
                    if (currentInfo.attrs.size() == 0) {
                        if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                            addCarNoLoginPost.execute();
                        } else {
                            addCarPost.execute();
                        }


                    } else {

                        goodAttributeDialog = null;


                        goodAttributeDialog = new GoodAttributeDialog(this);
                        goodAttributeDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                        goodAttributeDialog.show();
                    }
                }
                break;
            case R.id.new_goodcar_buynow:
                //商品属性
                if (Utils.notFastClick()) {
                    if (isUpper()) {
                        return;
                    }
                    if (canTbuy()) {
                        return;
                    }
                    // Reuses the spec dialog if one exists, so it keeps the data it was first
                    // built with.
                    if (goodAttributeDialog == null) {
                        goodAttributeDialog = new GoodAttributeDialog(this);
                        goodAttributeDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                    }
                    goodAttributeDialog.show();
                }
                break;

            case R.id.good_details_other:
                // The more-menu dialog is built per tap; its actions go home, open messages,
                // search, the help centre or feedback.
                if (Utils.notFastClick()) {
                    new DetailsMoreDialog(context) {

                        public void goHome() {
                            EventBus.getDefault().post(new MainItem(0));
                            // Posting MainItem(0) selects the first main tab, and retainActivity
                            // keeps only MainActivity.
                            BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                        }

                        public void message() {
                            MessageActivity.start(null, "2");
                        }

                        @Override
                        public void search() {
                            GoodDetailsActivity.this.context.startActivity(new Intent(GoodDetailsActivity.this.context, SearchActivity.class));
                        }

                        public void help() {
                            GoodDetailsActivity.this.context.startActivity(new Intent(GoodDetailsActivity.this.context, HelpCenterActivity.class));
                        }

                        @Override
                        public void feedback() {
                            FeedbackSummaryActivity.start(null, null);
                        }
                    }.show();
                }
                break;
            case R.id.good_new_details_car:
                if (Utils.notFastClick())
                    context.startActivity(new Intent(context, CarActivity.class));
                break;
            case R.id.collage_wantp:
                if (Utils.notFastClick()) {
                    if (isUpper()) {
                        return;
                    }
                    if (canTbuy()) {
                        return;
                    }
                    // The group-buy dialog is rebuilt each tap with the current goods data.
                    collageBuyDialog = null;
                    collageBuyDialog = new CollageCollageBuyDialog(this);
                    collageBuyDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                    collageBuyDialog.show();
                }
                break;
            case R.id.collage_singlebuy:
                if (Utils.notFastClick()) {
                    if (isUpper()) {
                        return;
                    }
                    if (canTbuy()) {
                        return;
                    }
                    // Buying alone from a group goods uses its own dialog, also rebuilt each tap.
                    collageSingleBuyDialog = null;
                    collageSingleBuyDialog = new CollageSingleBuyDialog(this);
                    collageSingleBuyDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                    collageSingleBuyDialog.show();
                }

                break;
            case R.id.cut_cutnow:
                if (Utils.notFastClick()) {
                    if (isUpper()) {
                        return;
                    }
                    if (canTbuy()) {
                        return;
                    }
                    // Bargain goods use a freshly built spec dialog.
                    goodAttributeDialog = null;
                    goodAttributeDialog = new GoodAttributeDialog(this);
                    goodAttributeDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                    goodAttributeDialog.show();
                }

                break;

        }
    }

    /**
     * Only a value of 0 counts as off shelf, and that includes the default before any details
     * arrive.
     */
    public boolean isUpper() {
        return is_putaway == 0;
    }

    //判断是否可以购买
    private boolean canTbuy() {
        if (currentInfo.is_own_shop.equals("1")) {
            ToastUtils.showShort(getString(R.string.own_shop_msg));
            return true;
        }
        if (good_type.equals("2")) {

            if (currentInfo.limit_purchase == 0) {
                return false;
            } else {
                if (currentInfo.limit_number == 0) {
                    //这个代表当前限购商品货存
                    if (currentInfo.limit_depository_num > 0)
                        return false;
                    else {
                        ToastUtils.showShort("已达到购买上限");
                        return true;
                    }

                } else {
                    //大于0 代表可以买
                    if (currentInfo.limit_number - currentInfo.limit_purchase_used > 0) {
                        return false;
                    } else {
                        ToastUtils.showShort("已达到购买上限");
                        return true;
                    }

                }
            }

        } else if (good_type.equals("1")) {
            if (currentInfo.limit_number == 0) {
                ToastUtils.showShort("已达到购买上限");
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }


    /**
     * Removes this activity from the helper stack and unregisters from EventBus, which stops the
     * subscribers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.finishActivity(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * After the toast, a successful share is reported to the server.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
        shareNotifyPost.execute(this, false);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
        Log.e("onError: ", throwable.toString());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("分享取消");
    }


    /**
     * Static, so the value from the most recently created instance holds for every instance; both
     * intent paths in onCreate set it from the "receive_noLogin" extra.
     */
    public static boolean receive_noLogin;

    /**
     * Forwarding the result lets PermissionGen call the method annotated for the granted request
     * code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs when permission 103 is granted and opens the dialer with the contact number read from
     * preferences in onCreate; ACTION_DIAL does not place the call itself.
     */
    @PermissionSuccess(requestCode = 103)
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


    public String phone;

    /**
     * Replaces whatever the container holds with the given fragment; commit schedules the change
     * and does not apply it at once.
     */
    protected void addFragment(int contentId, Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        // 开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(contentId, fragment);
        transaction.commit();
    }

    /**
     * The page fragments and tab titles must stay the same length and order, because the navigator
     * counts mDataList while the pager shows fragmentList.
     */
    private List<AppV4Fragment> fragmentList = new ArrayList<>();
    private List<String> mDataList = new ArrayList<>();

    /**
     * Used by the scroll handler to add or clear the click listeners on each tab title.
     */
    private CommonNavigator commonNavigator;

}
