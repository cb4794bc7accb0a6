/*
 * Shows keyword search results in one RecyclerView that switches between a goods list and a
 * business-circle list through a radio group. Each tab has its own request object whose callback
 * fills that tab's adapter. A shared page counter and tab_status decide which request runs on
 * refresh, load-more, the search button, a tab change or clearing the search box. Requests pass
 * type 0 to reset to page 1 and replace the list, or type 1 to append the next page. The layout is
 * set asynchronously, so all binding and the first goods request happen in onAsyLayoutInit.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.SearchBusinessListAdapter;
import com.lc.fxmedia.adapter.basequick.SearchGoodsListAdapter;
import com.lc.fxmedia.conn.BusinessSearchListPost;
import com.lc.fxmedia.conn.GoodNewSearchListPost;
import com.lc.fxmedia.entity.BusinessSearchDataItem;
import com.lc.fxmedia.entity.BusinessSearchResult;
import com.lc.fxmedia.entity.GoodsSearchDataItem;
import com.lc.fxmedia.entity.GoodsSearchResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class NewSearchResultActivity extends BaseActivity {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private SearchGoodsListAdapter goodsListAdapter;
    private SearchBusinessListAdapter businessListAdapter;
    private View emptyView;
    private ImageView emptyIv;
    private TextView emptyTv;
    private String search_name;
    /**
     * Shared by both tabs: every type 0 request resets it to 1, and load-more increments it before
     * sending.
     */
    private int page = 1;
    /**
     * Any other value (the radio group sets 1) selects the business list; the default 0 matches
     * the goods request sent on startup.
     */
    private int tab_status; // 0 显示 商品
    /**
     * The type passed to execute comes back here, so one callback handles both the first page and
     * appended pages.
     */
    private GoodNewSearchListPost goodsListPost = new GoodNewSearchListPost(new AsyCallBack<GoodsSearchResult>() {
        @Override
        public void onSuccess(String toast, int type, GoodsSearchResult goodsSearchResult) throws Exception {
            if (goodsSearchResult.code == 0) {
                // Load-more stays on only while rows remain beyond the pages fetched: total 25,
                // per_page 10, current_page 2 gives 25 > 20, so it is on; on page 3, 25 > 30 fails
                // and it is switched off.
                if (goodsSearchResult.result.total > goodsSearchResult.result.current_page * goodsSearchResult.result.per_page) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }

                // Type 0 replaces the list (refresh, tab change, new search); type 1 appends a
                // load-more page.
                if (type == 0) {
                    goodsListAdapter.setNewData(goodsSearchResult.result.data);
                } else {
                    goodsListAdapter.addData(goodsSearchResult.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are finished because the callback does not record whether a refresh
            // or a load-more started the request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            // Only when the list ends up empty is the empty view attached; it is shared with the
            // business adapter.
            if (goodsListAdapter.getData().size() == 0) {
                goodsListAdapter.setNewData(null);
                // A View may have only one parent, so it is detached from whichever adapter held
                // it last before being attached here.
                if (emptyView.getParent() != null) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                goodsListAdapter.setEmptyView(emptyView);
            }
        }
    });


    /**
     * Same paging and empty-view handling as the goods callback, applied to the business adapter.
     */
    private BusinessSearchListPost businessListPost = new BusinessSearchListPost(new AsyCallBack<BusinessSearchResult>() {
        @Override
        public void onSuccess(String toast, int type, BusinessSearchResult businessSearchResult) throws Exception {
            if (businessSearchResult.code == 0) {
                if (businessSearchResult.result.total > businessSearchResult.result.current_page * businessSearchResult.result.per_page) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }

                if (type == 0) {
                    businessListAdapter.setNewData(businessSearchResult.result.data);
                } else {
                    businessListAdapter.addData(businessSearchResult.result.data);
                }

            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();


            if (businessListAdapter.getData().size() == 0) {
                businessListAdapter.setNewData(null);
                if (emptyView.getParent() != null) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                businessListAdapter.setEmptyView(emptyView);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are not bound yet at this point; all view work waits for onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_new_search_result_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        // Must run before any @BindView field is touched below.
        ButterKnife.bind(this);
        // The caller must supply the "search_name" extra; it only seeds the search box, and later
        // requests read the box itself.
        search_name = getIntent().getStringExtra("search_name").trim();
        searchEt.setVisibility(View.VISIBLE);
        searchEt.setText(search_name);

        // Inflated with no parent so it can be attached to whichever adapter comes back empty.
        emptyView = View.inflate(context, R.layout.empty_data_layout, null);
        emptyIv = emptyView.findViewById(R.id.empty_data_iv);
        emptyTv = emptyView.findViewById(R.id.empty_data_tv);
        emptyIv.setImageResource(R.mipmap.no_search);
        emptyTv.setText("暂无搜索结果");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Off until the first response shows there is more than one page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented here and sent with type 1, so the get methods keep it instead of
                // resetting it to 1.
                page++;
                if (tab_status == 0) {
                    getGoodsListData(false, 1);
                } else {
                    getBusinessListData(false, 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the current tab from page 1 with whatever is now in the
                // search box.
                if (tab_status == 0) {
                    getGoodsListData(false, 0);
                } else {
                    getBusinessListData(false, 0);
                }
            }
        });


        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing tabs sets tab_status first, so later refresh and load-more calls go to
                // the newly chosen list.
                switch (checkedId) {
                    case R.id.radio1:
                        tab_status = 0;
                        getGoodsListData(false, 0);
                        break;
                    case R.id.radio2:
                        tab_status = 1;
                        getBusinessListData(false, 0);
                        break;
                }
            }
        });

        // Both adapters start with empty lists; the callbacks fill them with setNewData or
        // addData.
        goodsListAdapter = new SearchGoodsListAdapter(context, new ArrayList<GoodsSearchDataItem>());
        businessListAdapter = new SearchBusinessListAdapter(context, new ArrayList<BusinessSearchDataItem>());
        recyclerView.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row's goods_id.
                GoodDetailsActivity.StartActivity(context, goodsListAdapter.getItem(position).goods_id);
            }
        });

        businessListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's business_circle_id to the detail screen as an extra.
                startActivity(new Intent(context, BusinessCircleDetailsActivity.class).putExtra("business_circle_id", businessListAdapter.getData().get(position).business_circle_id));
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reload the current tab when the search box is cleared
                if (s.toString().equals("")) {
                    // Typing alone never searches; only an emptied box reloads the current tab,
                    // which then sends an empty keyword.
                    if (tab_status == 0) {
                        getGoodsListData(false, 0);
                    } else {
                        getBusinessListData(false, 0);
                    }
                }
            }
        });
        // The first load is the only call that passes isShow as true; user-driven reloads pass
        // false.
        getGoodsListData(true, 0);
    }

    private void getGoodsListData(boolean isShow, int type) {
        // The adapter is set on every call so the shared RecyclerView shows the list this request
        // will fill.
        recyclerView.setAdapter(goodsListAdapter);
        if (type == 0) {
            page = 1;
        }
        // The keyword is read from the box at send time, so edits made after startup are used.
        goodsListPost.keyword = searchEt.getEditableText().toString();
        goodsListPost.page = page;
        // type is handed to the request and returned in the callback, where it chooses between
        // replacing and appending.
        goodsListPost.execute(isShow, type);
    }


    private void getBusinessListData(boolean isShow, int type) {
        // Mirrors getGoodsListData, but for the business adapter and request.
        recyclerView.setAdapter(businessListAdapter);

        if (type == 0) {
            page = 1;
        }

        businessListPost.keyword = searchEt.getEditableText().toString();
        businessListPost.page = page;
        businessListPost.execute(isShow, type);
    }


    /**
     * Back closes the screen; the search button reruns the current tab from page 1 with the box's
     * text.
     */
    @OnClick({R.id.back_layout, R.id.search_right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.search_right_layout:
                if (tab_status == 0) {
                    getGoodsListData(false, 0);
                } else {
                    getBusinessListData(false, 0);
                }
                break;
        }
    }
}
