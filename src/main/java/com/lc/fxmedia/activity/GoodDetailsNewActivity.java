/*
 * Shows one product's detail screen: three fragment pages (product, details, reviews) in a pager
 * that cannot be swiped, a tab indicator, a bottom bar of buy buttons, and a title bar styled from
 * scroll events. onCreate takes the goods id from a VIEW intent's query or from an extra, then
 * runs goodDetailsPost. Its success callback stores currentInfo, fills the cart posts, picks
 * buttons plus good_type, price and message, and posts the info on EventBus. Its end callback
 * starts shareChatRsaPost, whose result is needed before sharing. Buy and cart actions read
 * currentInfo through isUpper and canTbuy, so they depend on a finished load.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.lc.fxmedia.eventbus.CarRefresh;
import com.lc.fxmedia.eventbus.FragmentB;
import com.lc.fxmedia.eventbus.MainItem;
import com.lc.fxmedia.eventbus.ScrollProgress;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.fragment.GoodsCommentFragment;
import com.lc.fxmedia.fragment.GoodsDetailFragment;
import com.lc.fxmedia.fragment.GoodsInfoFragment;
import com.lc.fxmedia.fragment.SpellGoodDetFragment;
import com.lc.fxmedia.im.ui.activity.FeedbackSummaryActivity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.GoodDetailInfo;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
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
import com.lc.fxmedia2.enums.EventBusType;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.utils.EventBusMsg;
import com.miretix.utils.HolderUtil;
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
 * Implements PlatformActionListener so the share dialogs created here report completion, error and
 * cancel back to onComplete, onError and onCancel.
 */
