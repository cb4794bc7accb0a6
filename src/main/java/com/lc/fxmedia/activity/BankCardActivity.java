/*
 * Lists the user's bank cards in pages inside a refresh layout. What a card click does depends on
 * the isCash intent extra: with it, the card is posted on EventBus and the screen closes; without
 * it, the card details open. The add button asks SecurityPost whether a pay password exists, then
 * opens either the password screen or the pay-password setup. EventBus is registered in
 * onAsyLayoutInit and unregistered in onDestroy, and a BankCardEvent reloads the list from the
 * first page.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.BandCardAdapter;
import com.lc.fxmedia.conn.BankCardListPost;
import com.lc.fxmedia.conn.SecurityPost;
import com.lc.fxmedia.entity.BankCardResult;
import com.lc.fxmedia.eventbus.BankCardEvent;
import com.lc.fxmedia.eventbus.SecurityType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardActivity extends BaseActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    private BandCardAdapter bandCardAdapter;
    private ImageView emptyIv;
    private TextView emptyTv;
    private boolean isCash;
    /**
     * 1-based page index; a refresh (type 0) resets it to 1, and load-more increments it.
     */
    private int page = 1;
    LinearLayout addBandTv;
    private int pos;

    /**
     * The type given to execute comes back here: 0 replaces the adapter data and 1 appends to it.
     */
    private BankCardListPost bankCardListPost = new BankCardListPost(new AsyCallBack<BankCardResult>() {
        @Override
        public void onSuccess(String toast, int type, BankCardResult bankCardResult) throws Exception {
            if (bankCardResult.code == 0) {
                // Example: total 25 with per_page 10. On page 2, 25 > 20, so load-more stays on;
                // on page 3, 25 > 30 is false, so it turns off.
                if (bankCardResult.result.total > bankCardResult.result.current_page * bankCardResult.result.per_page) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                if (type == 0) {
                    bandCardAdapter.setNewData(bankCardResult.result.data);
                } else {
                    bandCardAdapter.addData(bankCardResult.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            if (bandCardAdapter.getData().size() == 0) {
                bandCardAdapter.setNewData(null);
                bandCardAdapter.setEmptyView(emptyView);
            }
        }
    });
    private View emptyView;
    private String cardNum = "";
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and listeners are set up in onAsyLayoutInit, not here.
        setContentViewAsy(R.layout.activity_bank_card_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registered before the first request, so card events that arrive while the list loads are
        // received.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.bankcard));
        gson = new Gson();
        isCash = getIntent().getBooleanExtra("isCash", false);
        emptyView = View.inflate(context, R.layout.empty_data_layout, null);
        emptyIv = emptyView.findViewById(R.id.empty_data_iv);
        emptyTv = emptyView.findViewById(R.id.empty_data_tv);
        emptyIv.setImageResource(R.mipmap.img_empty_bank);
        emptyTv.setText("暂无银行卡");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        bandCardAdapter = new BandCardAdapter(context, new ArrayList<>());

        recyclerView.setAdapter(bandCardAdapter);
        bandCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With isCash, the chosen card item itself is the event posted to subscribers.
                if (isCash) {
                    EventBus.getDefault().post(bandCardAdapter.getData().get(position));
                    finish();
                } else {
                    startActivity(new Intent(context, BankCardDetailsActivity.class).putExtra("card_item", (Serializable) bandCardAdapter.getData().get(position)));
                }
            }
        });
        // Load-more stays off until a response reports more pages.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getListData(1, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData(0, false);
            }
        });
        getListData(0, true);
    }

    /**
     * type 0 resets to page 1 and refreshes; type 1 loads the current page and appends. isShow
     * controls the loading display.
     */
    public void getListData(int type, boolean isShow) {
        if (type == 0) {
            page = 1;
        }
        bankCardListPost.page = page;
        bankCardListPost.execute(type, isShow);
    }

    public void onViewClicked() {
        securityPost.execute();
    }

    @Subscribe
    public void onCardEvent(BankCardEvent bankCardEvent) {
        // Stores the card number from the event and reloads from the first page with loading
        // shown.
        cardNum = bankCardEvent.cardNumber;
        getListData(0, true);
    }

    /**
     * POSTING delivers the event on the thread that posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType type) {
        startActivity(new Intent(context, PasswordActivity.class).putExtra("isWayWithdrawal", false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private SecurityPost securityPost = new SecurityPost(new AsyCallBack<SecurityPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SecurityPost.Info info) throws Exception {
            if (info.code == 0) {
                // pay_state "1" opens the password screen; any other value sends the user to set a
                // pay password first.
                if (info.pay_state.equals("1")) {
                    startActivity(new Intent(context, PasswordActivity.class).putExtra("isWayWithdrawal", false));
                } else {
                    startVerifyActivity(SetPayPswActivity.class);
                }
            }
        }
    });
}
