/*
 * Lists a conversation's file messages in a RecyclerView, grouped into one section per month of
 * sending. The targetId extra and the type extra pick the conversation: 1 means a private chat and
 * any other value a group. Each pull-to-refresh, and the automatic refresh started in onCreate,
 * calls feedData. feedData asks IMController for file messages and turns them into
 * SearchMessageEntity sections for FileAdapter. The fields map, key and currentList are shared by
 * the grouping loop, the search row is pushed below the status bar, and the cancel text closes the
 * screen.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.entity.SearchMessageEntity;
import com.lc.fxmedia.im.listener.MessageSearchListener;
import com.lc.fxmedia.im.ui.adapter.quick.FileAdapter;
import com.lc.fxmedia.im.utils.TimeUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileSearchActivity extends BaseActivity {

    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TextListener textListener;

    private FileAdapter adapter;
    /**
     * Maps each month key to that month's messages; insertion order decides the order of the
     * sections.
     */
    private Map<String, List<Message>> map = new LinkedHashMap<>();

    /**
     * The bucket currently being filled; key holds its month.
     */
    private List<Message> currentList = new ArrayList<>();
    private String key = "";
    private int type;
    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_file_search);
        ButterKnife.bind(this);

        initSearch();

        targetId = getIntent().getStringExtra("targetId");
        // Defaults to -1 when the extra is absent, which feedData treats as a group chat.
        type = getIntent().getIntExtra("type", -1);


        refreshLayout.autoRefresh();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                feedData();

            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 10dp gap under every item.
                outRect.bottom = ConvertUtils.dp2px(10);

            }
        });
        // Starts empty; feedData replaces the list once a search returns.
        rv.setAdapter(adapter = new FileAdapter(new ArrayList<SearchMessageEntity>()));

    }

    private void feedData() {

        IMController.getFileHistoryMessages(
                type == 1 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                targetId,
                -1,
                10,
                new MessageSearchListener() {
                    @Override
                    public void onSearch(List<Message> data) {

                        // Group the file messages by month of sending
                        if (data != null && !data.isEmpty()) {

                            // The first message opens the first bucket, keyed by its month.
                            currentList = new ArrayList<>();
                            currentList.add(data.get(0));
                            key = TimeUtil.getMonth(data.get(0).getSentTime());
                            map.put(key, currentList);

                            if (data.size() > 1) {

                                for (int i = 1; i < data.size(); i++) {


                                    // Messages are bucketed in runs: a message joins the current
                                    // bucket only if its month equals the previous message's. For
                                    // example, months A, A, B give bucket A with two messages and
                                    // bucket B with one.
                                    if (TimeUtil.getMonth(data.get(i).getSentTime()).equals(key)) {

                                        currentList.add(data.get(i));


                                    } else {

                                        // A different month opens a new bucket and makes it
                                        // current. If the key is already in the map, put replaces
                                        // that key's list but keeps its position.
                                        key = TimeUtil.getMonth(data.get(i).getSentTime());
                                        currentList = new ArrayList<>();
                                        currentList.add(data.get(i));
                                        map.put(key, currentList);
                                    }
                                }
                            }

                            List<SearchMessageEntity> list = new ArrayList<>();
                            // LinkedHashMap keeps insertion order, so month sections reach the
                            // adapter in the order their months first appear in data.
                            for (String k : map.keySet()) {

                                SearchMessageEntity searchMessageEntity = new SearchMessageEntity();
                                searchMessageEntity.date = k;
                                searchMessageEntity.messages = map.get(k);
                                list.add(searchMessageEntity);
                            }

                            // setNewData swaps the adapter's whole list for the rebuilt sections.
                            adapter.setNewData(list);

                        }

                        // Both calls are made so that whichever of load-more or refresh is showing
                        // gets ended.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                        // Shows the SDK error's message, then stops the spinner the same way as on
                        // success.
                        ToastUtils.showShort(errorCode.getMessage());
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                    }
                }

        );

    }


    @Override
    protected void onDestroy() {

        // Drops the reference to the text watcher before the activity is torn down.
        textListener = null;
        super.onDestroy();
    }

    private void initSearch() {

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ll.getLayoutParams();
        // Sets the top margin to the status bar height, so the search row is not drawn under the
        // status bar.
        marginLayoutParams.topMargin = Utils.getStatusBarHeight(context);
        ll.setLayoutParams(marginLayoutParams);

        et.addTextChangedListener(textListener = new TextListener());

    }


    @OnClick(R.id.tv_cancel)
    public void onClick() {

        // The cancel text just closes the screen.
        finish();
    }


    public class TextListener implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }


}