public class GoodDetailsNewActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Hidden when the details load fails, or when the product is a merged product handled by
     * SpellGoodDetFragment instead.
     */
    AsyActivityView root;
    /**
     * Created on the first share event and reused afterwards, so its message text and price stay
     * as they were at creation.
     */
    public ShareDialog shareDlg;
    /**
     * 收藏
     */
    public CollectGoodPost collectGoodPost = new CollectGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                ((ImageView) mNormalGoodDetailCollection.getChildAt(0)).setImageResource(R.mipmap.good_details_collect);
                ChangeUtils.setImageColor(((ImageView) mNormalGoodDetailCollection.getChildAt(0)));
                currentInfo.collect = "0";
                setBroad(1);
            }
        }

    });
    /**
     * 取消收藏
     */
    public CancelCollectGoodPost cancelCollectGoodPost = new CancelCollectGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                ((ImageView) mNormalGoodDetailCollection.getChildAt(0)).setImageResource(R.mipmap.good_details_nocollect);
                ChangeUtils.setImageColor(((ImageView) mNormalGoodDetailCollection.getChildAt(0)), getResources().getColor(R.color.s20));
                //缓存一下商品收藏状态在个人中心刷新
                setBroad(1);
                currentInfo.collect = "";
            }
        }
    });
    /**
     * Null until the first successful details load; buy handlers, dialogs and share events all
     * dereference it.
     */
    public GoodDetailInfo currentInfo;
    /**
     * Title-bar alpha in 0..255 from the VirtualLayoutManager event, or Integer.MAX_VALUE once the
     * first list item has scrolled out of view.
     */
    public int color = 0;
    public AppBarLayout ablActionBar;
    RelativeLayout rlBg;
    LinearLayout mNormalGoodDetailBack;
    public RelativeLayout mNormalGoodDetailAnim;
    TextView mTvTitle;
    ImageView mGoodNewDetailsCar;
    ImageView mGoodDetailsOther;
    TextView upper;
    public NoScrollViewPager mNormalGoodDetailContent;
    public MagicIndicator mNormalGoodDetailTabs;
    /**
     * 客服
     */
    LinearLayout mNormalGoodDetailKefu;
    /**
     * 店铺
     */
    LinearLayout mNormalGoodDetailShop;
    /**
     * 收藏box
     */
    LinearLayout mNormalGoodDetailCollection;
    TextView mNewGoodcarAddcar;
    TextView mNewGoodcarBuynow;
    TextView mNewGooddetailsBuynow;
    LinearLayout singlebuy;
    LinearLayout collageBuy;
    LinearLayout cutNow;
    /**
     * 是否下架
     */
    public int is_putaway;
    /**
     * Static, so every instance shares it; each onCreate overwrites it with its own intent's
     * extra, defaulting to false.
     */
    public static boolean receive_noLogin;

    /**
     * The integral_order_id extra is read back in onCreate as the goods id for both detail and
     * group requests.
     */
    public static void StartActivity(Context context, String integral_order_id) {
        context.startActivity(new Intent(context, GoodDetailsNewActivity.class)
                .putExtra("integral_order_id", integral_order_id));
    }


    public static void StartActivity(Context context, String integral_order_id, String tag_id) {
        context.startActivity(new Intent(context, GoodDetailsNewActivity.class)
                .putExtra("integral_order_id", integral_order_id)
                .putExtra("tag_id", tag_id));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back on the details or reviews tab returns to the product tab and consumes the key; only
        // on tab 0 does back reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mNormalGoodDetailContent.getCurrentItem() != 0) {
            mNormalGoodDetailContent.setCurrentItem(0);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_activity_good_deatils);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the @Subscribe methods below only receive
        // events between those calls.
        EventBus.getDefault().register(this);
        phone = BaseApplication.basePreferences.readContact();
        // Order matters: index 0 product, 1 details, 2 reviews must match the titles below,
        // onPageSelected, and the setCurrentItem(2) and setCurrentItem(0) calls from
        // ScrollProgress events.
        fragmentList.add(goodsInfoFragment = new GoodsInfoFragment());
        fragmentList.add(goodsDetailFragment = new GoodsDetailFragment());
        fragmentList.add(goodsCommentFragment = new GoodsCommentFragment());
        mDataList.add("商品");
        mDataList.add("详情");
        mDataList.add("评价");
        mNormalGoodDetailContent.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"商品", "详情", "评价"}));
        // A limit of 3 with three pages keeps every fragment created and retained while switching
        // tabs.
        mNormalGoodDetailContent.setOffscreenPageLimit(3);

        mNormalGoodDetailAnim.setAlpha(1);
        mNormalGoodDetailAnim.getChildAt(0).setVisibility(View.VISIBLE);
        // Besides styling, setTitleNormal defers a lookup of the product fragment's list to attach
        // the app bar scroll listener.
        setTitleNormal();
        ablActionBar.setAppBarType(RouteModule.GOODS_DETAIL);

        mNormalGoodDetailContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 posts FragmentB(true) and page 0 posts FragmentB(false); page 2 posts
                // nothing, so listeners keep the last value.
                if (position > 0) {
                    if (position == 1) {
                        EventBus.getDefault().post(new FragmentB(true));
                    }

                } else if (position == 0) {
                    EventBus.getDefault().post(new FragmentB(false));
                }
            }
        });
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.s21));
                // Uses the stored main text color when present, else R.color.main_color;
                // Color.parseColor throws IllegalArgumentException if the stored string is not a
                // valid color.
                simplePagerTitleView.setSelectedColor(TextUtil.isNull(BaseApplication.basePreferences.getMainTextColorString()) ? getResources().getColor(R.color.main_color) : Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
                simplePagerTitleView.setText(mDataList.get(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(TextUtil.isNull(BaseApplication.basePreferences.getMainTextColorString()) ? getResources().getColor(R.color.main_color) : Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
                // Line height of 4 units, scaled to the screen by the scale helper.
                indicator.setLineHeight(ScaleScreenHelperFactory.getInstance().getWidthHeight(4));
                return indicator;
            }

        });

        mNormalGoodDetailTabs.setNavigator(commonNavigator);
        // Keeps the indicator's highlighted tab in step with the pager's current page.
        ViewPagerHelper.bind(mNormalGoodDetailTabs, mNormalGoodDetailContent);

        // Swiping is disabled, so pages change only through code or the tab click listeners set in
        // the VirtualLayoutManager event.
        mNormalGoodDetailContent.setNoScroll(true);
        //首先判断是由浏览器跳转过来的还是由应用内部跳转过来
        Intent intent = getIntent();
        intent.getStringExtra("path");
        //浏览器跳转过来的
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            String goods_id = data.getQueryParameter("goodsid");
            collageGroupPost.goods_id = goods_id;
            goodDetailsPost.goods_id = goods_id;
            receive_noLogin = getIntent().getBooleanExtra("receive_noLogin", false);
            goodDetailsPost.execute();
        } else {
            // Chained assignment gives both posts the same goods id from the extra.
            collageGroupPost.goods_id = goodDetailsPost.goods_id = getIntent().getStringExtra("integral_order_id");
            Log.e("商品id==", goodDetailsPost.goods_id);
            receive_noLogin = getIntent().getBooleanExtra("receive_noLogin", false);
            goodDetailsPost.execute();
        }
    }


    /**
     * Filled from the loaded product in goodDetailsPost; on code 0 posts CarRefresh(0) so cart
     * listeners can refresh.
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
     * Guest version of the cart post, used by the add-to-cart click when no token is stored;
     * fields mirror addCarPost.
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
     * Empty callback: it only reports a finished share to the server from onComplete.
     */
    public ShareNotifyPost shareNotifyPost = new ShareNotifyPost(new AsyCallBack<Info>() {
    });

    /**
     * Restores the white bar with the first back icon and light cart and more icons, then hooks
     * the app bar to the product list's scrolling.
     */
    public void setTitleNormal() {
        rlBg.setBackgroundColor(getResources().getColor(R.color.white));
        mNormalGoodDetailBack.getChildAt(1).setVisibility(View.GONE);
        mNormalGoodDetailBack.getChildAt(0).setVisibility(View.VISIBLE);
        mGoodNewDetailsCar.setImageResource(R.mipmap.new_good_car);
        mGoodDetailsOther.setImageResource(R.mipmap.new_good_detailmore);
        // post defers the lookup until after layout, so the product fragment's view and list
        // children exist; if the list still has no children, no listener is attached.
        mGoodDetailsOther.post(() -> {
            View localView = goodsInfoFragment.getView();
            if (localView instanceof ViewGroup) {
                ArrayList<View> viewsByTag = HolderUtil.getAllChildView((ViewGroup) localView, new ArrayList<>(), "good_details_rec");
                if (viewsByTag.size() > 0) {
                    MyRecyclerview recyclerview = (MyRecyclerview) viewsByTag.get(0);
                    if (recyclerview.getChildCount() > 0) {
                        View childAt = recyclerview.getChildAt(0);
                        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                // Moves the bar by the first child's top, which goes negative as
                                // content scrolls up; a top of -120 px shifts the bar up 120 px.
                                ablActionBar.setTranslationY(childAt.getTop());

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Price shown in share dialogs; chosen per product kind in goodDetailsPost's success.
     */
    public String price;

    /**
     * Supplied by the VirtualLayoutManager event; null before the first such event.
     */
    private LinearLayoutManager layoutManager;

    public void setTitleAlpha() {
        // Does nothing until a layout manager has been received.
        if (layoutManager == null) {
            return;
        }
        rlBg.setBackgroundColor(Color.argb(color, 255, 255, 255));
        // Alpha is the first child's scroll distance over the scaled 360; with a top of -180 and a
        // scaled 360 of 360 px the title shows at 0.5.
        mNormalGoodDetailAnim.setAlpha(new Float(Math.abs(layoutManager.getChildAt(0).getTop())) / new Float(ScaleScreenHelperFactory.getInstance().getWidthHeight(360)));
        ((ImageView) mNormalGoodDetailBack.getChildAt(0)).setVisibility(View.GONE);
        ((ImageView) mNormalGoodDetailBack.getChildAt(1)).setVisibility(View.VISIBLE);
        mGoodNewDetailsCar.setImageResource(R.mipmap.black_shopcar);
        mGoodDetailsOther.setImageResource(R.mipmap.black_more);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollProgress progress) {
        // Codes: 3 opens reviews, 4 the attribute dialog, 6 the share dialog, 7 the distribution
        // share dialog, 31 the product tab; any other code is ignored.
        switch (progress.progress) {
            case 3:
                mNormalGoodDetailContent.setCurrentItem(2);
                break;
            case 4:
                // Off-shelf and purchase-limit checks run first; each blocks silently or with a
                // toast.
                if (isUpper()) {
                    return;
                }
                if (canTbuy()) {
                    return;
                }
                // Reused across events, so its data is from the first creation unless a click
                // handler rebuilt it.
                if (goodAttributeDialog == null) {
                    goodAttributeDialog = new GoodAttributeDialog(this);
                    goodAttributeDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                }
                goodAttributeDialog.show();
                break;
            case 6:
                // rsaContent is set only when the share token request succeeds; until then sharing
                // shows an error toast.
                if (!TextUtil.isNull(rsaContent)) {
                    if (shareDlg == null) {
                        // The message embeds rsaContent and the product title; the dialog also
                        // gets price, good_type and message.
                        String shareMsg = "\u4ed8\u88fd\u9019\u884c\u8a71\u20a4" + rsaContent + "\u20a4\u6253\u958b\u65b9\u4fe1 \u3010" + currentInfo.goodTitleItem.title + " \u3011\u7b49\u59b3!";
                        shareDlg = new ShareDialog(this, currentInfo, shareMsg, price, good_type, message, true);
                        LogUtils.dTag("GoodsDetailsActivity", "goodsDetailInfo=====\n" + currentInfo + "\nGoodsTitleItem===\n" + progress.titleItem);
                        shareDlg.setPlatformActionListener(this);
                    }

                    shareDlg.show();
                } else {
                    ToastUtils.showShort("分享信息出错啦~ ");
                }


                break;
            case 7:
                // Built anew on every event, with a link keyed by the group post's goods id and
                // text showing the maximum distribution earning.
                distributionShareDialog = new DistributionShareDialog(this, "https://m.mall.example/download/index.html?GoodDetail?goods_id=" + collageGroupPost.goods_id, currentInfo.goodTitleItem.image, currentInfo.goodTitleItem.title, price, goodDetailsPost.goods_id, good_type, message, "推广最高收益" + currentInfo.goodEndormengItem.distri_money + "元", true, null, currentInfo.goodTitleItem.app_distribution_code_file);
                distributionShareDialog.setPlatformActionListener(this);
                distributionShareDialog.show();
                break;
            case 31:
                mNormalGoodDetailContent.setCurrentItem(0);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(GoodTitleItem titleItem) {
        // Reloads details; POSTING runs this on the poster's thread.
        goodDetailsPost.execute(context, true);

    }

    @Subscribe
    public void onEvent(UserInfo userInfo) {
        // Reloads details after user info changes, on the poster's thread by default.
        goodDetailsPost.execute(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VirtualLayoutManager layoutManager) {
        // Stored for setTitleAlpha; every branch below ends with the normal title style.
        this.layoutManager = layoutManager;
        try {
            // Once the first item is scrolled out, color is set to Integer.MAX_VALUE as a fully
            // opaque marker.
            if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                color = Integer.MAX_VALUE;
                setTitleNormal();
            } else {
                //标题栏透明度随首项滚动距离变化
                color = (int) (new Float(Math.abs(layoutManager.getChildAt(0).getTop())) / new Float(ScaleScreenHelperFactory.getInstance().getWidthHeight(360)) * 255.0F);
                if (color < 255) {
                    setTitleNormal();
                    // At the very top (color 0) tab clicks are removed; partly scrolled, each tab
                    // switches the pager; at 255 or more listeners are left as they were.
                    if (color == 0) {
                        for (int i = 0; i < mDataList.size(); i++) {
                            commonNavigator.getTitleContainer().getChildAt(i).setOnClickListener(null);
                        }
                    } else {
                        for (int i = 0; i < mDataList.size(); i++) {
                            final int index = i;
                            commonNavigator.getTitleContainer().getChildAt(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mNormalGoodDetailContent.setCurrentItem(index);
                                }
                            });
                        }
                    }
                } else {
                    setTitleNormal();
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Pager pages and their titles, index for index.
     */
    private List<AppV4Fragment> fragmentList = new ArrayList<>();
    private List<String> mDataList = new ArrayList<>();
    private GoodsInfoFragment goodsInfoFragment;
    private GoodsDetailFragment goodsDetailFragment;
    private GoodsCommentFragment goodsCommentFragment;
    public DistributionShareDialog distributionShareDialog;
    private CommonNavigator commonNavigator;
    /**
     * Central load; success fills shared state for every later action, and it is re-run by the
     * UserInfo, GoodTitleItem and payment events.
     */
    private final GoodDetailsPost goodDetailsPost = new GoodDetailsPost(new AsyCallBack<GoodDetailInfo>() {
        @Override
        public void onSuccess(String toast, int type, final GoodDetailInfo goodDetailInfo) {

            if (goodDetailInfo.code == 0) {
                currentInfo = goodDetailInfo;
                // Merged products skip everything below: the raw json goes to
                // SpellGoodDetFragment, so buttons, cart posts, price and good_type are not
                // updated.
                if (goodDetailInfo.goodTitleItem != null && goodDetailInfo.goodTitleItem.is_merge) {
                    root.setVisibility(View.GONE);
                    SpellGoodDetFragment spe = (SpellGoodDetFragment) getSupportFragmentManager().findFragmentById(R.id.frg_det);
                    spe.setData(goodDetailInfo.json, goodDetailsPost.goods_id);
                    return;
                }

                is_putaway = goodDetailInfo.is_putaway;
                // is_putaway 0 shows the off-shelf label; isUpper then blocks buy actions.
                if (is_putaway == 0) {
                    upper.setVisibility(View.VISIBLE);
                } else {
                    upper.setVisibility(View.GONE);
                }
                GoodTitleItem goodTitleItem = currentInfo.goodTitleItem;
                goodTitleItem.comeType = "0";
                // Builds the introduction page address from the goods id.
                goodDetailInfo.Goods_introduce = "https://m.mall.example/v2.0/html/goods_view?goods_id=" + goodDetailsPost.goods_id;
                //其他数据
                addCarNoLoginPost.goods_name = addCarPost.goods_name = goodTitleItem.title;
                addCarPost.number = addCarNoLoginPost.number = "1";
                addCarNoLoginPost.goods_id = addCarPost.goods_id = goodTitleItem.good_id;
                addCarNoLoginPost.store_id = addCarPost.store_id = goodTitleItem.store_id;
                addCarNoLoginPost.products_id = addCarPost.products_id = goodTitleItem.products_id;
                shop_id = goodTitleItem.store_id;
                shop_title = goodTitleItem.store_name;
                // Only the logged-in post gets is_vip, and only when non-empty; otherwise its
                // earlier value stays.
                if (!TextUtil.isNull(goodTitleItem.is_vip)) {
                    addCarPost.is_vip = goodTitleItem.is_vip;
                }
                addCarPost.file = addCarNoLoginPost.file = goodDetailInfo.carImage;
                addCarPost.goods_attr = addCarNoLoginPost.goods_attr = "";
                ((ImageView) mNormalGoodDetailCollection.getChildAt(0)).setImageResource(TextUtil.isNull(goodDetailInfo.collect) ? R.mipmap.good_details_nocollect : R.mipmap.good_details_collect);
                if (!TextUtil.isNull(goodDetailInfo.collect)) {
                    ChangeUtils.setImageColor(((ImageView) mNormalGoodDetailCollection.getChildAt(0)));
                }
                //四种按钮预先处理
                mNewGoodcarBuynow.setVisibility(View.GONE);
                mNewGoodcarAddcar.setVisibility(View.GONE);
                mNewGooddetailsBuynow.setVisibility(View.GONE);
                singlebuy.setVisibility(View.GONE);
                collageBuy.setVisibility(View.GONE);
                cutNow.setVisibility(View.GONE);
                //客服
                if (goodDetailInfo.customer_service_status == 1 && !TextUtils.isEmpty(goodDetailInfo.customer_service_url)) {
                    mNormalGoodDetailKefu.setVisibility(View.VISIBLE);
                    mNormalGoodDetailKefu.setTag(goodDetailInfo.customer_service_url);
                } else {
                    mNormalGoodDetailKefu.setVisibility(View.GONE);
                }
                //开始判断种类要哪个按钮
                if (goodTitleItem.is_group) {
                    //拼团
                    singlebuy.setVisibility(View.VISIBLE);
                    ((TextView) singlebuy.getChildAt(0)).setText("¥" + goodTitleItem.shop_price);
                    collageBuy.setVisibility(View.VISIBLE);
                    ((TextView) collageBuy.getChildAt(0)).setText("¥" + goodTitleItem.group_price);
                    good_type = goodTitleItem.group_num;
                    price = goodTitleItem.group_price;
                    // For example 5 successful groups of 3 give "5-3".
                    message = goodTitleItem.group_success_num + "-" + goodTitleItem.group_num;
                    // parseInt throws NumberFormatException on non-numeric text. With existing
                    // groups the info is posted after the group list loads (or fails); otherwise
                    // it is posted now.
                    if (Integer.parseInt(goodDetailInfo.group_success_num) > 0) {
                        Http.getInstance().show();
                        collageGroupPost.execute();
                    } else {
                        EventBus.getDefault().post(currentInfo);
                    }
                } else if (goodTitleItem.is_bargain) {
                    cutNow.setVisibility(View.VISIBLE);
                    good_type = "3";
                    price = goodTitleItem.cut_price;
                    message = goodTitleItem.cut_success_num;
                    EventBus.getDefault().post(goodDetailInfo);

                } else if (goodTitleItem.is_limit) {
                    mNewGoodcarBuynow.setVisibility(View.VISIBLE);
                    good_type = "1";
                    price = goodTitleItem.time_limit_price;
                    message = goodTitleItem.limit_sales_volume;
                    EventBus.getDefault().post(goodDetailInfo);

                } else {
                    good_type = "0";
                    price = goodTitleItem.shop_price;
                    message = goodTitleItem.sale;
                    mNewGoodcarAddcar.setVisibility(View.VISIBLE);
                    mNewGooddetailsBuynow.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(goodDetailInfo);

                }

            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Requests the share token for this goods id with type goods; its success sets
            // rsaContent.
            shareChatRsaPost.content = goodDetailsPost.goods_id;
            shareChatRsaPost.type = "goods";
            shareChatRsaPost.execute(false);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // Hides the whole content and toasts the server message.
            root.setVisibility(View.GONE);
            ToastUtils.showShort(toast);
        }


    });
    private CollageCollageBuyDialog collageBuyDialog;
    private CollageSingleBuyDialog collageSingleBuyDialog;
    /**
     * Product kind code read by canTbuy and the share dialogs; "0" until a load sets it.
     */
    public String good_type = "0";
    public String message;
    /**
     * 拼团详情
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
            // Closes the progress shown before this request.
            Http.getInstance().dismiss();
        }
    });

    /**
     * Shared by several actions: event code 4 and new_goodcar_buynow reuse it, the other buttons
     * rebuild it with current data.
     */
    private GoodAttributeDialog goodAttributeDialog;
    /**
     * Store id and name copied from the loaded title item.
     */
    public String shop_id;
    public String shop_title;


    /**
     * Replaces whatever fragment is in container frId and commits at once; name is not used.
     */
    protected void addFragment(int frId, Fragment fragment, String name) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(frId, fragment);
        fragmentTransaction.commit();

    }

    /**
     * is_putaway defaults to 0, so buy actions stay blocked until a load sets a non-zero value.
     */
    public boolean isUpper() {
        return is_putaway == 0;
    }

    /**
     * Returns true to block a purchase, usually with a toast. Own shop always blocks. For
     * good_type "2": limit_purchase 0 allows; limit_number 0 allows only with limit_depository_num
     * above 0; else remaining is limit_number minus used, so 5 and 3 allow, 5 and 5 block.
     * good_type "1" blocks when limit_number is 0; other kinds are allowed.
     */
    private boolean canTbuy() {
        if (currentInfo.is_own_shop.equals("1")) {
            ToastUtils.showShort(getString(R.string.own_shop_msg));
            return true;
        }

        if (good_type.equals("2")) {
            if (currentInfo.limit_purchase == 0) {
                return false;
            }
            if (currentInfo.limit_number == 0) {
                if (currentInfo.limit_depository_num > 0) {
                    return false;
                }
                ToastUtils.showShort("已达到购买上限");
                return true;
            }
            if (currentInfo.limit_number - currentInfo.limit_purchase_used > 0) {
                return false;
            }
            ToastUtils.showShort("已达到购买上限");
            return true;
        }

        if (good_type.equals("1")) {
            if (currentInfo.limit_number == 0) {
                ToastUtils.showShort("已达到购买上限");
                return true;
            }
        }


        return false;
    }

    /**
     * Dispatches on view id; each action is guarded by Utils.notFastClick against repeated taps.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collage_singlebuy:
                if (Utils.notFastClick()) {
                    if (isUpper()) {
                        return;
                    }
                    if (canTbuy()) {
                        return;
                    }
                    // Rebuilt on each tap so the dialog reflects the latest currentInfo.
                    collageSingleBuyDialog = null;
                    collageSingleBuyDialog = new CollageSingleBuyDialog(this);
                    collageSingleBuyDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                    collageSingleBuyDialog.show();
                }
                break;
            case R.id.collage_wantp:
                if (Utils.notFastClick()) {
                    if (isUpper()) {
                        return;
                    }

                    if (canTbuy()) {
                        return;
                    }
                    collageBuyDialog = null;
                    collageBuyDialog = new CollageCollageBuyDialog(this);
                    collageBuyDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                    collageBuyDialog.show();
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

                    goodAttributeDialog = null;
                    goodAttributeDialog = new GoodAttributeDialog(this);
                    goodAttributeDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                    goodAttributeDialog.show();
                }
                break;
            case R.id.normal_good_detail_back:
                finish();
                break;
            case R.id.normal_good_detail_collection:
                if (Utils.notFastClick()) {
                    // Runs the callback with a token once logged in; the token is set on the
                    // chosen post before it runs, and nothing happens while currentInfo is null.
                    LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            //已经收藏
                            if (currentInfo != null && !TextUtil.isNull(currentInfo.collect)) {
                                cancelCollectGoodPost.refreshToken(token);
                                cancelCollectGoodPost.goods_id = goodDetailsPost.goods_id;
                                cancelCollectGoodPost.execute();
                            } else if (currentInfo != null && TextUtil.isNull(currentInfo.collect)) {
                                collectGoodPost.refreshToken(token);
                                collectGoodPost.goods_id = goodDetailsPost.goods_id;
                                collectGoodPost.store_id = currentInfo.store_id;
                                collectGoodPost.execute();
                            }
                        }
                    }, 200);

                }
                break;
            case R.id.normal_good_detail_kefu:
                if (Utils.notFastClick()) {
                    // Opens the support page with the url stored as the tag during loading.
                    WebActivity.startActivitys(context, "客服", (String) v.getTag());
                }
                break;
            case R.id.normal_good_detail_shop:
                if (Utils.notFastClick()) {
                    context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            case R.id.new_gooddetails_buynow:
                if (Utils.notFastClick()) {
                    // Here canTbuy runs before isUpper, so a limit or own-shop toast can show for
                    // an off-shelf product.
                    if (canTbuy()) {
                        return;
                    }
                    if (isUpper()) {
                        return;
                    }
                    goodAttributeDialog = null;
                    goodAttributeDialog = new GoodAttributeDialog(this);
                    goodAttributeDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                    goodAttributeDialog.show();
                }
                break;
            case R.id.iv_shopping_cart_list:
            case R.id.good_new_details_car:
                if (Utils.notFastClick()) {
                    context.startActivity(new Intent(context, CarActivity.class));

                }
                break;
            case R.id.good_details_other:
            case R.id.tv_right:
                if (Utils.notFastClick()) {
                    new DetailsMoreDialog(context) {

                        @Override
                        public void message() {
                            MessageActivity.start(null, "2");
                        }

                        @Override
                        public void goHome() {
                            // Switches the main screen to its first item, then keeps only
                            // MainActivity in the application's activity list.
                            EventBus.getDefault().post(new MainItem(0));
                            BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                        }

                        @Override
                        public void search() {
                            GoodDetailsNewActivity.this.context.startActivity(new Intent(GoodDetailsNewActivity.this.context, SearchActivity.class));
                        }

                        @Override
                        public void help() {
                            GoodDetailsNewActivity.this.context.startActivity(new Intent(GoodDetailsNewActivity.this.context, HelpCenterActivity.class));

                        }

                        @Override
                        public void feedback() {
                            FeedbackSummaryActivity.start(null, null);
                        }
                    }.show(v);
                }
                break;
            case R.id.new_goodcar_addcar:
                if (Utils.notFastClick()) {
                    if (canTbuy()) {
                        return;
                    }
                    if (isUpper()) {
                        return;
                    }
                    // Without attributes the item is added directly, by the guest post when no
                    // token is stored; with attributes the user picks them in the dialog first.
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
                if (Utils.notFastClick()) {
                    if (isUpper()) {
                        return;
                    }
                    if (canTbuy()) {
                        return;
                    }
                    // Reused if already built, so it may hold data from an earlier load.
                    if (goodAttributeDialog == null) {
                        goodAttributeDialog = new GoodAttributeDialog(this);
                        goodAttributeDialog.addData(currentInfo.goodTitleItem, currentInfo.attrs, currentInfo.carImage);
                    }
                    goodAttributeDialog.show();

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the helper's activity stack and stops event delivery.
        ActivityStack.finishActivity(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
        // Toasts success and tells the server about the share.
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
     * Contact number read from preferences in onCreate; dialed by callPhone.
     */
    public String phone;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to PermissionGen, which calls the matching @PermissionSuccess method,
        // such as callPhone for request 103.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Share token from shareChatRsaPost; embedded in the share message by event code 6.
     */
    private String rsaContent;
    private final ShareChatRsaPost shareChatRsaPost = new ShareChatRsaPost(new AsyCallBack<ShareChatResult>() {
        @Override
        public void onSuccess(String toast, int type, ShareChatResult result) throws Exception {
            if (result.code == 0) {
                rsaContent = result.result;
                SecretRSA secretRSA = new SecretRSA("rsa_public_key.pem", "pkcs8_rsa_private_key.pem");
                Log.e("我要的json==", secretRSA.decrypt(result.result));
            }
        }

    });

    @PermissionSuccess(requestCode = 103)
    public void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvenBusMsg(EventBusMsg<EventBusType> eventBusMsg){
        // After a payment-view-phone event with state 0 the details are reloaded so the screen
        // shows fresh data.
        if(eventBusMsg.type == EventBusType.PAYMENT_VIEW_PHONE){
            if(eventBusMsg.state == 0){
                goodDetailsPost.execute();
            }
        }
    }

}
