/*
 * Shows a paged list of cards, each with a holder, phone and balance, from one of two sides chosen
 * by the isStore extra: with "1" it queries ShoppingCardListPostStore and labels rows with the
 * member, otherwise ShoppingCardListPostUser and labels rows with the store. initData sends one
 * request for the current page, and its callback appends to dataList, which the adapter renders,
 * advances page and records last_page. Pull-to-refresh resets the page and list before fetching,
 * and load-more fetches only while page has not passed lastPage.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ShoppingCardListPostStore;
import com.lc.fxmedia.conn.ShoppingCardListPostUser;
import com.lc.fxmedia.entity.ShoppingCardItemBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCardActivity extends BaseActivity {

    SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;
    TextView tvTitle;
    LinearLayout mLlEmpty;

    /**
     * Rows shown by the adapter; this list is passed to it, and responses append to it.
     */
    List<ShoppingCardItemBean.ShoppingCardItem> dataList = new ArrayList<>();
    CardListAdapter adapter;
    /**
     * Next page to request; starts at 1 and rises by one with each response that carries a list.
     */
    private int page = 1;
    /**
     * Highest page reported by the server; it stays 0 until the first response, so a load-more
     * before then shows the no-more toast because page 1 is already greater than 0.
     */
    private int lastPage = 0;
    /**
     * Either "1" for the store side or anything else for the user side; both initData and the
     * adapter call equals on it, so the extra must be present.
     */
    String isStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_card_list);
        // Read before initData, since the request type and the row labels both depend on it.
        isStore = getIntent().getStringExtra("isStore");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("超市卡");


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        adapter = new CardListAdapter(R.layout.item_shopping_card_list, dataList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with last_page 3, the first load leaves page at 2; load-more then
                // fetches pages 2 and 3, after which page is 4 and the toast appears.
                if (page <= lastPage) {
                    initData();
                } else {
                    ToastUtils.showShort("没有更多超市卡啦！");
                }
                // The indicator closes after 1.5 seconds whether or not the request has returned.
                refreshLayout.finishLoadMore(1500);


            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page and list are reset before the fetch, so the new first page replaces the old
                // rows instead of being appended after them.
                page = 1;
                dataList.clear();
                initData();
                refreshLayout.finishRefresh(1500);
            }
        });


    }


    public void initData() {
        if (isStore.equals("1")) {
            ShoppingCardListPostStore postStore = new ShoppingCardListPostStore(new AsyCallBack<ShoppingCardItemBean>() {
                @Override
                public void onSuccess(String toast, int type, ShoppingCardItemBean resultBean) throws Exception {

                    super.onSuccess(toast, type, resultBean);

                    // last_page is taken from every response, even one whose list is null.
                    lastPage = resultBean.last_page;
                    if (resultBean.list != null) {
                        dataList.addAll(resultBean.list);
                        // page advances only when a list arrived, so a response without one leaves
                        // the same page to be requested again.
                        page++;

                        adapter.notifyDataSetChanged();
                        Log.i("超市卡数据1", dataList.toString());
                    }
                    // The empty view follows the whole accumulated list, not just this response,
                    // so a later empty page does not hide earlier rows.
                    if (dataList.isEmpty()) {
                        mLlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mLlEmpty.setVisibility(View.GONE);
                    }
                }

            });
            // Sends the page value current at this moment; the callback, not this call, advances
            // it.
            postStore.page = page;
            postStore.execute();
        } else {
            ShoppingCardListPostUser postUser = new ShoppingCardListPostUser(new AsyCallBack<ShoppingCardItemBean>() {
                @Override
                public void onSuccess(String toast, int type, ShoppingCardItemBean resultBean) throws Exception {

                    super.onSuccess(toast, type, resultBean);

                    lastPage = resultBean.last_page;
                    if (resultBean.list != null) {
                        dataList.addAll(resultBean.getList());
                        page++;
                        Log.i("超市卡数据", JsonUtil.toJson(dataList));
                        adapter.notifyDataSetChanged();
                    }
                    if (dataList.isEmpty()) {
                        mLlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mLlEmpty.setVisibility(View.GONE);
                    }


                }

            });
            postUser.page = page;
            postUser.execute();
        }


    }

    /**
     * Every view wired to this handler closes the screen.
     */
    public void onClick(View view) {
        finish();

    }

    /**
     * Binds one card per row; the label and id columns switch on isStore, while phone and balance
     * are shared by both sides.
     */
    class CardListAdapter extends BaseQuickAdapter<ShoppingCardItemBean.ShoppingCardItem, BaseViewHolder> {
        public CardListAdapter(int layoutResId, List<ShoppingCardItemBean.ShoppingCardItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShoppingCardItemBean.ShoppingCardItem item) {
            if (isStore.equals("1")) {
                helper.setText(R.id.item_shopping_card_name_hint, "用 户:");
                // Concatenating with an empty string makes the id text, so setText receives a
                // string whatever the id field's type.
                helper.setText(R.id.item_shopping_card_id, "" + item.member_id);
                helper.setText(R.id.item_shopping_card_name, item.nickname);
            } else {
                helper.setText(R.id.item_shopping_card_name_hint, "商 户:");
                helper.setText(R.id.item_shopping_card_id, "" + item.store_id);
                helper.setText(R.id.item_shopping_card_name, item.store_name);
            }

            helper.setText(R.id.item_shopping_card_phone, item.phone);
            helper.setText(R.id.item_shopping_card_balance, item.balance);
        }
    }
}
