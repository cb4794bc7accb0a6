/*
 * Shows a paged list of shops under a category tab bar. On start, findMoreShopPost loads the tabs;
 * choosing a tab sets findShopPost's category and reloads page one. findShopPost's callback
 * replaces the list on type 0 and appends to it on type 1. It keeps the latest response in
 * currentInfo, which decides whether more pages remain. Both callbacks close the refresh layout's
 * refresh and load-more states when they end.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.FindMoreShopPost;
import com.lc.fxmedia.conn.FindShopPost;
import com.lc.fxmedia.deleadapter.EmptyView;
import com.lc.fxmedia.deleadapter.ShopDynamicTitleView;
import com.lc.fxmedia.entity.BrankListBean;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.lc.fxmedia.view.ClassilyTabView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

public class FindShopActivity extends BaseActivity {
    /**
     * A new adapter is created for each non-empty first page; load-more appends into its wntjItem
     * list and notifies it.
     */
    public ShopDynamicTitleView adapter;
    ClassilyTabView classilyTabView;
    TextView mTitleName;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * This holds the last successful response and stays null until one arrives.
     */
    public BrankListBean currentInfo;
    MyRecyclerview recyclerview;
    RelativeLayout rl_title_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_shop);
        // ButterKnife fills the view fields here, before initDate reads them.
        ButterKnife.bind(this);
        initDate();
    }

    private FindShopPost findShopPost = new FindShopPost(new AsyCallBack<BrankListBean>() {
        @Override
        public void onSuccess(String toast, int type, BrankListBean info) throws Exception {
            if (info.code == 0) {
                FindShopActivity.this.currentInfo = info;
                // Load-more stays on while the total exceeds the pages fetched times the page
                // size. Example: total 25 on page 2 at 10 per page gives 25 > 20, so it is on; on
                // page 3, 25 > 30 is false, so it turns off.
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                // Refresh is turned off when the result has no shops at all.
                smartRefreshLayout.setEnableRefresh(info.result.total != 0);
                // type is the value given to execute: 0 from pull-to-refresh, which rebuilds the
                // list, and 1 from load-more, which appends.
                if (type == 0) {
                    if (info.result.data.size() == 0) {
                        // An empty first page shows an EmptyView with the no-search image and
                        // no-shop text in place of the list.
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.no_search);
                        asyList.list.add(R.string.no_shop);
                        setList(new EmptyView(context, asyList));
                    } else {
                        setList(adapter = new ShopDynamicTitleView(context, info.result.data));
                    }
                } else {
                    adapter.wntjItem.addAll(info.result.data);
                    adapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    private FindMoreShopPost findMoreShopPost = new FindMoreShopPost(new AsyCallBack<ClassilyTabItem>() {

        @Override
        public void onSuccess(String toast, int type, ClassilyTabItem classilyTabItem) throws Exception {
            // The tab bar is built from the response, and its title root is set so the tab view
            // can work with the header.
            classilyTabView.load(classilyTabItem, "-1");
            classilyTabView.setRoot(rl_title_root);
            // The click callback is attached to the item the tab view was loaded with.
            classilyTabItem.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem classilyItem) {

                    if (classilyItem != null) {
                        // An id of "-1" sends an empty category; any other id is sent as is. Both
                        // cases restart at page 1.
                        if (classilyItem.id.equals("-1")) {
                            findShopPost.category = "";
                            findShopPost.page = 1;
                            findShopPost.execute(context, true);
                        } else {
                            findShopPost.category = classilyItem.id;
                            findShopPost.page = 1;
                            findShopPost.execute(context, true);
                        }
                    }
                }
            };
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    private void initDate() {
        mTitleName.setText(getResources().getString(R.string.find_good_shop));
        initRecyclerview(recyclerview);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The same page test as above is repeated here. When no page remains, the
                // indicators are closed so the footer does not keep spinning.
                if (currentInfo != null && (currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page)) {
                    findShopPost.page = currentInfo.result.current_page + 1;
                    findShopPost.execute(FindShopActivity.this, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                findShopPost.page = 1;
                findShopPost.execute(FindShopActivity.this, false, 0);
            }
        });
        // No shop request is sent here. findShopPost runs only from the tab callback, refresh or
        // load-more.
        findMoreShopPost.title = "精选";
        findMoreShopPost.execute();
    }

}
