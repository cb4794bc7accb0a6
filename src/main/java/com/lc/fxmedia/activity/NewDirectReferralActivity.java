/*
 * Lists the user's direct referrals. Pages fetched by DistributionMyFansPost collect in allFetched
 * and are filtered locally by nickname into displayList, which the adapter reads directly. The
 * keyword is never sent to the server: typing, the search button and each fetched page re-run
 * applyLocalFilter over everything loaded so far. Switching sort builds a new request and reloads
 * from page one. Load-more reuses the latest request and bumps its page while the server total
 * exceeds what is loaded.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionMyFansPost;
import com.lc.fxmedia.recycler.item.FansItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class NewDirectReferralActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_clear)
    ImageView searchClear;
    @BindView(R.id.sort_time)
    TextView sortTimeBtn;
    @BindView(R.id.sort_count)
    TextView sortCountBtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.search_submit)
    TextView searchSubmit;

    private DistributionMyFansPost fansPost;
    /**
     * Total count reported by the server, compared with allFetched.size() to decide whether more
     * pages exist.
     */
    private int totalFans = 0;

    // 本地数据：api拉取的原始数据
    private final List<FansItem> allFetched = new ArrayList<>();
    // 本地数据：经过本地搜索过滤后展示的列表
    private final List<FansItem> displayList = new ArrayList<>();
    /**
     * The adapter holds this exact list, so filtering must change displayList in place and then
     * notify, never replace it.
     */
    private final FansAdapter adapter = new FansAdapter(displayList);

    private int currentSort = 0;       // 0=按时间, 1=按人数
    private String currentKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_new_direct_referral);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("直推明细");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        setupSearch();

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Load-more runs only when a request exists and the server total exceeds the
                // fetched count; for example, total 35 with 20 loaded fetches the next page as
                // type 1, which appends. Otherwise both indicators are stopped so the layout does
                // not stay loading.
                if (fansPost != null && totalFans > allFetched.size()) {
                    fansPost.page++;
                    fansPost.execute(context, false, 1);
                } else {
                    layout.finishLoadMore();
                    layout.finishRefresh();
                }
            }
        });

        loadData(true);
    }

    private void setupSearch() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke trims the text, shows the clear icon only while a keyword
                // remains, and refilters at once.
                currentKeyword = s.toString().trim();
                searchClear.setVisibility(currentKeyword.isEmpty() ? View.GONE : View.VISIBLE);
                applyLocalFilter();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        searchClear.setOnClickListener(v -> {
            // Clearing the text fires onTextChanged, which empties the keyword and restores the
            // full list.
            searchEt.setText("");
            searchEt.requestFocus();
        });
    }

    /** 对 allFetched 做本地关键词过滤，结果写入 displayList 并刷新 */
    private void applyLocalFilter() {
        displayList.clear();
        // Matching is a case-insensitive substring test on nickname, with null nicknames treated
        // as empty. For example, "an" matches "Ann". An empty keyword shows everything fetched.
        if (currentKeyword.isEmpty()) {
            displayList.addAll(allFetched);
        } else {
            String kw = currentKeyword.toLowerCase();
            for (FansItem item : allFetched) {
                String name = item.nickname != null ? item.nickname : "";
                if (name.toLowerCase().contains(kw)) {
                    displayList.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty-state text appears whenever the filtered list is empty, whether nothing was
        // fetched or nothing matched.
        emptyView.setVisibility(displayList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void loadData(boolean reset) {
        // Each load replaces fansPost with a new request, so later load-more pages continue from
        // this request's page.
        fansPost = new DistributionMyFansPost(new AsyCallBack<DistributionMyFansPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, DistributionMyFansPost.Info info) throws Exception {
                if (info.code == 0) {
                    totalFans = info.total;
                    // Type 0 is the first page of a reload and replaces the collected items; type
                    // 1 from load-more appends.
                    if (type == 0) allFetched.clear();
                    allFetched.addAll(info.list);
                    applyLocalFilter();
                    // For example, total 35 after 20 loaded keeps load-more on; once all 35 are
                    // loaded it turns off.
                    refreshLayout.setEnableLoadMore(totalFans > allFetched.size());
                    refreshLayout.setEnableRefresh(true);
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        // type 固定 "0"，keyword 不传给服务器，由本地过滤
        fansPost.type  = "0";
        // Sort 0 (time) sends order "3" and sort 1 (count) sends order "1".
        fansPost.order = currentSort == 0 ? "3" : "1";
        fansPost.keyword = "";
        // Every caller passes true, so each load starts at page 1.
        fansPost.page = reset ? 1 : fansPost.page;
        fansPost.execute(context, false, 0);
    }

    @OnClick({R.id.search_submit, R.id.sort_time, R.id.sort_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_submit:
                // Refilters with the current text; the text watcher already does the same on every
                // keystroke.
                currentKeyword = searchEt.getText().toString().trim();
                applyLocalFilter();
                break;
            case R.id.sort_time:
                // Choosing the active sort does nothing. Switching restyles both buttons and
                // reloads from page 1 with the new order, while the current keyword keeps
                // filtering locally.
                if (currentSort != 0) {
                    currentSort = 0;
                    updateSortUI();
                    loadData(true);
                }
                break;
            case R.id.sort_count:
                if (currentSort != 1) {
                    currentSort = 1;
                    updateSortUI();
                    loadData(true);
                }
                break;
        }
    }

    private void updateSortUI() {
        // The active button gets the "on" background and white text; the other gets the "off"
        // background and the s21 colour.
        sortTimeBtn.setBackgroundResource(currentSort == 0 ? R.drawable.bg_btn_sort_on : R.drawable.bg_btn_sort_off);
        sortTimeBtn.setTextColor(getResources().getColor(currentSort == 0 ? R.color.white : R.color.s21));
        sortCountBtn.setBackgroundResource(currentSort == 1 ? R.drawable.bg_btn_sort_on : R.drawable.bg_btn_sort_off);
        sortCountBtn.setTextColor(getResources().getColor(currentSort == 1 ? R.color.white : R.color.s21));
    }

    // ===== RecyclerView 适配器 =====
    private static class FansAdapter extends RecyclerView.Adapter<FansAdapter.VH> {
        private final List<FansItem> data;

        FansAdapter(List<FansItem> data) { this.data = data; }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_direct_fan, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            FansItem item = data.get(position);
            // A null nickname or date shows blank, and a null order_num shows "0", followed by the
            // unit suffix.
            holder.name.setText(item.nickname != null ? item.nickname : "");
            holder.date.setText(item.recommend_time != null ? item.recommend_time : "");
            String orderNum = String.valueOf(item.order_num != null ? item.order_num : "0");
            holder.orderNum.setText(orderNum + "人");
        }

        @Override
        public int getItemCount() { return data.size(); }

        static class VH extends RecyclerView.ViewHolder {
            TextView name, date, orderNum;
            VH(View v) {
                super(v);
                name     = v.findViewById(R.id.fan_name);
                date     = v.findViewById(R.id.fan_date);
                orderNum = v.findViewById(R.id.fan_order_num);
            }
        }
    }
}
