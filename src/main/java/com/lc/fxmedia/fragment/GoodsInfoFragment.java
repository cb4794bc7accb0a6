/*
 * Builds a product detail screen from GoodDetailInfo events. onData turns the received item into
 * an ordered list of vlayout section adapters shown in one RecyclerView, and a SlideDetailsLayout
 * below the list reveals a child fragment in fl_content that holds the product introduction.
 * Lifecycle order matters: onAttach stores the host GoodDetailsActivity, onCreateView registers on
 * the EventBus, onActivityCreated builds the list, refresh listener and child fragment that onData
 * later relies on, and onDestroy unregisters. Pull-to-refresh posts a new GoodTitleItem and is
 * finished by onData, while every scroll posts the layout manager itself. A ScrollProgress event
 * either opens the detail pane or requests delivery instructions and shows them in a
 * DistributionDialog, first getting a location through a one-shot callback when none is stored.
 */
package com.lc.fxmedia.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.amap.api.location.AMapLocation;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.SelfLiftingActivity;
import com.lc.fxmedia.conn.DistributionInstructionsPost;
import com.lc.fxmedia.deleadapter.CollageBroView;
import com.lc.fxmedia.deleadapter.CollageRuleView;
import com.lc.fxmedia.deleadapter.CutRuleView;
import com.lc.fxmedia.deleadapter.GoodBannerView;
import com.lc.fxmedia.deleadapter.GoodCouponView;
import com.lc.fxmedia.deleadapter.GoodDistributionView;
import com.lc.fxmedia.deleadapter.GoodEndorsementView;
import com.lc.fxmedia.deleadapter.GoodEvaluateView;
import com.lc.fxmedia.deleadapter.GoodParameterView;
import com.lc.fxmedia.deleadapter.GoodPromotionView;
import com.lc.fxmedia.deleadapter.GoodRecommendView;
import com.lc.fxmedia.deleadapter.GoodShopView;
import com.lc.fxmedia.deleadapter.GoodTabView;
import com.lc.fxmedia.deleadapter.GoodTitleView;
import com.lc.fxmedia.deleadapter.PullDetailView;
import com.lc.fxmedia.dialog.DistributionDialog;
import com.lc.fxmedia.dialog.ServiceTagDialog;
import com.lc.fxmedia.entity.GoodDistributiorInfo;
import com.lc.fxmedia.eventbus.ScrollProgress;
import com.lc.fxmedia.eventbus.TagClickEvent;
import com.lc.fxmedia.location.LocationModular;
import com.lc.fxmedia.recycler.item.DistributionInsInfo;
import com.lc.fxmedia.recycler.item.GoodDetailInfo;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.SlideDetailsLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.miretix.adapters.LinearSpaceItemDecoration;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also listens to its own SlideDetailsLayout, so that opening or closing the lower pane toggles
 * the go-top button and animates the host activity's header.
 */
public class GoodsInfoFragment extends AppV4Fragment implements SlideDetailsLayout.OnSlideDetailsListener {


    /**
     * Created in onActivityCreated and used as the first and initial child fragment; onData gives
     * it the "str" argument holding Goods_introduce.
     */
    public GoodsInfoWebFragment goodsInfoWebFragment;


    @BoundView(R.id.recyclerview)
    MyRecyclerview mRecyclerview;

    /**
     * The last GoodDetailInfo that onData accepted; null until the first one arrives, and after
     * that only events with the same goods_id replace it.
     */
    public GoodDetailInfo info;

    @BoundView(R.id.slide_scrollview)
    SlideDetailsLayout mSlideScrollView;

    @BoundView(R.id.bg)
    RelativeLayout bg;

