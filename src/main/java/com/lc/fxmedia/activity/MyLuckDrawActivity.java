/*
 * Shows the user's lucky-draw records as a paged list that can be filtered by tab. MyLuckDrawPost
 * fetches one page at a time. Its callback either rebuilds the adapter (type 0) or appends to it
 * (type 1), and stores the reply in currentInfo. The load-more handler reads currentInfo to decide
 * whether another page exists. Tab clicks set the post's status and reset page to 1 before
 * fetching, and pull-to-refresh also resets page. An EventBus subscription, registered during
 * layout init and unregistered in onDestroy, refetches whenever an OrderItem event is posted.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MyLuckDrawPost;
import com.lc.fxmedia.deleadapter.MyLuckDrawView;
import com.lc.fxmedia.entity.MyLuckDrawBean;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLuckDrawActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.luck_draw_record_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.luck_draw_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.luck_draw_tab)
    OrderFiveTabBar mTab;
    /**
     * Tab titles handed to mTab.initTab; their order matches onClick1 to onClick3.
     */
    public List<String> list = new ArrayList<>();
    private MyLuckDrawView adapter;
    /**
     * Last successful reply; null until the first code-0 response, so load-more does nothing
     * before then.
     */
    public MyLuckDrawBean currentInfo;

    /**
     * One shared request object: the tab and refresh handlers mutate status and page before each
     * execute, so later requests keep whatever filter was last chosen.
     */
    public MyLuckDrawPost myLuckDrawPost = new MyLuckDrawPost(new AsyCallBack<MyLuckDrawBean>() {

        @Override
        public void onSuccess(String toast, int type, MyLuckDrawBean info) throws Exception {
            if (info.code == 0){
                currentInfo = info;
                // More pages exist only while total exceeds pages fetched times page size. With
                // total 25, page 2 and per_page 10, 25 > 20 enables load-more; on page 3, 25 > 30
                // fails and it turns off.
                smartRefreshLayout.setEnableLoadMore(info.data.total > (info.data.current_page * info.data.per_page));
                // Refresh is disabled entirely when there are no records at all.
                smartRefreshLayout.setEnableRefresh(info.data.total != 0);
                // onRefresh passes type 0, which replaces the adapter; load-more passes 1, which
                // appends to the existing adapter, so a first page must have loaded already.
                if (type == 0) {
                    setList(adapter = new MyLuckDrawView(context, info.data.data));
                    // An empty first page shows a placeholder with an image and a message instead
                    // of the list.
                    if (info.data.data.size() == 0) {
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType = "1";
                        list.list.add(R.mipmap.order_no);
                        list.list.add(R.string.zwxgjl);
                        AsyActivityView.nothing(context, MyLuckDrawPost.class, list);
                    }
                } else {
                    adapter.myLuckDrawItems.addAll(info.data.data);
                    adapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure, so both spinners stop even when the code is nonzero.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_luck_draw);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mTitleName.setText(getResources().getString(R.string.wdcj));
        EventBus.getDefault().register(this);
        list.add("全部");
        list.add("待收货");
        list.add("已获得");
        initRecyclerview(recyclerview);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Same more-pages test as in onSuccess, guarded against currentInfo being null;
                // when it fails, the animations are just stopped so the spinner does not hang.
                if (currentInfo != null && currentInfo.data.total > (currentInfo.data.current_page * currentInfo.data.per_page)) {
                    myLuckDrawPost.page = currentInfo.data.current_page + 1;
                    myLuckDrawPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 with type 0 makes onSuccess replace the list rather than
                // append to it.
                myLuckDrawPost.page = 1;
                myLuckDrawPost.execute(context, false, 0);
            }
        });

        mTab.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {
            @Override
            public void onClick1() {
                // Each tab resets paging to the first page so the new filter starts fresh; "all"
                // is sent here, "2" and "3" by the next tabs.
                myLuckDrawPost.status = "all";
                myLuckDrawPost.page = 1;
                myLuckDrawPost.execute();

            }

            @Override
            public void onClick2() {
                myLuckDrawPost.status = "2";
                myLuckDrawPost.page = 1;
                myLuckDrawPost.execute();
            }

            @Override
            public void onClick3() {
                myLuckDrawPost.status = "3";
                myLuckDrawPost.page = 1;
                myLuckDrawPost.execute();
            }

            @Override
            public void onClick4() {

            }

            @Override
            public void onClick5() {

            }

            @Override
            public void onClick6() {

            }

        });
        // With the three titles above this passes 1.
        mTab.initTab(list, list.size()-2);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem orderItem) {
        // Refetches with whatever status and page the post currently holds.
        myLuckDrawPost.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAsyLayoutInit so the bus no longer holds this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
