/*
 * Shows a paged coupon list in one RecyclerView that switches between claimable coupons (status
 * "0") and points-exchange coupons (any other status). Startup runs integralInfoPost first, and
 * only its onEnd callback loads page one of the list chosen by the "status" extra. The two list
 * requests share one adapter, the page counter and the status field, so refresh, load-more and tab
 * clicks continue whichever list was loaded last. Tapping an item's take button claims the coupon
 * after a login check, or exchanges it once remaining stock and points allow.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.CouponGetListAdapter;
import com.lc.fxmedia.conn.ExchangeCouponPost;
import com.lc.fxmedia.conn.IntegralInfoPost;
import com.lc.fxmedia.conn.NewCouponListExchangePost;
import com.lc.fxmedia.conn.NewCouponListGetPost;
import com.lc.fxmedia.conn.ReceiveCouponPost;
import com.lc.fxmedia.entity.CouponExchangeData;
import com.lc.fxmedia.entity.CouponGetData;
import com.lc.fxmedia.entity.CouponGetItem;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.IntegralInfoResult;
import com.lc.fxmedia.entity.Refresh;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewCouponListActivity extends BaseActivity {


    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    TextView couponGetTv;
    TextView couponChangeTv;


    /**
     * Picks the list that refresh and load-more reload: "0" for claimable coupons, anything else
     * for exchange coupons. getListData and getExchangeListData overwrite it, and onAsyLayoutInit
     * replaces it with the intent extra.
     */
    private String status = "0";

    /**
     * One-based page number sent with the next list request. It is reset to 1 for a fresh load
     * (type 0) and incremented before each load-more.
     */
    private int page = 1;


    private CouponGetListAdapter couponListAdapter;

    private View emptyView;
    private ImageView emptyIv;
    private TextView emptyTv;


    /**
     * Request for the claimable coupon list. A fresh page puts the adapter into type 0, which the
     * take-button handler reads to choose claiming over exchanging.
     */
    private NewCouponListGetPost listGetPost = new NewCouponListGetPost(new AsyCallBack<CouponGetData>() {
        @Override
        public void onSuccess(String toast, int type, CouponGetData result) throws Exception {
            if (result.code == 0) {
                // Load-more stays on only while items remain beyond the pages fetched so far. With
                // total 25, current_page 2 and per_page 10, 25 > 20, so page 3 can load; with
                // total 20 the test fails and load-more is disabled.
                if (result.result.total > result.result.current_page * result.result.per_page) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                // Request type 0 (first load or refresh) replaces the list and sets the adapter
                // mode; type 1 (load-more) appends to what is shown.
                if (type == 0) {
                    couponListAdapter.setType(0);
                    couponListAdapter.setNewData(result.result.data);
                    Log.e("优惠券数量", result.result.data.size() + "------");
                } else {
                    couponListAdapter.addData(result.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped here because the same callback serves refresh and
            // load-more.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            // When no items are shown, the data is cleared and the prepared placeholder is
            // attached, so the list shows the empty image and text.
            if (couponListAdapter.getData().size() == 0) {
                couponListAdapter.setNewData(null);
                couponListAdapter.setEmptyView(emptyView);
            }
        }
    });

    /**
     * Uses the same paging logic as listGetPost for the exchange list. A fresh page puts the
     * adapter into type 1, so item taps take the points-exchange path.
     */
    private NewCouponListExchangePost listExchangePost = new NewCouponListExchangePost(new AsyCallBack<CouponExchangeData>() {

        @Override
        public void onSuccess(String toast, int type, CouponExchangeData result) throws Exception {
            if (result.code == 0) {
                if (result.result.total > result.result.current_page * result.result.per_page) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }

                if (type == 0) {
                    couponListAdapter.setType(1);
                    couponListAdapter.setNewData(result.result.data);
                } else {
                    couponListAdapter.addData(result.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            if (couponListAdapter.getData().size() == 0) {
                couponListAdapter.setNewData(null);
                couponListAdapter.setEmptyView(emptyView);
            }
        }
    });


    /**
     * Fetches the member's points before any list loads, so the exchange check on tap compares
     * against a fetched balance.
     */
    private IntegralInfoPost integralInfoPost = new IntegralInfoPost(new AsyCallBack<IntegralInfoResult>() {
        @Override
        public void onSuccess(String toast, int type, IntegralInfoResult result) throws Exception {
            if (result.code == 0) {
                // If the response code is not 0, my_integral stays 0, and any exchange with a
                // positive integral cost fails the points check.
                my_integral = result.member_info.pay_points;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {


            // The first list load runs from onEnd rather than onSuccess, so it does not depend on
            // the points request succeeding. status here is the intent extra set in
            // onAsyLayoutInit.
            if (status.equals("0")) {
                setTitleName(getResources().getString(R.string.lqzx));
                getListData(0, true);
            } else {
                setTitleName(getResources().getString(R.string.lqzx));
                getExchangeListData(0, true);
            }
        }
    });

    /**
     * Points balance from integralInfoPost, compared with an item's integral before an exchange
     * request is sent.
     */
    private int my_integral;//我的积分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_new_coupon_list_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // Replaces the default "0" with the caller's choice of list; integralInfoPost reads it
        // later to pick the list to load.
        status = getIntent().getStringExtra("status");

        ChangeUtils.setViewColor(couponGetTv, R.color.coupon_red);
        ChangeUtils.setViewColor(couponChangeTv, R.color.coupon_orange);


        //适配器加载空布局


        emptyView = View.inflate(context, R.layout.empty_data_layout, null);
        // The empty view is built once and reused by both list callbacks.
        emptyIv = emptyView.findViewById(R.id.empty_data_iv);
        emptyTv = emptyView.findViewById(R.id.empty_data_tv);
        emptyIv.setImageResource(R.mipmap.img_empty_bank);
        emptyTv.setText("暂无优惠券");


        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        // Load-more starts disabled and is turned on only by a list response that reports further
        // pages.
        smartRefreshLayout.setEnableLoadMore(false);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the type 1 call sends the next page
                // without resetting it.
                page++;
                if (status.equals("0")) {
                    getListData(1,false);
                } else {
                    getExchangeListData(1,false);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Refresh passes type 0, which resets page to 1 and replaces the shown list.
                if (status.equals("0")) {
                    getListData(0,false);
                } else {
                    getExchangeListData(0,false);
                }
            }
        });
        // The adapter starts empty; data arrives only through the list callbacks.
        couponListAdapter = new CouponGetListAdapter(context, new ArrayList<CouponGetItem>());
        recyclerView.setAdapter(couponListAdapter);


        couponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.item_coupon_take_btn:
                        // The item is read by position from the adapter's current data and
                        // captured, so the claim callback can mark it claimed later.
                        final CouponGetItem item = couponListAdapter.getData().get(position);
                        // Adapter type 0 means the claimable list is shown; the type comes from
                        // whichever list request last returned a fresh page.
                        if (couponListAdapter.getType() == 0) {
                            // The claim request is built only after the login check hands back a
                            // user id, which refreshes the request token.
                            LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String user_id) {
                                    ReceiveCouponPost post = new ReceiveCouponPost(new AsyCallBack<Info>() {
                                        @Override
                                        public void onSuccess(String toast, int type, Info info) throws Exception {
                                            ToastUtils.showShort(info.message);
                                            // On success the item is marked claimed locally and
                                            // redrawn. A UserInfo event with state 1 and the
                                            // stored token is posted on the default EventBus for
                                            // other subscribers.
                                            if (info.code == 0) {
                                                UserInfo userInfo = new UserInfo();
                                                userInfo.token = BaseApplication.basePreferences.getToken();
                                                userInfo.state = 1;
                                                EventBus.getDefault().post(userInfo);
                                                item.member_state = 1;
                                                couponListAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    post.refreshToken(user_id);
                                    post.coupon_id = item.coupon_id;
                                    // Item type 0 sends classify_str as the store id; any other
                                    // type sends it as the goods classify id. The unused field is
                                    // left empty.
                                    if (item.type == 0) {
                                        post.store_id = item.classify_str;
                                        post.goods_classify_id = "";
                                    } else {
                                        post.store_id = "";
                                        post.goods_classify_id = item.classify_str;
                                    }
                                    post.execute();
                                }
                            }, 200);


                        } else {
                            // 兑换券，检查剩余兑换数量与积分
                            CouponGetItem xItem = couponListAdapter.getData().get(position);
                            // The exchange is refused without a request when no exchanges remain
                            // or points are short; for example, 50 points against an item costing
                            // 80 is refused. Stock is checked first, so a sold-out item reports
                            // that message even when points are also short.
                            if (xItem.exchange_num == 0) {
                                ToastUtils.showShort("兑换已结束");
                            } else if (my_integral < xItem.integral) {
                                ToastUtils.showShort("您的积分不足，暂时不可兑换哦");
                            } else {
                                ExchangeCouponPost post = new ExchangeCouponPost(new AsyCallBack<Info>() {
                                    @Override
                                    public void onSuccess(String toast, int type, Info info) throws Exception {
                                        ToastUtils.showShort(info.message);
                                        if (info.code == 0) {
                                            // A successful exchange posts Refresh(1) on EventBus;
                                            // this list is not reloaded here.
                                            EventBus.getDefault().post(new Refresh(1));
                                        }
                                    }
                                });
                                // item was read from the same position as xItem, so both refer to
                                // the tapped coupon.
                                post.coupon_id = item.coupon_id;
                                post.store_id = "";
                                post.goods_classify_id = "";
                                post.execute();
                            }
                        }
                        break;
                }
            }
        });
        // Starts the chain: points first, then the list load from the points request's onEnd.
        integralInfoPost.execute();


    }

    /**
     * Loads the claimable list. Type 0 restarts at page 1, and type 1 keeps the page already
     * advanced by onLoadMore. Setting status to "0" keeps later refresh and load-more on this
     * list.
     */
    public void getListData(int type, boolean toshow) {
        status = "0";

        if (type == 0) {
            page = 1;
        }

        listGetPost.page = page;
        listGetPost.execute(type, toshow);
    }

    /**
     * Exchange-list counterpart of getListData. Setting status to "1" keeps later refresh and
     * load-more on this list.
     */
    public void getExchangeListData(int type, boolean toshow) {
        status = "1";

        if (type == 0) {
            page = 1;
        }

        listExchangePost.page = page;

        listExchangePost.execute(type, toshow);
    }


    /**
     * A tab click clears the shown items at once and loads page one of the chosen list; the load
     * call also switches status.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.coupon_get_tv:
                couponListAdapter.setNewData(null);
                getListData(0, true);
                break;
            case R.id.coupon_change_tv:
                couponListAdapter.setNewData(null);
                getExchangeListData(0, true);
                break;

        }
    }




}
