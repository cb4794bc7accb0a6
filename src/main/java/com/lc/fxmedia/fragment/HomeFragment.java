/*
 * Builds the home screen as a pull-to-refresh list whose sections are assembled at run time from
 * home-page data. Alongside the list it manages a city picker, search and cart entries, a
 * cart-count badge, a new-person popup and a back-to-top button. onActivityCreated wires a
 * VirtualLayoutManager and DelegateAdapter into the RecyclerView, then fires the home and
 * recommendation requests. Each successful home response clears the DelegateAdapter and re-adds
 * one sub-adapter per non-empty section. The chosen city, the login token and EventBus events
 * (timer, user info, cart refresh) all feed the same long-lived request objects, whose
 * open_city_id and city_name fields persist between calls.
 */
package com.lc.fxmedia.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.BarUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CarActivity;
import com.lc.fxmedia.activity.NewBagActivity;
import com.lc.fxmedia.activity.OpenCityListActivity;
import com.lc.fxmedia.activity.SearchActivity;
import com.lc.fxmedia.conn.GoodNewSearchListPost;
import com.lc.fxmedia.conn.HomeConnPost;
import com.lc.fxmedia.conn.LoginCarNumberPost;
import com.lc.fxmedia.conn.NoLoginCarNumberPost;
import com.lc.fxmedia.deleadapter.home_multiple_new.HomeAdvImageAdapter;
import com.lc.fxmedia.deleadapter.home_multiple_new.HomeBusinessItemAdapter;
import com.lc.fxmedia.deleadapter.home_multiple_new.HomeFragmentBannerAdapter;
import com.lc.fxmedia.deleadapter.home_multiple_new.HomeFragmentTabAdapter;
import com.lc.fxmedia.deleadapter.home_multiple_new.HomeHotgoodsAdapter;
import com.lc.fxmedia.deleadapter.home_multiple_new.HomeLimitBuyAdapter;
import com.lc.fxmedia.deleadapter.home_multiple_new.HomeStoreItemAdapter;
import com.lc.fxmedia.deleadapter.home_multiple_new.HomeStoreTitleAdapter;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.dialog.NewPersonDialog;
import com.lc.fxmedia.entity.GoodsSearchResult;
import com.lc.fxmedia.entity.HomeDataBean;
import com.lc.fxmedia.entity.OpenCityItem;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.eventbus.CarRefresh;
import com.lc.fxmedia.eventbus.TimerRefreshEvent;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.view.RootRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class HomeFragment extends AppV4Fragment {
    /**
     * View fields below are assigned by HomeFragment_ViewBinding and set back to null by its
     * unbind, so they are only usable between the two.
     */
    SmartRefreshLayout smartRefreshLayout;
    RootRecyclerView recyclerview;
    FrameLayout bg;
    LinearLayout title;
    TextView cityTv;
    /**
     * True while the back-to-top button is shown; onScroll checks it so the in and out animations
     * each play once per crossing rather than on every scroll event.
     */
    public boolean isGoTopAlive;
    ImageView gotop;
    LinearLayout search;
    RelativeLayout addcar;
    ImageView addcarImage;

    TextView addcarNumber;
    /**
     * Created lazily by whichever of goodsListPost or homeConnPost answers first, then kept, so
     * recommendation data pushed earlier survives each adapter.clear() and re-add.
     */
    private HomeHotgoodsAdapter hotgoodsAdapter;
    private HomeLimitBuyAdapter limitAdapter;
    private HomeFragmentBannerAdapter bannerAdapter;
    private RecyclerView.RecycledViewPool viewPool;
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Parent adapter holding the section sub-adapters in display order; emptied and refilled on
     * every successful home response.
     */
    private DelegateAdapter adapter;
    private HomeFragmentTabAdapter tabAdapter;
    /**
     * Reused across responses: a later response pushes its new list into the existing instance
     * instead of constructing another.
     */
    private HomeStoreItemAdapter storeItemAdapter;
    private HomeBusinessItemAdapter businessItemAdapter;
    /**
     * Stays null until a city is chosen or restored; onEvent copies it into homeConnPost, so a
     * null here is sent with user-info reloads.
     */
    private String open_city_id;
    private AffirmDialog affirmDialog;
    private String open_city_name;

    public NewPersonDialog newPersonDialog;
    /**
     * State of the last accepted UserInfo event, 0 until one arrives; a value of 8 keeps the
     * new-person popup from opening.
     */
    private int mState;//请求源

    //随机推荐列表
    private GoodNewSearchListPost goodsListPost = new GoodNewSearchListPost(new AsyCallBack<GoodsSearchResult>() {
        @Override
        public void onSuccess(String toast, int type, GoodsSearchResult result) throws Exception {
            if (result.code == 0) {
                if (hotgoodsAdapter == null) {
                    hotgoodsAdapter = new HomeHotgoodsAdapter(getContext());
                }
                hotgoodsAdapter.setDatas(result.result.data);
            }
        }

        // Refresh indicators are closed in homeConnPost.onEnd, not here.
        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
        //获取保存的城市id
        setCity();
        // Adds the status-bar height to the title background's top padding so its content sits
        // below the status bar; each call adds to the current padding, so it runs once per view
        // creation.
        bg.setPadding(bg.getPaddingLeft(), bg.getPaddingTop() + BarUtils.getStatusBarHeight(), bg.getPaddingRight(), bg.getPaddingBottom());
        // 创建VirtualLayoutManager对象
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        //设置recyclerview布局管理器
        recyclerview.setLayoutManager(virtualLayoutManager);
        //设置recyclerview缓冲池
        viewPool = new RecyclerView.RecycledViewPool();
        //设置复用大小
        viewPool.setMaxRecycledViews(11, 10);
        // Raises the recycled-view cap to ten for view types 11 and 14; all other view types keep
        // the pool's default cap.
        viewPool.setMaxRecycledViews(14, 10);
        recyclerview.setRecycledViewPool(viewPool);
        //创建适配器
        adapter = new DelegateAdapter(virtualLayoutManager);
        //绑定适配器
        recyclerview.setAdapter(adapter);

        // Load-more is off; onLoadMore below only closes both indicators if it is ever reached.
        smartRefreshLayout.setEnableLoadMore(false);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reruns the home, recommendation and cart-count requests; the
                // spinner stops in homeConnPost.onEnd.
                homeConnPost.execute(false, 1);
                goodsListPost.execute();
                // The cart-count endpoint is chosen by the stored token: a null or empty token
                // selects the not-logged-in request.
                if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                    noLoginCarNumberPost.execute(false);
                } else {
                    loginCarNumberPost.execute(false);
                }

            }
        });

        // View.OnScrollChangeListener exists only from API 23, so older devices fall back to
        // RecyclerView.OnScrollListener; both paths end in onScroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScroll();
                }
            });
        } else {
            recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onScroll();
                }
            });
        }

        ChangeUtils.setViewColor(addcarNumber);
        //新人弹窗
        newPersonDialog = new NewPersonDialog(getContext()) {
            @Override
            public void onGet() {
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        getContext().startActivity(new Intent(getContext(), NewBagActivity.class));

                    }
                }, 200);
            }
        };


        //获取首页信息
        homeConnPost.execute(false, 1);
        //获取首页推荐数据
        goodsListPost.execute();


    }


    /**
     * Reloads only the home sections, not the cart count; without a threadMode EventBus delivers
     * this on the posting thread.
     */
    @Subscribe
    public void onTimerRefresh(TimerRefreshEvent event) {
        homeConnPost.execute(false, 1);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_new;
    }

    /**
     * Called by the click listeners set in HomeFragment_ViewBinding for the back-to-top button,
     * city title, search bar and cart button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_recycler_gotop:
                recyclerview.smoothScrollToPosition(0);
                break;
            case R.id.home_title_city:
                // The chosen city is saved to preferences, shown in the title and copied into
                // homeConnPost before the home data is reloaded for it.
                OpenCityListActivity.StartActivity(getActivity(), new OpenCityListActivity.CityCallBack() {
                    @Override
                    public void onOpenCity(OpenCityItem cityItem) {
                        BaseApplication.basePreferences.setCityChosen(true);
                        BaseApplication.basePreferences.saveOpenCity(cityItem.city_name);
                        BaseApplication.basePreferences.saveOpenCityId(cityItem.open_city_id);
                        open_city_name = cityItem.city_name;
                        open_city_id = cityItem.open_city_id;
                        cityTv.setText(cityItem.city_name);
                        homeConnPost.open_city_id = open_city_id;
                        homeConnPost.city_name = open_city_name;
                        homeConnPost.execute(false, 0);
                    }
                });
                break;
            case R.id.home_title_search:
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 0));

                break;
            case R.id.home_addcar:
                startActivity(new Intent(getActivity(), CarActivity.class));
                break;
        }


    }

    /**
     * Both cart-count requests hide the cart button when the count is 0 and show it with the count
     * otherwise.
     */
    private NoLoginCarNumberPost noLoginCarNumberPost = new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info info) throws Exception {
            addcar.setVisibility(info.number == 0 ? View.GONE : View.VISIBLE);
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });


    private LoginCarNumberPost loginCarNumberPost = new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, LoginCarNumberPost.Info info) throws Exception {
            addcar.setVisibility(info.number == 0 ? View.GONE : View.VISIBLE);
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });

    /**
     * Refreshes the cart badge each time the fragment becomes visible again, since the count may
     * have changed while it was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                loginCarNumberPost.execute(false);
            }
        }
    }

    private HomeConnPost homeConnPost = new HomeConnPost(new AsyCallBack<HomeDataBean>() {


        @Override
        public void onSuccess(String toast, int type, HomeDataBean info) throws Exception {
            super.onSuccess(toast, type, info);


            if (info.getCode() == 0) {
                // 添加适配器

                HomeDataBean.DataBean dataBean = info.getData();
                // Removes every section before rebuilding; the addAdapter calls that follow fix
                // the on-screen order: tabs, limited-time buy, hot goods, store ad, nearby stores,
                // business-circle ad, business circles.
                adapter.clear();
                /**
                 商家分类
                 **/
                List<HomeDataBean.DataBean.NavBean> nav = dataBean.getNav();
                List<HomeDataBean.DataBean.NavBean> childOne = new ArrayList<>();
                List<HomeDataBean.DataBean.NavBean> childTwo = new ArrayList<>();

                // Splits the nav items into two rows. With more than 10 they alternate, so 12
                // items put indices 0, 2, …, 10 in childOne and the odd ones in childTwo, 6 each.
                // With 10 or fewer the first five go to childOne, so 8 items give 5 and 3.
                if (nav.size() > 10) {
                    for (int i = 0; i < nav.size(); i++) {
                        if (i % 2 == 0) {
                            childOne.add(nav.get(i));
                        } else {
                            childTwo.add(nav.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < nav.size(); i++) {
                        if (i <= 4) {
                            childOne.add(nav.get(i));
                        } else {
                            childTwo.add(nav.get(i));
                        }
                    }
                }

                // The tab section is created anew on every response, unlike the store and business
                // adapters.
                tabAdapter = new HomeFragmentTabAdapter(getActivity(), nav, childOne, childTwo, dataBean.getThrid_upper_banner(), dataBean.getThird_nav_one(), dataBean.getThird_nav_two());
                adapter.addAdapter(tabAdapter);

                /**
                 * 限时购
                 */
                if (dataBean.getLimit().getList() != null && !dataBean.getLimit().getList().isEmpty()) {
                    // Added only when the limit list is non-null and non-empty; getLimit() itself
                    // must be non-null to reach this check.
                    adapter.addAdapter(limitAdapter = new HomeLimitBuyAdapter(getActivity(), dataBean.getLimit()));

                }


                /**
                 * 热销
                 */
                if (hotgoodsAdapter == null) {
                    hotgoodsAdapter = new HomeHotgoodsAdapter(getContext());
                }
                // Hot goods are always added, even before goodsListPost has supplied data.
                adapter.addAdapter(hotgoodsAdapter);


              /*
                * 热销广告
                * */
                if (dataBean.getStore_adv() != null && !TextUtil.isNull(dataBean.getStore_adv().file)) {
                    // The section is added only when the single store ad has a file, but the
                    // adapter is built from the separate store ad list.
                    adapter.addAdapter(new HomeAdvImageAdapter(getActivity(), dataBean.getStore_adv_list()));
                }

                /*
                 * 附近的商家
                 */

                if (dataBean.getStore_list() != null && !dataBean.getStore_list().isEmpty()) {
                    //标题
                    adapter.addAdapter(new HomeStoreTitleAdapter(getActivity(), getActivity().getResources().getString(R.string.home_nearby_store), true));
                    // An existing adapter receives the new list; the first non-empty response
                    // creates it.
                    if (storeItemAdapter != null) {  //附近的商家
                        storeItemAdapter.setStoreItemList(dataBean.getStore_list());
                        adapter.addAdapter(storeItemAdapter);
                    } else {
                        storeItemAdapter = new HomeStoreItemAdapter(getActivity(), dataBean.getStore_list());
                        adapter.addAdapter(storeItemAdapter);
                    }

                }
                /**
                 * 商圈广告
                 **/
                if (dataBean.getBusiness_circle_adv() != null && !TextUtil.isNull(dataBean.getBusiness_circle_adv().file)) {
                    adapter.addAdapter(new HomeAdvImageAdapter(getActivity(), dataBean.getBusiness_circle_adv_list()));
                }

                /*商圈*/
                if (dataBean.getBusiness_circle_list() != null && !dataBean.getBusiness_circle_list().isEmpty()) {
                    adapter.addAdapter(new HomeStoreTitleAdapter(getActivity(), getActivity().getResources().getString(R.string.home_business_circle), true));
                    if (businessItemAdapter != null) {
                        businessItemAdapter.setBusinessItems(dataBean.getBusiness_circle_list());
                    } else {
                        businessItemAdapter = new HomeBusinessItemAdapter(getActivity(), dataBean.getBusiness_circle_list());
                    }
                    // Added after its title adapter so the heading is drawn above the items.
                    adapter.addAdapter(businessItemAdapter);
                }

                // Needed after the clear and re-adds so the RecyclerView rebinds the rebuilt
                // section layout.
                adapter.notifyDataSetChanged();
                //新人弹窗
                if (mState != 8 && "1".equals(info.getData().getSet().getPopup_adv_status()) && !newPersonDialog.isShowing() && !newPersonDialog.isNoLoginShown()) {
                    // Opens only when the server's popup status is "1", the last UserInfo state
                    // was not 8, the dialog is not already showing and isNoLoginShown is false.
                    newPersonDialog.show();
                }
                //将换算需要的参数保存
                BaseApplication.basePreferences.saveParamter(info.getData().getParameter());
            }
        }

        @Override
        public void onEnd(String toast, int type) {
            // Runs after success or failure, so a pull-to-refresh never stays spinning.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

    });

    /**
     * 设置城市
     */
    private void setCity() {
        // Restores a previously chosen city and immediately requests home data for it with type 0.
        // Otherwise the title shows the nationwide label and homeConnPost keeps its current city
        // fields.
        if (BaseApplication.basePreferences.isCityChosen()) {
            cityTv.setText(BaseApplication.basePreferences.getOpenCity());
            open_city_id = BaseApplication.basePreferences.getOpenCityId();
            open_city_name = BaseApplication.basePreferences.getOpenCity();
            homeConnPost.open_city_id = BaseApplication.basePreferences.getOpenCityId();
            homeConnPost.city_name = BaseApplication.basePreferences.getOpenCity();
            homeConnPost.execute(false, 0);
        } else {
            cityTv.setText("全国");
        }
    }


    /**
     * Position 0 hides the button at once and returns without touching isGoTopAlive. Above that it
     * animates in at position 2 or more and out when back below 2. Scrolling down therefore shows
     * nothing at position 1 and animates in at 2; returning to 1 animates it out.
     */
    private void onScroll() {
        try {
            if (virtualLayoutManager.findFirstVisibleItemPosition() <= 0) {
                gotop.setVisibility(View.GONE);
                return;
            }
            if (!isGoTopAlive && virtualLayoutManager.findFirstVisibleItemPosition() > 1) {
                isGoTopAlive = true;
                Animation recyclerAnim = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
                gotop.startAnimation(recyclerAnim);
                recyclerAnim.start();
                recyclerAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Visibility is switched when the animation starts, so the button appears
                        // together with the slide-in.
                        gotop.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else if (isGoTopAlive && virtualLayoutManager.findFirstVisibleItemPosition() < 2) {
                isGoTopAlive = false;
                Animation recyclerAnim = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
                gotop.startAnimation(recyclerAnim);
                recyclerAnim.start();
                recyclerAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        gotop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        } catch (Exception e) {

        }

    }

    /**
     * Dismisses the popup whenever the fragment pauses; a later home response can open it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (newPersonDialog != null) {
            newPersonDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        Log.e("更新数据: ", "首页更新数据" + userInfo.state);
        // Only states 0, 1, 2, 4 and 8 reload data; any other state is just logged.
        if (2 == userInfo.state
                || 4 == userInfo.state
                || 0 == userInfo.state
                || 8 == userInfo.state
                || 1 == userInfo.state) {
            mState = userInfo.state;
            // The new token goes into homeConnPost before execute, so the reload runs with the
            // updated login.
            homeConnPost.refreshToken(userInfo.token);
            homeConnPost.open_city_id = open_city_id;
            homeConnPost.execute(false, 1);
            if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                // Only the logged-in request is given the event's token; the not-logged-in request
                // needs none.
                loginCarNumberPost.refreshToken(userInfo.token);
                loginCarNumberPost.execute(false);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoLoginreFresh(CarRefresh carRefresh) {
        Log.e("更新数据: ", "首页更新购物车数量");
        // Only type 0 refreshes the badge here.
        if (carRefresh.type == 0) {
            if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                loginCarNumberPost.execute(false);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy: ", "des");
        // Pairs with the register call in onActivityCreated so events stop reaching the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCar(AddCarAnim addCarAnim) {
    }
}
