/*
 * Lists a conversation's media messages grouped into month sections. autoRefresh triggers
 * onRefresh, which asks IMController.getMediaHistoryMessages for a private conversation when type
 * is 1 and a group conversation otherwise, passing -1 and 10. Each run of consecutive messages
 * that share a TimeUtil.getMonth value goes into one list in an insertion-ordered map. Each map
 * entry becomes a SearchMessageEntity for MediaAdapter. Loading more does nothing.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.entity.SearchMessageEntity;
import com.lc.fxmedia.im.listener.MessageSearchListener;
import com.lc.fxmedia.im.ui.adapter.quick.MediaAdapter;
import com.lc.fxmedia.im.utils.TimeUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaSearchActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MediaAdapter adapter;
    /**
     * Maps each month key to its messages in first-insertion order. It persists across refreshes,
     * so keys from an earlier load stay unless the same month is put again. A month that reappears
     * after another month replaces its earlier list while keeping its original position.
     */
    private Map<String, List<Message>> map = new LinkedHashMap<>();
    /**
     * The run being built and its month key; both are shared between the grouping loop's
     * iterations.
     */
    private List<Message> currentList = new ArrayList<>();
    private String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_search);
        setTitleName("按照图片或视频查找");
        // The default of -1, like any value other than 1, selects a group conversation.
        int type = getIntent().getIntExtra("type", -1);
        String targetId = getIntent().getStringExtra("targetId");
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                IMController.getMediaHistoryMessages(type == 1 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, targetId, -1, 10, new MessageSearchListener() {
                    @Override
                    public void onSearch(List<Message> messages) {
                        // A null or empty result leaves the adapter's data unchanged, but the
                        // refresh and load-more indicators are still stopped below.
                        if (messages != null && !messages.isEmpty()) {
                            // Group messages by the month they were sent in
                            currentList = new ArrayList<>();
                            currentList.add(messages.get(0));
                            key = TimeUtil.getMonth(messages.get(0).getSentTime());
                            map.put(key, currentList);
                            if (messages.size() > 1) {
                                // For example, sent months Mar, Mar, Feb give Mar→[m0,m1] and then
                                // start a new list Feb→[m2], which makes two sections.
                                for (int i = 1; i < messages.size(); i++) {
                                    if (TimeUtil.getMonth(messages.get(i).getSentTime()).equals(key)) {
                                        currentList.add(messages.get(i));
                                    } else {
                                        key = TimeUtil.getMonth(messages.get(i).getSentTime());
                                        currentList = new ArrayList<>();
                                        currentList.add(messages.get(i));
                                        map.put(key, currentList);
                                    }
                                }
                            }
                            List<SearchMessageEntity> list = new ArrayList<>();
                            // Sections follow the order in which months first appear among the fetched messages.
                            for (String keyValue : map.keySet()) {
                                SearchMessageEntity entity = new SearchMessageEntity();
                                entity.date = keyValue;
                                entity.messages = map.get(keyValue);
                                list.add(entity);
                            }
                            adapter.setNewData(list);
                        }
                        // Both indicators are finished because the callback does not know which
                        // gesture started the fetch.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();


                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtils.showShort(errorCode.getMessage());
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MediaAdapter(new ArrayList<SearchMessageEntity>());
        recyclerView.setAdapter(adapter);
    }
}