    @BoundView(R.id.swipe_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BoundView(R.id.ll_goods_detail)
    LinearLayout mLlGoodsDetail;
    @BoundView(R.id.ll_goods_config)
    LinearLayout mLlGoodsConfig;
    @BoundView(R.id.fl_content)
    FrameLayout mFlContent;
    @BoundView(R.id.wv_detail_go_top)
    ImageView goTop;
    /**
     * Set in onAttach by casting the host context, so this fragment can only be attached to a
     * GoodDetailsActivity; any other host throws ClassCastException.
     */
    public GoodDetailsActivity activity;

    private FragmentTransaction fragmentTransaction;
    /**
     * The child fragment currently shown in fl_content. switchFragment compares against it, so
     * callers must update it after switching.
     */
    private AppV4Fragment nowFragment;
    private List<AppV4Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the selected bottom tab; 0 is the goods-detail tab, which is the only index this
     * code ever assigns.
     */
    private int nowIndex = 0;

    private FragmentManager fragmentManager;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Section adapters in display order, rebuilt from scratch on each accepted onData call;
     * onGoodDistribute also checks it to see whether the recommend section is currently on screen.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private RecyclerView.RecycledViewPool viewPool;
    private GoodBannerView bannerView;

    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        virtualLayoutManager = new VirtualLayoutManager(getActivity());

        mRecyclerview.setLayoutManager(virtualLayoutManager);

        int space = 10;
        mRecyclerview.addItemDecoration(new LinearSpaceItemDecoration(space));

        viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerview.setRecycledViewPool(viewPool);
        // View type 0 may keep up to 10 recycled views in the pool the RecyclerView uses.
        viewPool.setMaxRecycledViews(0, 10);

        delegateAdapter = new DelegateAdapter(virtualLayoutManager);

        mRecyclerview.setAdapter(delegateAdapter);
        adapters.clear();
        // Only pull-to-refresh is used; the refresh is ended by finishRefresh in onData, after the
        // fresh data arrives.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Playing videos are released before the reload, and the empty GoodTitleItem
                // posted on the bus is the refresh signal for other subscribers.
                JzvdStd.releaseAllVideos();
                EventBus.getDefault().post(new GoodTitleItem());
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                JzvdStd.releaseAllVideos();
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();

            }
        });
        // View.setOnScrollChangeListener exists only from API 23; older devices use the
        // RecyclerView scroll listener. Both branches post the VirtualLayoutManager instance on
        // every scroll step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRecyclerview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    EventBus.getDefault().post(virtualLayoutManager);
                }
            });
        } else {
            mRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    EventBus.getDefault().post(virtualLayoutManager);
                }
            });
        }

        // Makes onStatucChanged run whenever the lower detail pane opens or closes.
        mSlideScrollView.setOnSlideDetailsListener(this);
        goodsInfoWebFragment = new GoodsInfoWebFragment();
        fragmentList.add(goodsInfoWebFragment);
        nowFragment = goodsInfoWebFragment;
        fragmentManager = getChildFragmentManager();
        // Built once and reused by every onData call, so onGoodDistribute can find this same
        // instance with contains on the adapters list.
        goodRecommendView = new GoodRecommendView(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses Jzvd video playback while the fragment is paused.
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Does nothing when to is already nowFragment, and that check uses nowFragment rather than
     * from. The first time a fragment is shown it is added to fl_content; fragments other than
     * goodsInfoWebFragment then get info.attr as "str", so info must already be set. Later
     * switches only hide and show. commitAllowingStateLoss avoids the exception a normal commit
     * throws after state has been saved.
     */
    private void switchFragment(AppV4Fragment from, AppV4Fragment to) {
        if (nowFragment != to) {
            fragmentTransaction = fragmentManager.beginTransaction();

            if (!to.isAdded()) { // 先判断是否被add过
                // 隐藏当前的fragment，add下一个到fl_content中
                if (to.equals(goodsInfoWebFragment)) {

                    fragmentTransaction.hide(from).add(R.id.fl_content, to).commitAllowingStateLoss();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("str",info.attr);
                    to.setArguments(bundle);

                    fragmentTransaction.hide(from).add(R.id.fl_content, to).commitAllowingStateLoss();
                }
            } else {
                // 隐藏当前的fragment，显示下一个
                fragmentTransaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    //5：展开详情；2：显示配送说明弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollProgress progress) {
        // Progress values other than 5 and 2 are ignored.
        switch (progress.progress) {
            case 5://立刻打开
                mSlideScrollView.smoothOpen(true);
                break;
            case 2:
                // Kept so the success callback can pass it to the DistributionDialog it builds.
                titleItem = progress.titleItem;
                // The dialog is built only on the first successful request; after that the same
                // dialog is shown again and no new request is sent.
                if (distributionDialog == null) {

                    distributionInstructionsPost.store_id = progress.titleItem.store_id;
                    distributionInstructionsPost.goods_id = progress.titleItem.good_id;
                    distributionInstructionsPost.goods_price = progress.titleItem.shop_price;
                    // If any of the five stored location values is empty, the request waits for
                    // onLocateionChangeCallBack to fill them; otherwise the stored values are used
                    // at once.
                    if (TextUtils.isEmpty(BaseApplication.basePreferences.readLat())
                            || TextUtils.isEmpty(BaseApplication.basePreferences.readLng())
                            || TextUtils.isEmpty(BaseApplication.basePreferences.readProvince())
                            || TextUtils.isEmpty(BaseApplication.basePreferences.readCity())
                            || TextUtils.isEmpty(BaseApplication.basePreferences.readDistrict())
                    ) {
                        // When locationModular is null, no request is sent and no dialog appears
                        // for this event.
                        if (BaseApplication.locationModular != null) {
                            BaseApplication.locationModular.addOnLocateionChangeCallBack(onLocateionChangeCallBack);
                        }
                    } else {
                        distributionInstructionsPost.lat = BaseApplication.basePreferences.readLat();
                        distributionInstructionsPost.lng = BaseApplication.basePreferences.readLng();
                        distributionInstructionsPost.city = BaseApplication.basePreferences.readCity();
                        distributionInstructionsPost.province = BaseApplication.basePreferences.readProvince();
                        distributionInstructionsPost.area = BaseApplication.basePreferences.readDistrict();

                        // This branch calls execute(true), while the location callback calls
                        // execute() with no argument.
                        distributionInstructionsPost.execute(true);

                    }

                } else {
                    distributionDialog.show();
                }

                break;
        }
    }

    @Subscribe
    public void onTagClick(TagClickEvent event) {

        // Registered without a threadMode, so EventBus's default POSTING mode runs this on the
        // thread that posted the event; it reads info.tagEntityList from the last accepted data.
        new ServiceTagDialog(getActivity(), info.tagEntityList).show();
    }

    @Subscribe
    public void onGoodDistribute(GoodDistributiorInfo info) {
        // Data is passed on only while the recommend section is part of the current list.
        if (adapters.contains(goodRecommendView)) {
            goodRecommendView.setInfo(info);
        }

    }

    private GoodRecommendView goodRecommendView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(GoodDetailInfo list) {
        // Accepts the first item, or a reload of the same goods; for example, with info.goods_id
        // "12" an event carrying "15" is ignored entirely.
        if (info == null || info.goods_id.equals(list.goods_id)) {
            info = list;
            // Both lists are cleared so a reload of the same goods does not add its sections
            // twice.
            adapters.clear();
            delegateAdapter.clear();
            // Without a token the recommend section depends only on is_distribution being "1";
            // with a token the stored distribution id must also be "0".
            if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                if (info.distributionItem.goodTitleItem.is_distribution.equals("1")) {
                    adapters.add(goodRecommendView);
                }

            } else {
                if (BaseApplication.basePreferences.getDistributionId().equals("0")) {
                    if (info.distributionItem.goodTitleItem.is_distribution.equals("1")) {
                        adapters.add(goodRecommendView);
                    }

                }
            }


            // From here each optional part adds its section only when present, and the order of
            // these blocks is the order on screen.
            if (info.advertItem != null) {
                bannerView = new GoodBannerView(getActivity(), list.advertItem);
                adapters.add(bannerView);
            }

            if (info.goodTitleItem != null) {
                adapters.add(new GoodTitleView(getActivity(), list.goodTitleItem));

            }

            if (info.goodEndormengItem != null) {
                // The endorsement section needs both is_distribution and distribution_is_open to
                // be "1".
                if(info.goodEndormengItem.is_distribution.equals("1") && info.goodEndormengItem.distribution_is_open.equals("1")) {
                    adapters.add(new GoodEndorsementView(getActivity(), list.goodEndormengItem));
                }
            }

            Log.e("", "");

            if (info.goodCouponItem != null) {
                //判断是否开启卡券
                if(BaseApplication.swichInfo.is_coupon.equals("1") ){
                    adapters.add(new GoodCouponView(getActivity(), list.goodCouponItem,info.back_price));
                }

            }

            if (info.goodPromotionItem != null) {
                adapters.add(new GoodPromotionView(getActivity(), list.goodPromotionItem));

            }

            if (info.distributionItem != null) {
                adapters.add(new GoodDistributionView(getActivity(), list.distributionItem, info));

            }

            if (info.goodParameterItem != null) {
                adapters.add(new GoodParameterView(getActivity(), list.goodParameterItem));

            }

            // Group-buy data adds two sections: the item itself and a rule section with no data.
            if (info.collageBroItem != null) {
                adapters.add(new CollageBroView(getActivity(), list.collageBroItem));
                adapters.add(new CollageRuleView(getActivity()));
            }

            // Bargain goods get a rule section; this reads goodTitleItem without the null check
            // used for the title section above.
            if (info.goodTitleItem.is_bargain) {
                adapters.add(new CutRuleView(getActivity()));
            }
            if (info.goodEvaluateItem != null) {
                adapters.add(new GoodEvaluateView(getActivity(), list.goodEvaluateItem));
            }
            if (info.shopItem != null) {
                adapters.add(new GoodShopView(getActivity(), list.shopItem));
            }

            if (info.goodTabItem != null) {
                adapters.add(new GoodTabView(getActivity(), list.goodTabItem));
            }

            // The pull-to-detail footer is added on every accepted event and is always the last
            // section.
            adapters.add(new PullDetailView(getActivity()));

            delegateAdapter.addAdapters(adapters);

            delegateAdapter.notifyDataSetChanged();

            // Re-highlights the goods-detail tab label after each load.
            ChangeUtils.setTextColor((TextView) mLlGoodsDetail.getChildAt(0));


            // The introduction fragment is put into fl_content, given Goods_introduce as "str",
            // and replaced again after that. Any exception here is printed and skipped, so the
            // refresh below still finishes.
            try {
                fragmentManager.beginTransaction().replace(R.id.fl_content, nowFragment).commitAllowingStateLoss();
                Bundle bundle = new Bundle();
                bundle.putString("str",list.Goods_introduce);
                goodsInfoWebFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.fl_content, nowFragment).commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();

            }


            smartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.finishRefresh();
        }

    }


    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            goTop.setVisibility(View.VISIBLE);
            bg.setVisibility(View.VISIBLE);
            activity.mNormalGoodDetailContent.setNoScroll(true);


            setAni(activity.mNormalGoodDetailAnim, 0);
        } else {
            bg.setVisibility(View.GONE);
            goTop.setVisibility(View.GONE);
            activity.mNormalGoodDetailContent.setNoScroll(true);
            setAni(activity.mNormalGoodDetailAnim, 1);
        }
    }


    /**
     * Slides two children of v by a scaled distance of 83 over 300 ms. Type 0 moves child 1 from
     * 83 to 0 and child 0 from 0 to -83, then at the end hides child 0 and shows child 1; any
     * other type does the reverse. The end listener changes activity.mNormalGoodDetailAnim
     * directly, and onStatucChanged passes that same view as v.
     */
    public void setAni(final ViewGroup v, final int type) {
        if (type == 0) {
            ObjectAnimator oaFlyInText = ObjectAnimator.ofFloat(v.getChildAt(1), "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(83), ScaleScreenHelperFactory.getInstance().getWidthHeight(0));
            ObjectAnimator oaFlyOutText = ObjectAnimator.ofFloat(v.getChildAt(0), "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(0), ScaleScreenHelperFactory.getInstance().getWidthHeight(-83));

            AnimatorSet animatorSetText = new AnimatorSet();
            animatorSetText.playTogether(oaFlyInText, oaFlyOutText);
            animatorSetText.setDuration(300);
            animatorSetText.start();
            animatorSetText.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    activity.mNormalGoodDetailAnim.getChildAt(0).setVisibility(View.GONE);
                    activity.mNormalGoodDetailAnim.getChildAt(1).setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // Reverse of type 0: child 1 moves back down from 0 to 83 while child 0 returns from
            // -83 to 0.
            ObjectAnimator oaFlyInText = ObjectAnimator.ofFloat(v.getChildAt(1), "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(0), ScaleScreenHelperFactory.getInstance().getWidthHeight(83));
            ObjectAnimator oaFlyOutText = ObjectAnimator.ofFloat(v.getChildAt(0), "translationY", -ScaleScreenHelperFactory.getInstance().getWidthHeight(83), ScaleScreenHelperFactory.getInstance().getWidthHeight(0));

            AnimatorSet animatorSetText = new AnimatorSet();
            animatorSetText.playTogether(oaFlyInText, oaFlyOutText);
            animatorSetText.setDuration(300);
            animatorSetText.start();
            animatorSetText.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    activity.mNormalGoodDetailAnim.getChildAt(1).setVisibility(View.GONE);
                    activity.mNormalGoodDetailAnim.getChildAt(0).setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @OnClick({R.id.ll_goods_detail, R.id.ll_goods_config, R.id.wv_detail_go_top})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_goods_detail:

                // A tap on the tab that is already selected is ignored.
                if (nowIndex == 0) {
                    return;
                }
                nowIndex = 0;

                ChangeUtils.setTextColor((TextView) mLlGoodsDetail.getChildAt(0));
                ((TextView) mLlGoodsConfig.getChildAt(0)).setTextColor(getResources().getColor(R.color.s66));

                // nowFragment is updated only after the call, because switchFragment compares
                // against its old value.
                switchFragment(nowFragment, goodsInfoWebFragment);
                nowFragment = goodsInfoWebFragment;
                break;
            case R.id.ll_goods_config:
                // This tab has no action.
                break;
            case R.id.wv_detail_go_top:
                // Closes the lower pane and scrolls the list back to its first section.
                mSlideScrollView.smoothClose(true);
                mRecyclerview.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Null until the first successful delivery request; onEvent shows it again instead of sending
     * another request.
     */
    public DistributionDialog distributionDialog;
    /**
     * Shared request object: onEvent or the location callback set its fields before executing. On
     * success it builds the dialog from the response and the saved titleItem; on failure it shows
     * the returned toast text.
     */
    public DistributionInstructionsPost distributionInstructionsPost = new DistributionInstructionsPost(new AsyCallBack<DistributionInsInfo>() {
        @Override
        public void onSuccess(String toast, int type, final DistributionInsInfo info) throws Exception {
            distributionDialog = new DistributionDialog(getContext(), info,titleItem) {
                @Override
                public void onSelfLifting() {
                    // Self pickup opens SelfLiftingActivity with the response passed as the "info"
                    // extra.
                    getContext().startActivity(new Intent(getContext(), SelfLiftingActivity.class).putExtra("info", info));
                }


                @Override
                public void onAllMail() {

                }

                @Override
                public void onComplete() {

                }
            };
            distributionDialog.show();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });
    /**
     * Product title data from the last ScrollProgress event with value 2.
     */
    private GoodTitleItem titleItem;
    /**
     * Registered only by onEvent when location data is missing. On a fix it stores the position in
     * preferences, removes itself so it fires once per registration, then fills the request from
     * the fix and sends it. The district is saved with saveCountry, while onEvent checks
     * readDistrict.
     */
    private LocationModular.OnLocateionChangeCallBack onLocateionChangeCallBack = new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocationChange(AMapLocation aMapLocation) {
            BaseApplication.basePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
            BaseApplication.basePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
            BaseApplication.basePreferences.saveProvince(aMapLocation.getProvince());
            BaseApplication.basePreferences.saveCity(aMapLocation.getCity());
            BaseApplication.basePreferences.saveCountry(aMapLocation.getDistrict());
            BaseApplication.locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
            distributionInstructionsPost.lat = String.valueOf(aMapLocation.getLatitude());
            distributionInstructionsPost.lng = String.valueOf(aMapLocation.getLongitude());
            distributionInstructionsPost.city = aMapLocation.getCity();
            distributionInstructionsPost.province = aMapLocation.getProvince();
            distributionInstructionsPost.area = aMapLocation.getDistrict();
            distributionInstructionsPost.execute();
        }

        @Override
        public void onLocationError(AMapLocation aMapLocation) {
            // The callback stays registered after an error, so a later fix still sends the
            // request.
            ToastUtils.showShort("定位失败");
        }
    };

    @Override
    public void onDestroy() {
        // Removes the location callback in case no fix arrived before the fragment ends.
        if (BaseApplication.locationModular != null) {
            BaseApplication.locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
        }
        super.onDestroy();
        // Stops event delivery to this fragment after its destruction; it was registered in
        // onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GoodDetailsActivity) context;
    }

}
