/*
 * Shows three lists on one screen: incoming friend requests and recommended people, both filled
 * from one ShenqingFriendsPost response, and a paged list from AlreadyShenqingDao shown in
 * rv_yitian. onCreate gives each RecyclerView an adapter that wraps one of the field lists, so
 * every loader updates the screen by changing that list in place and notifying the adapter.
 * Pull-to-refresh reloads both sources and restarts paging at page 1, while load-more asks for the
 * page held in index. EventBus events trigger partial reloads, so the activity registers in
 * onCreate and unregisters in onDestroy.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.ShenqingFriendsPost;
import com.lc.fxmedia.eventbus.TuijianPosionRefresh;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.AlreadyShenqingDao;
import com.lc.fxmedia.im.entity.ShenqingAlreadyEntity;
import com.lc.fxmedia.im.entity.ShenqingFriendsEntity;
import com.lc.fxmedia.im.ui.adapter.quick.AlreadyShenqiAdapter;
import com.lc.fxmedia.im.ui.adapter.quick.ShenqingAdapter;
import com.lc.fxmedia.im.ui.adapter.quick.TuijianShenqiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新的好友申请页面
 */
public class NewRequestFriendsActivity extends BaseActivity {

    RecyclerView rv_shen;
    RecyclerView rv_tuijian;
    RecyclerView rv_yitian;
    SmartRefreshLayout refreshLayout;
    /**
     * Each list is created once in onCreate and handed to its adapter, so loaders must clear and
     * addAll on the same object; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<ShenqingFriendsEntity.ResultBean.FriendreqBean> shenqingList;
    private ArrayList<ShenqingFriendsEntity.ResultBean.RecommendBean> tuijianList;
    private ArrayList<ShenqingAlreadyEntity.Data.FriendreqBean> alreadyList;

    private ShenqingAdapter shenqingAdapter;
    private TuijianShenqiAdapter tuijianShenqiAdapter;
    private AlreadyShenqiAdapter alreadyShenqiAdapter;
    /**
     * Next page of the AlreadyShenqingDao list to request: starts at 1, is reset to 1 by a refresh
     * or a type "4" event, and is advanced only by a successful response that is not the last
     * page.
     */
    private int index = 1;
    /**
     * Page number that getListData puts on listGetPost; a call with type 0 resets it to 1 first.
     */
    private int page = 1;

