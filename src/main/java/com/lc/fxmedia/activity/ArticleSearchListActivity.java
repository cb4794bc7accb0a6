/*
 * Lists article accounts that match a keyword, loaded from the server, and opens an account's
 * introduction when a row is tapped. Every load goes through getListData, which copies the current
 * keyword into the search request and runs it. Loads start on create, on pull-to-refresh, on the
 * keyboard search action, on the right-hand 搜索 button, and whenever the box is cleared. A
 * successful response replaces the adapter's data. The request's end hides the refresh spinner and
 * shows the empty view when no rows remain.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.ArticalSearchAdapter;
import com.lc.fxmedia.conn.HomeArticleCollectPost;
import com.lc.fxmedia.conn.HomeArticleSearchPost;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.ArticleSearchResult;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.eventbus.ArticleEvent;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ArticleSearchListActivity extends BaseActivity {

    RecyclerView recyclerView;
    SwipeRefreshLayout smartRefreshLayout;
    LinearLayout llyEmpty;
    private ArticalSearchAdapter listAdapter;
    private AffirmDialog affirmDialog;
    private HomeArticleCollectPost collectPost = new HomeArticleCollectPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                EventBus.getDefault().post(new ArticleEvent(

                ));
                finish();
            }
        }
    });
    /**
     * Only a zero code replaces the list, so a failed request leaves the previous rows in place.
     */
    private HomeArticleSearchPost listPost = new HomeArticleSearchPost(new AsyCallBack<ArticleSearchResult>() {
        @Override
        public void onSuccess(String toast, int type, ArticleSearchResult result) throws Exception {
            if (result.code == 0) {
                listAdapter.setNewData(result.result);
            }
        }

        // Example: a search with no matches leaves the adapter with 0 rows, so the empty view is
        // shown.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.setRefreshing(false);
            if (listAdapter.getData().size() <= 0) {
                llyEmpty.setVisibility(View.VISIBLE);
            } else {
                llyEmpty.setVisibility(View.GONE);
            }
        }
    });
    private EditText searchEt;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_article_layout);
        ButterKnife.bind(this);
        setRightName("搜索");
        setSearchEtShow(true);
        searchEt = getEditText();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list, and the first response replaces it.
        listAdapter = new ArticalSearchAdapter(context, new ArrayList());
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the row's subscription_id, and ArticleIntroductionActivity adds the "s"
                // prefix if it is missing.
                ArticleIntroductionActivity.launchActivity(context, listAdapter.getData().get(position).subscription_id);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads with whatever keyword is current and passes false for isShow.
                getListData(false, 0);
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchEt.getText().toString();
                    getListData(false, 0);
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box resets the keyword to null and reloads with no keyword.
                if (editable.toString().equals("")) {
                    keyword = null;
                    getListData(false, 0);
                }
            }
        });

        getListData(true, 0);
    }

    @Override
    public void onRightTextClick(View view) {
        // An empty box gets a toast (请输入搜索的内容, asking for search text) instead of a search.
        if (searchEt.getEditableText().toString().equals("")) {
            ToastUtils.showShort("请输入搜索的内容");
            return;
        }
        keyword = searchEt.getText().toString();
        getListData(true, 0);
    }

    public void getListData(boolean isShow, int type) {
        // The keyword is read at call time, so callers set it first. It is null when the box was
        // cleared or no search has been made.
        listPost.keywords = keyword;
        listPost.execute(isShow, type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
