/*
 * Shows the user's group chats in a paged list with pull-to-refresh, load-more and keyword search,
 * and opens a group chat on tap. One GroupListNewPost instance serves every request: callers set
 * page (and keywords when searching), then call execute with type 0 to replace the list or type 1
 * to append to it. The callback applies the data by that type, keeps the last response in bean for
 * paging and ends both refresh indicators. Group renames arrive as GroupInfoEvent over EventBus,
 * registered in onCreate and unregistered in onDestroy.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.event.GroupInfoEvent;
import com.lc.fxmedia.im.newapi.GroupListNewPost;
import com.lc.fxmedia.im.newapibean.GroupListNewAdapter;
import com.lc.fxmedia.im.newapibean.GroupListNewBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.miretix.utils.ToastUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//-群聊列表页
public class GroupListActivity extends BaseActivity {

    @BindView(R.id.groupRefresh)
    SmartRefreshLayout groupRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et)
    EditText et;

    /**
     * Last search term; it is also stored in groupListPost.keywords, which later refreshes and
     * load-mores never reset, so they keep using the same filter.
     */
    private String keyword = "";
    private GroupListNewAdapter newadapter;
    /**
     * Created before onCreate runs, but its callback only touches newadapter and groupRefresh when
     * a response comes back, after onCreate has set them.
     */
    private GroupListNewPost groupListPost = new GroupListNewPost(new AsyCallBack<GroupListNewBean>() {

        @Override
        public void onSuccess(String toast, int type, Object o, GroupListNewBean group_list_newbean) throws Exception {
            if (group_list_newbean != null) {
                // bean is replaced only for a non-null response, so paging continues from the last
                // page that actually arrived.
                bean = group_list_newbean;
                // type is the last argument passed to execute: 0 (first load, refresh, search)
                // replaces the list, 1 (load-more) appends; for example, page 3 fetched with
                // execute(1) is added below pages 1 and 2.
                if (type == 0) {
                    newadapter.setNewData(bean.result.data);
                } else {
                    newadapter.addData(bean.result.data);
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // onEnd stops both indicators whichever one started the request.
            groupRefresh.finishLoadMore();
            groupRefresh.finishRefresh();
        }
    });

    /**
     * Latest successful response; null before the first one, which makes load-more start over at
     * page 1.
     */
    private GroupListNewBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        setTitleName("群聊");
        //订阅事件
        EventBus.getDefault().register(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        newadapter = new GroupListNewAdapter(new ArrayList<>());
        recyclerview.setAdapter(newadapter);

        // The item is read from the adapter at click time, so it reflects any rename applied by
        // onEvent.
        newadapter.setOnItemClickListener((adapter, view, position) ->
                IMController.startGroupChat(context
                        , newadapter.getItem(position).chat_group_id
                        , newadapter.getItem(position).group_name));

        newadapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.Toast(context, "删除无效群组");
                // Only a toast is shown; returning false reports the long press as not handled.
                return false;
            }
        });

        //输入框 搜索
        et.setOnEditorActionListener((v, actionId, event) -> {
            // A search restarts at page 1 with type 0, so its results replace the list instead of
            // being appended.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = et.getText().toString().trim();
                groupListPost.page = 1;
                groupListPost.keywords = keyword;
                groupListPost.execute(true, 0);
                return true;
            }
            return false;
        });

        getData();

    }

    //获取数据
    public void getData() {
        //刷新、加载
        groupRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (bean == null) {
                    groupListPost.page = 1;
                    groupListPost.execute(0);
                } else {
                    // When current_page equals last_page (say 3 of 3), no request is made, so
                    // onEnd will not run and the indicators are stopped here; otherwise, at page 2
                    // of 5, page 3 is requested and appended.
                    if (bean.result.current_page == bean.result.last_page) {
                        UtilToast.show("暂无更多");
                        refreshlayout.finishLoadMore();
                        refreshlayout.finishRefresh();
                    } else {
                        groupListPost.page = bean.result.current_page + 1;
                        groupListPost.execute(1);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to page 1 but keeps the current keywords.
                groupListPost.page = 1;
                groupListPost.execute(0);
            }
        });

        // The initial load shows the loading indicator (the true argument) and replaces the empty
        // list.
        groupListPost.page = 1;
        groupListPost.execute(true, 0);
    }

    @Subscribe
    public void onEvent(GroupInfoEvent groupInfoEvent) {
        //接收事件 更新群名称
        for (int i = 0; i < newadapter.getData().size(); i++) {
            if (newadapter.getData().get(i).chat_group_id.equals(groupInfoEvent.groupId)) {
                newadapter.getData().get(i).group_name = groupInfoEvent.groupName;
                newadapter.notifyItemChanged(i);
                return;
            }
        }

    }

    @Override
    protected void onDestroy() {
        //取消订阅
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