    /**
     * The event carries the item position as a string, parsed with Integer.parseInt, so a
     * non-numeric position throws NumberFormatException here.
     */
    @Subscribe
    public void onRefreshPosEvent(TuijianPosionRefresh tuijianRefresh) {
        String position = tuijianRefresh.position;
        String adapter_type = tuijianRefresh.adapter_type;
        // Type "4" marks the tapped recommendation as chosen and reloads page 1 of the paged list;
        // type "5" reloads only the request list; any other type is ignored.
        if (adapter_type.equals("4")) {
            //adapter_type =4   刷新推荐列表
            index = 1;
            //点击的条目索引
            tuijianList.get(Integer.parseInt(position)).setChoose(true);
            // The same list object is passed back so the adapter redraws with the choose flag just
            // set.
            tuijianShenqiAdapter.setData(tuijianList);
            getSecondData(index, "android");
        } else if (adapter_type.equals("5")) {
            //adapter_type =5   刷新申请列表
            getFitstData2("android");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request_friend);
        setTitleName("好友申请");
        EventBus.getDefault().register(this);
        shenqingList = new ArrayList<ShenqingFriendsEntity.ResultBean.FriendreqBean>();
        tuijianList = new ArrayList<ShenqingFriendsEntity.ResultBean.RecommendBean>();
        alreadyList = new ArrayList<ShenqingAlreadyEntity.Data.FriendreqBean>();
        // On refresh index is set to 1 before getSecondData reads it, so a refresh always asks for
        // page 1 even after several load-mores.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFitstData("android");
                index = 1;
                getSecondData(index,"android");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the index left by the last successful page, e.g. 2 after page 1 of a 3-page
                // list.
                getSecondData(index,"android");
            }
        });

        rv_shen.setLayoutManager(new LinearLayoutManager(this));
        shenqingAdapter = new ShenqingAdapter(shenqingList);
        rv_shen.setAdapter(shenqingAdapter);
        rv_tuijian.setLayoutManager(new LinearLayoutManager(this));
        tuijianShenqiAdapter = new TuijianShenqiAdapter(tuijianList);
        rv_tuijian.setAdapter(tuijianShenqiAdapter);
        rv_yitian.setLayoutManager(new LinearLayoutManager(this));
        alreadyShenqiAdapter = new AlreadyShenqiAdapter(alreadyList);
        rv_yitian.setAdapter(alreadyShenqiAdapter);
        // The position indexes alreadyList directly, which matches the rows because the adapter
        // wraps that same list.
        alreadyShenqiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IMController.goRequestFriendDetail(context, alreadyList.get(position).sender_member_id, 3, "1", "", "");
            }
        });

        // The first load makes the same two requests as a pull-to-refresh.
        getFitstData("android");
        getSecondData(index, "android");
    }

    private AlreadyShenqingDao listGetPost = new AlreadyShenqingDao(new AsyCallBack<ShenqingAlreadyEntity>() {

        @Override
        public void onSuccess(String toast, int type, ShenqingAlreadyEntity alreadyEntity) throws Exception {
            if (alreadyEntity.code.equals("0")) {
                List<ShenqingAlreadyEntity.Data.FriendreqBean> friendreqBeans = alreadyEntity.result.list;

            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            getListData(0, true);
        }
    });

    /**
     * A type of 0 restarts at page 1, any other type reuses the current page; type and isShow are
     * passed on to execute.
     */
    public void getListData(int type, boolean isShow) {
        // 请求数据，type 为 0 时从第一页开始
        if (type == 0) {
            page = 1;
        }
        listGetPost.page = page;
        listGetPost.post_form = "android";
        listGetPost.execute(type, isShow);
    }

    /**
     * Replaces both the request list and the recommendation list from one response, only when code
     * is "0"; on any other code both keep their old rows. onEnd does nothing here, so the refresh
     * indicator is stopped by getSecondData's callbacks.
     */
    private void getFitstData(String post_form) {
        ShenqingFriendsPost friendsPost = new ShenqingFriendsPost(new AsyCallBack<ShenqingFriendsEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object others, ShenqingFriendsEntity entity) throws Exception {
                if (entity.code.equals("0")) {
                    List<ShenqingFriendsEntity.ResultBean.FriendreqBean> friendsFriendreq = entity.result.getFriends_request();
                    List<ShenqingFriendsEntity.ResultBean.RecommendBean> recommend = entity.result.getRecommend();

                    //好友申请的条目数据
                    shenqingList.clear();
                    shenqingList.addAll(friendsFriendreq);
                    shenqingAdapter.notifyDataSetChanged();

                    //好友申请下面的推荐
                    tuijianList.clear();
                    tuijianList.addAll(recommend);
                    tuijianShenqiAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
            }
        });
        friendsPost.post_form = post_form;
        friendsPost.execute(false);
    }

    /**
     * Same request as getFitstData but refreshes only shenqingList, so tuijianList and the choose
     * flags set on its items stay as they are.
     */
    private void getFitstData2(String post_form) {
        ShenqingFriendsPost friendsPost = new ShenqingFriendsPost(new AsyCallBack<ShenqingFriendsEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object o, ShenqingFriendsEntity entity) throws Exception {
                if (entity.code.equals("0")) {
                    List<ShenqingFriendsEntity.ResultBean.FriendreqBean> friendsFriendreq = entity.result.getFriends_request();
                    List<ShenqingFriendsEntity.ResultBean.RecommendBean> recommend = entity.result.getRecommend();

                    //好友申请的条目数据
                    shenqingList.clear();
                    shenqingList.addAll(friendsFriendreq);
                    shenqingAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
            }
        });
        friendsPost.post_form = post_form;
        friendsPost.execute(false);
    }

    /**
     * Fetches one page of the paged list: page 1 replaces the rows, later pages are appended.
     */
    private void getSecondData(int currentpage, String post_form) {
        AlreadyShenqingDao alreadyShenqingDao = new AlreadyShenqingDao(new AsyCallBack<ShenqingAlreadyEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object o, ShenqingAlreadyEntity entity) throws Exception {
                if (entity.code.equals("0")) {
                    List<ShenqingAlreadyEntity.Data.FriendreqBean> friendreqBeans = entity.result.list;
                    int total = entity.result.total;
                    int current_page = entity.result.current_page;
                    //第一页时清空旧数据
                    if (current_page == 1) {
                        alreadyList.clear();
                    }
                    alreadyList.addAll(friendreqBeans);
                    // total is compared with the page number, so it acts as the last page number:
                    // with total 3, pages 1 and 2 enable load-more and move index to 2 then 3, and
                    // page 3 turns load-more off.
                    if (current_page == total) {
                        //不加载更多
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        index++;
                    }
                    alreadyShenqiAdapter.notifyDataSetChanged();
                    // The indicators are stopped here and again in onEnd; onEnd also covers
                    // responses whose code is not "0" and failed requests, where this branch never
                    // runs.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
        // currentpage is copied at call time, so a later change to index does not alter a request
        // already built.
        alreadyShenqingDao.page = currentpage;
        alreadyShenqingDao.post_form = post_form;
        alreadyShenqingDao.execute(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so no event reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
