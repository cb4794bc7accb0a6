/*
 * Shows the user's team members as a paged, searchable list, with a header card for the parent
 * member and a total count. onCreate sets the layout, and onAsyLayoutInit then binds the views,
 * attaches the adapter to the shared list, wires up search and refresh, and starts the first load.
 * Every load goes through loadData, which sends MyTeamAsyPost with the current page and keyword.
 * Its callback replaces the list on a refresh (type 0) or appends to it on load-more (type 1). The
 * adapter reads the same list object, so notifyDataSetChanged is all it needs to show new data.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MyTeamAsyPost;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队
 */
public class MyTeamActivity extends BaseActivity {

    /**
     * Filled in by MyTeamActivity_ViewBinding when ButterKnife.bind runs in onAsyLayoutInit, so
     * these are null before that call.
     */
    EditText searchEt;
    ImageView searchClear;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView emptyView;

    TextView totalView;
    View parentLayout;
    ImageView parentAvatar;
    TextView parentNickname;

    private TeamAdapter adapter;
    /**
     * Shared by reference with TeamAdapter and only ever cleared or appended in place; replacing
     * the list object would leave the adapter showing stale data.
     */
    private final List<MyTeamAsyPost.Item> list = new ArrayList<>();
    /**
     * One-based page number. It is raised before a load-more, reset to 1 by every refresh, and
     * lowered again in onEnd when a load-more fails.
     */
    private int page = 1;
    /**
     * Last trimmed search text. onTextChanged compares against it so that text which does not
     * change the query does not start a search.
     */
    private String keyword = "";

    /**
     * Main-looper handler used only to debounce searches; onDestroy removes the pending runnable.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs a page-1 refresh using whatever keyword is current when the delay expires.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            loadData(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are not touched here; binding and the first load happen in onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_my_team);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must run before any view field is used below, since the fields are null until bound.
        ButterKnife.bind(this);
        setTitleName("我的团队");

        adapter = new TeamAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Search listeners are attached before the first load, so typing can cancel or supersede
        // it.
        initSearch();

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. If nothing loads, onEnd lowers it
                // again so the next pull retries the same page.
                page++;
                loadData(false);
            }
        });

        // Initial load: page 1 with an empty keyword.
        loadData(true);
    }

    private void initSearch() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed so that spaces alone never start a search, and so the clear
                // button appears only when there is real text.
                String text = s.toString().trim();
                searchClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                // Example: going from "ab" to "ab " trims back to "ab", which equals keyword, so
                // no request is scheduled.
                if (text.equals(keyword)) return;
                keyword = text;
                // Each keystroke cancels the pending search and schedules a new one 400 ms later.
                // Typing "abc" quickly therefore sends a single request, 400 ms after the last
                // key.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 400);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The IME search action uses the field text at once and cancels any debounced
                    // search, so the same query is not sent twice. Returning true consumes the
                    // action.
                    keyword = searchEt.getText().toString().trim();
                    searchHandler.removeCallbacks(searchRunnable);
                    loadData(true);
                    return true;
                }
                return false;
            }
        });

        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which resets keyword to "" and schedules
                // a debounced reload of the unfiltered list.
                searchEt.setText("");
                searchEt.requestFocus();
            }
        });
    }

    /**
     * A refresh forces page 1; a load-more uses the page already raised by the caller.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        MyTeamAsyPost post = new MyTeamAsyPost(new AsyCallBack<MyTeamAsyPost.Info>() {
            // Set per request, only when the server reports code 0. onEnd reads it to decide
            // whether the page increment must be undone.
            private boolean loaded;

            @Override
            public void onSuccess(String toast, int type, MyTeamAsyPost.Info info) throws Exception {
                // A null result leaves loaded false, so a failed load-more still has its page
                // rolled back.
                if (info == null) return;
                if (info.code == 0) {
                    loaded = true;
                    // Type 0 marks a refresh, so old rows are dropped before the new page is
                    // added; type 1 appends.
                    if (type == 0) {
                        list.clear();
                    }
                    list.addAll(info.list);
                    adapter.notifyDataSetChanged();

                    updateParent(info.parentInfo);

                    totalView.setVisibility(View.VISIBLE);
                    totalView.setText("下级" + info.total + "人");

                    // Example: with total 45 and 20 per page, the list holds 40 after two pages
                    // (40 < 45), so load-more stays on. After page 3 it holds 45, and load-more is
                    // turned off.
                    refreshLayout.setEnableLoadMore(list.size() < info.total);
                    emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtils.showShort(info.message);
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rolls back the page only for a load-more that did not succeed. The page > 1
                // check keeps page at 1 or above.
                if (type == 1 && !loaded && page > 1) {
                    page--;
                }
            }
        });
        post.page = page;
        post.limit = 20;
        post.keyword = keyword;
        // The third argument is 0 for a refresh and 1 for a load-more, matching the type checks in
        // both callbacks.
        post.execute(context, false, isRefresh ? 0 : 1);
    }

    private void updateParent(MyTeamAsyPost.ParentInfo parentInfo) {
        // A missing parent, or a member_id of 0, hides the whole parent card.
        if (parentInfo == null || parentInfo.member_id == 0) {
            parentLayout.setVisibility(View.GONE);
            return;
        }
        parentLayout.setVisibility(View.VISIBLE);
        String name = parentInfo.nickname == null ? "" : parentInfo.nickname;
        parentNickname.setText(name);
        if (TextUtils.isEmpty(parentInfo.avatar)) {
            parentAvatar.setImageResource(R.mipmap.image_holder);
        } else {
            // The old image is cleared before the load starts; if the load fails, the placeholder
            // is shown.
            parentAvatar.setImageDrawable(null);
            Glide.with(parentAvatar.getContext()).load(parentInfo.avatar).error(R.mipmap.image_holder).into(parentAvatar);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending debounced search so it cannot start a load after the activity is
        // destroyed.
        searchHandler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    /**
     * Renders the activity's shared list directly, holding the same reference rather than a copy.
     */
    private static class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {

        private final List<MyTeamAsyPost.Item> data;

        TeamAdapter(List<MyTeamAsyPost.Item> data) {
            this.data = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_team, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MyTeamAsyPost.Item item = data.get(position);
            holder.nickname.setText(item.nickname == null ? "" : item.nickname);
            String registerDate = item.register_time == null ? "" : item.register_time;
            // 去掉前5个字符和末尾3个字符
            if (registerDate.length() > 5) {
                // Example: a 16-character value becomes 11 characters after the first cut and 8
                // after the second. The length guards keep substring from throwing on short or
                // empty values.
                registerDate = registerDate.substring(5);
            }
            if (registerDate.length() > 3) {
                registerDate = registerDate.substring(0, registerDate.length() - 3);
            }
            holder.registerTime.setText("推荐日 " + registerDate);

            if (TextUtils.isEmpty(item.avatar)) {
                // Cancels any Glide load still pending for this recycled holder, so an earlier
                // row's image cannot replace the placeholder.
                Glide.clear(holder.avatar);
                holder.avatar.setImageResource(R.mipmap.image_holder);
            } else {
                holder.avatar.setImageDrawable(null);
                Glide.with(holder.avatar.getContext()).load(item.avatar).error(R.mipmap.image_holder).into(holder.avatar);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Looks up the three row views once, when the holder is created, so binding does not
         * search the view tree again.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView avatar;
            TextView nickname;
            TextView registerTime;

            ViewHolder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.team_avatar);
                nickname = itemView.findViewById(R.id.team_nickname);
                registerTime = itemView.findViewById(R.id.team_register_time);
            }
        }
    }
}
