/*
 * Builds the account page as one RecyclerView whose sections are child adapters stacked in a
 * DelegateAdapter over a VirtualLayoutManager. A MyPost request fetches a MineModle; on success
 * its callback discards all sections and rebuilds them from the new data, and on failure it hides
 * the list and shows an empty view that retries the request when tapped, going through login first
 * when no token is stored. The request is re-run on resume, when the fragment is shown again after
 * a first success, through ReviewModeManager and on login events from EventBus, while logout
 * events reset the sections' state fields. Taps inside sections come back through
 * MineFragmentListen, which turns a type and key into an activity launch.
 */
package com.lc.fxmedia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BrowseHistoryActivity;
import com.lc.fxmedia.activity.CollageActivity;
import com.lc.fxmedia.activity.ContentActivity;
import com.lc.fxmedia.activity.CustomerServiceActivity;
import com.lc.fxmedia.activity.CutPriceActivity;
import com.lc.fxmedia.activity.JoinApplyActivity;
import com.lc.fxmedia.activity.MyCollectActivity;
import com.lc.fxmedia.activity.MyEvaluateActivity;
import com.lc.fxmedia.activity.MyLuckDrawActivity;
import com.lc.fxmedia.activity.PrivateStoreOrderActivity;
import com.lc.fxmedia.activity.RefundReturnActivity;
import com.lc.fxmedia.activity.SpellOrderActivity;
import com.lc.fxmedia.activity.WebviewNewActivity;
import com.lc.fxmedia.conn.MyPost;
import com.lc.fxmedia.deleadapter.MineDistribuAdapter;
import com.lc.fxmedia.deleadapter.MineOrderAdapter;
import com.lc.fxmedia.deleadapter.MineWalletAdapter;
import com.lc.fxmedia.deleadapter.MyEndorsementAdapter;
import com.lc.fxmedia.deleadapter.MyHtAdapter;
import com.lc.fxmedia.deleadapter.MyInfomationAdapters;
import com.lc.fxmedia.deleadapter.MyMyWalletAdapter;
import com.lc.fxmedia.deleadapter.MyOrderNewAdapter;
import com.lc.fxmedia.deleadapter.MyXzsAdapter;
import com.lc.fxmedia.entity.MineModle;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.listener.OnCustomListen;
import com.lc.fxmedia.rider.ractivity.RiderMainActivity;
import com.lc.fxmedia.utils.ReviewModeManager;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends AppV4Fragment {
    /**
     * Filled in by MyFragment_ViewBinding; made visible on each successful load and hidden on each
     * failure.
     */
    @BindView(R.id.my_rec)
    RecyclerView recyclerView;
    /**
     * Shown in place of the list after a failed request; it ignores taps until onFail makes it
     * clickable.
     */
    @BindView(R.id.my_empty_view)
    LinearLayout emptyView;
    /**
     * Text inside the empty view: a loading message before the first request, then either a login
     * prompt or the R.string.wlbtgl text after a failure.
     */
    @BindView(R.id.empty_data_tv)
    TextView emptyText;

    /**
     * Parent adapter whose section positions follow the order onSuccess adds them in, e.g. index 2
     * holds the MineWalletAdapter after a rebuild.
     */
    public DelegateAdapter adapter;
    private VirtualLayoutManager virtualLayoutManager;
    private MineOrderAdapter mineOrderAdapter;
    /**
     * Latest successful response, replaced on every success; it starts as an empty model rather
     * than null.
     */
    public MineModle infos = new MineModle();
    /**
     * Section references whose state field the login and logout events change in place; the ones
     * set in onSuccess are reassigned on every rebuild, so they point at the sections currently
     * shown.
     */
    private MyInfomationAdapters myInfomationAdapter;
    private MineDistribuAdapter mineDistribuAdapter;
    private MyEndorsementAdapter endorsementAdapter;
    private MyMyWalletAdapter myMyWalletAdapter;
    private MyXzsAdapter myXzsAdapter;
    /**
     * Stays true until the first successful response; onHiddenChanged skips refreshing before
     * that.
     */
    private boolean isFirst = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // Disabled until a request fails, so taps while the loading text is shown do nothing.
        emptyView.setClickable(false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored token the retry waits for login and runs in the callback; with a
                // token it reloads straight away. Both pass true, as the initial load does.
                if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                    LoginActivity.CheckLoginStartActivity(getContext(), s -> {
                        // The login callback receives the user id as s but only reloads; it passes
                        // 0 where the menu entries further down pass 200.
                        if (myPost != null) {
                            myPost.execute(true);
                        }
                    }, 0);
                } else {
                    myPost.execute(true);
                }
            }
        });
        initDate();
        // Also asks ReviewModeManager to refresh, and its callback re-runs the request with false.
        ReviewModeManager.refresh(() -> {
            // 刷新自己
            if (myPost != null) {
                myPost.execute(false);
            }
        });
    }

    /**
     * Installs the layout manager and an empty DelegateAdapter before any request, so onSuccess
     * always has an adapter to add sections to. myPost is set by its field initializer during
     * construction, so the guard passes and the loading text shows while the first request runs.
     */
    private void initDate() {
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
        if (myPost != null) {
            emptyText.setText("数据加载中...");
            myPost.execute(true);
        }
    }

    /**
     * Single request object reused by every execute call; onEvent hands it new tokens through
     * refreshToken.
     */
    private MyPost myPost = new MyPost(new AsyCallBack<MineModle>() {
        @Override
        public void onSuccess(String toast, int type, MineModle info) throws Exception {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            isFirst = false;
            infos = info;
            adapter.clear();
            // state is 1 when a token is stored and 0 otherwise, e.g. a stored token "abc" gives 1
            // and "" gives 0; sections receive it when constructed.
            int state = 0;
            if (!BaseApplication.basePreferences.getToken().equals("")) {
                state = 1;
            }
            // Section order fixes adapter indices: 0 info, 1 orders, 2 wallet, then distribution
            // only when enabled, then MyHtAdapter and the assistant section.
            adapter.addAdapter(myInfomationAdapter = new MyInfomationAdapters(getContext(), state, info));
            adapter.addAdapter(new MyOrderNewAdapter(getContext()));
            // is_free and is_store are taken from the response and passed unchanged to the wallet
            // section.
            final String is_free = info.data.is_free;
            Log.e("123wowowo", "is_store = " + info.data.is_store);
            final String is_store = info.data.is_store;
            // The life list goes through getVisibleLifeServices so a null list reaches the wallet
            // section as an empty one.
            adapter.addAdapter(new MineWalletAdapter(getContext(), info, is_free, is_store, getVisibleLifeServices(info.data.life)));
            // The distribution section is added only when distribution_status is exactly "1"; any
            // other value moves the later sections one position earlier.
            if (info.data.distribution.distribution_status.equals("1")) {
                adapter.addAdapter(mineDistribuAdapter = new MineDistribuAdapter(getContext(), state, info, new MineFragmentListen()));
            }
            adapter.addAdapter(new MyHtAdapter(getContext()));
            final String distribution_id = info.data.distribution.distribution_id;
            // Stores the id and a flag derived from it: "0" or "" gives false, any other id such
            // as "12" gives true.
            BaseApplication.basePreferences.saveDistributionId(distribution_id);
            BaseApplication.basePreferences.saveIsDistribution(distribution_id.equals("0")||distribution_id.equals("")?false:true);
            // MyXzsAdapter gets a MineFragmentListen, so its taps reach the "xzs" branch below.
            adapter.addAdapter(myXzsAdapter = new MyXzsAdapter(getContext(), state, info, new MineFragmentListen()));
            adapter.notifyDataSetChanged();
            // Saves the response's encrypt.parameter in preferences once the sections are built.
            BaseApplication.basePreferences.saveParamter(info.data.encrypt.parameter);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setClickable(true);

            // isLogin is true when no token is stored, which selects the login prompt; with a
            // token the message comes from R.string.wlbtgl.
            boolean isLogin = TextUtils.isEmpty(BaseApplication.basePreferences.getToken());
            emptyText.setText(isLogin ? "登录/注册" : getString(R.string.wlbtgl));
        }
    });

    /**
     * Returns a new list holding every entry of lifeServices in order, or an empty list when it is
     * null, so callers always get a non-null list of their own.
     */
    private List<MineModle.LifeListBean> getVisibleLifeServices(final List<MineModle.LifeListBean> lifeServices) {
        final List<MineModle.LifeListBean> list = new ArrayList<>();
        if (lifeServices == null) {
            return list;
        }
        for (MineModle.LifeListBean bean : lifeServices) {
            list.add(bean);
        }
        return list;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isFirst && !hidden) {
            refreshReviewModeAndData();
        }
    }

    /**
     * Same refresh as in onActivityCreated: ReviewModeManager is refreshed and its callback
     * re-runs the request with false.
     */
    private void refreshReviewModeAndData() {
        ReviewModeManager.refresh(() -> {
            // 刷新自己
            if (myPost != null) {
                myPost.execute(false);
            }
        });
    }

    /**
     * Receives taps from the sections given an instance (distribution and assistant) and maps the
     * type and key to a screen. Most entries start their activity from the LoginActivity callback
     * with 200, so the screen opens only through the login check; unlisted types and keys do
     * nothing.
     */
    private class MineFragmentListen implements OnCustomListen {
        @Override
        public void setListen(final int pos, final String type, final Object object) {
            // type decides how object is read: "xzs" carries a MineModle.AssistantData, "订单选择" a
            // MineModle.OrderStatData, and "全部订单" ignores it; a mismatched object throws
            // ClassCastException.
            switch (type) {
                case "xzs":
                    final MineModle.AssistantData assistantData = (MineModle.AssistantData) object;
                    Log.e("xzsxzs", "key = " + assistantData.key);
                    switch (assistantData.key) {
                        case "rider": //轻骑兵
                            // Goes through startVerifyActivity instead of the login callback used
                            // by most keys.
                            startVerifyActivity(RiderMainActivity.class);
                            break;
                        case "goodsFoll": //商品收藏
                            // goodsFoll and storeFoll open the same MyCollectActivity and differ
                            // only in the status extra: true here, false for storeFoll.
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), MyCollectActivity.class)
                                            .putExtra("status", true));
                                }
                            }, 200);
                            break;
                        case "storeFoll": //店铺收藏
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), MyCollectActivity.class)
                                            .putExtra("status", false));
                                }
                            }, 200);
                            break;
                        case "contentColl": //内容收藏
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), ContentActivity.class));
                                }
                            }, 200);
                            break;
                        case "myGroup": //我的拼团
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), CollageActivity.class)
                                            .putExtra("status", false));
                                }
                            }, 200);
                            break;
                        case "myMerge": //我的合单
                            // Starts directly, with no login check.
                            startActivity(new Intent(getContext(), SpellOrderActivity.class));
                            break;
                        case "customer": //联系客服
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), CustomerServiceActivity.class));
                                }
                            }, 200);
                            break;
                        case "gkhsq": //公开号申请
                            // Opens a web page by title and address, with no login check.
                            WebviewNewActivity.startWithUrl("公开号申请", "https://m.shop.example/subscriptions/mobile/register");
                            break;
                        case "myCut": //我的砍价
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), CutPriceActivity.class)
                                            .putExtra("status", false));
                                }
                            }, 200);
                            break;
                        case "myLuck": //抽奖活动
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), MyLuckDrawActivity.class));
                                }
                            }, 200);
                            break;
                        case "myEval": //我的评价
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), MyEvaluateActivity.class));
                                }
                            }, 200);
                            break;
                        case "storeIn": //我要入驻
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    if (infos != null) {
                                        String in_state = infos.data.userInfo.in_state;
                                        getContext().startActivity(new Intent(getContext(), JoinApplyActivity.class));
                                    }
                                }
                            }, 200);
                            break;
                        case "browseRec": //浏览历史
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), BrowseHistoryActivity.class));
                                }
                            }, 200);
                            break;
                    }
                    break;
                // Opens the order list with no state extra, unlike the per-status keys below.
                case "全部订单":
                    LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String user_id) {
                            getContext().startActivity(new Intent(getContext(), PrivateStoreOrderActivity.class));
                        }
                    }, 200);
                    break;
                case "订单选择":
                    final MineModle.OrderStatData orderStatData = (MineModle.OrderStatData) object;
                    // Each status maps to a state extra: notPay 1, stayRec 2, stayTake 3, stayEval
                    // 4; afterSale opens RefundReturnActivity instead.
                    switch (orderStatData.key) {
                        case "notPay": //待付款
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), PrivateStoreOrderActivity.class)
                                            .putExtra("state", 1));
                                }
                            }, 200);
                            break;
                        case "stayRec": //待接单
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), PrivateStoreOrderActivity.class)
                                            .putExtra("state", 2));
                                }
                            }, 200);
                            break;

                        case "stayTake": //待收货
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), PrivateStoreOrderActivity.class)
                                            .putExtra("state", 3));
                                }
                            }, 200);
                            break;
                        case "stayEval": //待评价
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), PrivateStoreOrderActivity.class)
                                            .putExtra("state", 4));
                                }
                            }, 200);
                            break;
                        case "afterSale": //售后、退款
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    getContext().startActivity(new Intent(getContext(), RefundReturnActivity.class));
                                }
                            }, 200);
                            break;
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(final UserInfo userInfo) {
        if (userInfo.state == 2) {
            myPost.refreshToken(userInfo.token);
        } else if (userInfo.state == 1) { //刷新登录状态
            if (myPost != null) {
                // The reload starts before the state fields change; the notify below redraws at
                // once with state 1 while the request runs, and onSuccess later rebuilds the
                // sections anyway.
                myPost.execute(false);
            }
            if (myInfomationAdapter != null)
                myInfomationAdapter.state = 1;

            if (endorsementAdapter != null)
                endorsementAdapter.state = 1;

            if (myMyWalletAdapter != null)
                myMyWalletAdapter.state = 1;

            if (myXzsAdapter != null) {
                myXzsAdapter.state = 1;
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (userInfo.state == 0) { //注销状态
            // Hands myPost an empty token in place of the previous one.
            myPost.refreshToken("");
            // Local copies of the section fields; each non-null one is then set to state 0.
            final MyInfomationAdapters myInfomationAdapters = myInfomationAdapter;
            final MyEndorsementAdapter myEndorsementAdapter = endorsementAdapter;
            final MyMyWalletAdapter myMyWalletAdapter = this.myMyWalletAdapter;
            final MyXzsAdapter myXzsAdapter = this.myXzsAdapter;
            if (myXzsAdapter != null)
                myXzsAdapter.state = 0;
            if (myMyWalletAdapter != null)
                myMyWalletAdapter.state = 0;
            if (myEndorsementAdapter != null)
                myEndorsementAdapter.state = 0;
            if (myInfomationAdapters != null)
                myInfomationAdapters.state = 0;
            // Removes the section at index 2 only when it is the same object as
            // endorsementAdapter.
            DelegateAdapter.Adapter adapterByIndex = adapter.findAdapterByIndex(2);
            if (adapterByIndex == endorsementAdapter)
                adapter.removeAdapter(endorsementAdapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myPost != null) {
            myPost.execute(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
