/*
 * Searches the user's contacts and group chats by a typed keyword and shows both result lists on
 * one screen. Pressing the keyboard search action, or pulling to refresh, fires two independent
 * requests: a contact lookup through a new ContractListDao each time, and page 1 of the group
 * search through the shared groupListPost. Group pages are appended on load-more using the last
 * stored response. The preview, the section titles and the no-data text are switched by whichever
 * callback finishes. Clearing the text field returns the screen to its preview state.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.ContractListDao;
import com.lc.fxmedia.im.entity.GroupEntity;
import com.lc.fxmedia.im.entity.SelectContractEntity;
import com.lc.fxmedia.im.newapi.GroupListNewPost;
import com.lc.fxmedia.im.newapibean.GroupListNewAdapter;
import com.lc.fxmedia.im.newapibean.GroupListNewBean;
import com.lc.fxmedia.im.ui.adapter.quick.SearchContractAdapter;
import com.lc.fxmedia.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ConversationListSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Last trimmed search text, starting empty; pull-to-refresh reuses it so a refresh repeats the
     * last search rather than reading the field again.
     */
    private String keyword = "";
    protected EditText et;
    protected TextView tvCancel;
    protected LinearLayout ll;
    protected TextView tvDate;
    protected TextView tvPicVideo;
    protected LinearLayout preview;
    protected LinearLayout contractTitle;
    protected RecyclerView contractList;
    protected LinearLayout groupTitle;
    protected RecyclerView groupList;
    protected TextView noData;

    /**
     * Latest group-search response; load-more reads its current_page and last_page to pick the
     * next page, and null means no group search has succeeded yet.
     */
    private GroupListNewBean bean;
    private GroupListNewAdapter newadapter;
    private SmartRefreshLayout list_refresh;

    /**
     * Shared group-search request whose page and keywords fields are set before each execute; the
     * int passed to execute comes back as type in these callbacks.
     */
    private GroupListNewPost groupListPost = new GroupListNewPost(new AsyCallBack<GroupListNewBean>() {

        @Override
        public void onSuccess(String toast, int type, Object o, GroupListNewBean bean) throws Exception {
            // Type 0 replaces the list (new search or refresh), any other type appends a further
            // page; a null bean leaves the list as it is.
            if (bean != null){
                ConversationListSearchActivity.this.bean = bean;
                if (type == 0){
                    newadapter.setNewData(ConversationListSearchActivity.this.bean.result.data);
                }else {
                    newadapter.addData(ConversationListSearchActivity.this.bean.result.data);
                }
            }
            // The group title is only ever shown here and is hidden again only when the text is
            // cleared, so it stays up while any group rows remain.
            if (newadapter.getData().size() > 0){
                groupTitle.setVisibility(View.VISIBLE);
                preview.setVisibility(View.GONE);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both spinners are stopped because this callback ends both a refresh and a load-more.
            list_refresh.finishLoadMore();
            list_refresh.finishRefresh();

            // No-data shows only when both lists are empty; the contact list is read as it stands
            // at this moment, since the contact request completes on its own callback.
            if (searchContractAdapter.getData().size() == 0 && newadapter.getData().size() == 0){
                noData.setVisibility(View.VISIBLE);
                preview.setVisibility(View.GONE);
            }else{
                noData.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(toast);
        }
    });

    /**
     * Created in initView, which must run before either request is sent because both callbacks
     * read it.
     */
    SearchContractAdapter searchContractAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list_search);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        et = (EditText) findViewById(R.id.et);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        ll = (LinearLayout) findViewById(R.id.ll);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvPicVideo = (TextView) findViewById(R.id.tv_pic_video);
        preview = (LinearLayout) findViewById(R.id.preview);
        noData = (TextView) findViewById(R.id.no_data_text);
        // Pushes the header row down by the status bar height through its top margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight(context);
        ll.setLayoutParams(layoutParams);
        contractTitle = (LinearLayout) findViewById(R.id.contract_title);
        contractList = (RecyclerView) findViewById(R.id.contract_list);
        groupTitle = (LinearLayout) findViewById(R.id.group_title);
        groupList = (RecyclerView) findViewById(R.id.group_list);
        // Vertical scrolling is turned off for both lists, so scrolling is left to the layout that
        // holds them.
        groupList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        contractList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed; returning false for other
                // actions lets the editor do its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = et.getText().toString().trim();
                    if (!keyword.equals("")) {
                        getContractList(keyword);
                        // A new search always starts from page 1 with type 0, so earlier group
                        // results are replaced rather than appended.
                        groupListPost.page = 1;
                        groupListPost.keywords = keyword;
                        groupListPost.execute(true, 0);
                    } else {
                        UtilToast.show("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field resets the screen; other edits change nothing until search
                // is pressed again.
                if (s.toString().equals("")) {
                    contractTitle.setVisibility(View.GONE);
                    searchContractAdapter.setNewData(new ArrayList<>());
                    groupTitle.setVisibility(View.GONE);
                    newadapter.setNewData(new ArrayList<>());
                    preview.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                }
            }
        });

        list_refresh = (SmartRefreshLayout) findViewById(R.id.list_refresh);
        list_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no earlier response, load-more fetches page 1 as a replacement using
                // whatever keywords the request already holds.
                if (bean == null){
                    groupListPost.page = 1;
                    groupListPost.execute(0);
                }else {
                    // On the last page no request is sent, so onEnd will not run and the spinners
                    // must be stopped here.
                    if (bean.result.current_page == bean.result.last_page){
                        UtilToast.show("暂无更多");
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }else {
                        // For example, current_page 2 of last_page 5 requests page 3 with type 1,
                        // which the callback appends.
                        groupListPost.page = bean.result.current_page + 1;
                        groupListPost.execute(1);
                    }
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getContractList(keyword);
                groupListPost.page = 1;
                groupListPost.keywords = keyword;
                groupListPost.execute(true, 0);
            }
        });
        // The group adapter is created before either list can be filled; the search callbacks
        // write into it.
        groupList.setAdapter(newadapter = new GroupListNewAdapter(new ArrayList<>()));
        newadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a group chat using the tapped row's group id and group name.
                IMController.startGroupChat(ConversationListSearchActivity.this.context,
                        newadapter.getItem(position).chat_group_id,
                        newadapter.getItem(position).group_name);
            }
        });

        contractList.setAdapter(searchContractAdapter = new SearchContractAdapter(new ArrayList<>()));
        searchContractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 打开联系人资料
                IMController.goFriendInfo(ConversationListSearchActivity.this.context, searchContractAdapter.getData().get(position).friend_id, "0");
            }
        });
    }

    // 通讯录联系人接口
    private void getContractList(String keywords) {
        // A fresh request object is built for each search, so its callbacks always fill the shared
        // contact adapter.
        ContractListDao dao = new ContractListDao(new AsyCallBack<SelectContractEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object o, SelectContractEntity bean) throws Exception {
                // Only code "0" changes the contact list; any other code leaves the previous
                // results on screen.
                if(bean.code.equals("0")){
                    if (bean.result.size() > 0) {
                        contractTitle.setVisibility(View.VISIBLE);
                        searchContractAdapter.setNewData(bean.result);
                        // Finding contacts hides no-data at once, without waiting for the group
                        // request's onEnd.
                        noData.setVisibility(View.GONE);

                        preview.setVisibility(View.GONE);
                    } else {
                        contractTitle.setVisibility(View.GONE);
                        searchContractAdapter.setNewData(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
            }
        });
        dao.keywords = keywords;
        dao.execute();
    }

    /**
     * 按群ID去重
     */
    private static List<GroupEntity> removeDuplicateOrder(List<GroupEntity> myList) {
        // TreeSet keeps the first entry it meets for each chat_group_id and ignores later ones,
        // and returns them sorted by id rather than in input order; for example ids b, a, b give
        // a, b.
        Set<GroupEntity> set = new TreeSet<GroupEntity>(new Comparator<GroupEntity>() {
            @Override
            public int compare(GroupEntity o1, GroupEntity o2) {
                return o1.chat_group_id.compareTo(o2.chat_group_id);
            }
        });
        set.addAll(myList);
        return new ArrayList<GroupEntity>(set);
    }
}
