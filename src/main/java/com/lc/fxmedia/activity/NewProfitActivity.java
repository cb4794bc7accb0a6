/*
 * Shows a distributor's earnings screen: balance and totals from one request, and today, week and
 * month sums plus a paged list of earning records from another, filtered by a three-way level tab.
 * loadData clears the list and fires both requests. The earnings callback replaces the list on a
 * type-0 load and appends on later pages, and the refresh layout's pull and load-more gestures
 * drive those calls. Separately, a main-thread handler re-requests only today's total every 3
 * seconds between onResume and onPause, with a loading flag so a new poll is not sent while one is
 * pending. Tab clicks change currentType and trigger a refresh, and the withdraw button passes on
 * the last known balance.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionHomePost;
import com.lc.fxmedia.conn.DistributionMyEarningsPost;
import com.lc.fxmedia.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class NewProfitActivity extends BaseActivity {

    /**
     * Hex colors parsed by setLevelTabStyle for the selected and unselected level tabs.
     */
    private static final String COLOR_TEXT = "#232323";
    private static final String COLOR_GRAY = "#8B8B8B";

    private static final String MOCK_AVATAR = "https://media.example/abv/file/20260722/_083dd3e5fceddbc32b35d1b3636c0dcf.png";
    /**
     * When true, loadData fills the screen from applyMockData and sends no requests.
     */
    private static final boolean USE_MOCK = false;

    /**
     * These view fields are assigned by ButterKnife.bind in onAsyLayoutInit and are null before it
     * runs.
     */
    TextView balanceTv;
    TextView withdrawBtn;

    TextView totalVipTv;
    TextView settledTv;
    TextView unsettledTv;

    TextView todayAmount;
    TextView weekAmount;
    TextView monthAmount;

    TextView levelAllTv;
    View levelAllLine;
    TextView levelOneTv;
    View levelOneLine;
    TextView levelTwoTv;
    View levelTwoLine;

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    TextView emptyView;

    /**
     * Index of the active tab: 0 all, 1 direct, 2 indirect; onClick keeps it in step with
     * currentType.
     */
    private int selectedLevel = 0;

    /**
     * Filter string sent with both the list request and the today poll.
     */
    private String currentType = "all";

    /**
     * Shared by reference with adapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private final List<DistributionMyEarningsPost.ListItem> showList = new ArrayList<>();
    private final RecordAdapter adapter = new RecordAdapter(showList);

    /**
     * Last balance string from the home request, passed as the balance extra when opening the
     * withdrawal screen; it stays "0" until that request succeeds.
     */
    private String usableMoney = "0";
    /**
     * Last successful earnings response; onLoadMore reads its paging fields, and loadData nulls it
     * so a reload starts again from page 1.
     */
    private DistributionMyEarningsPost.Info currentInfo;

    /**
     * Fills the balance and summary totals; a non-zero code only shows the server message and
     * leaves the views unchanged.
     */
    private final DistributionHomePost homePost = new DistributionHomePost(new AsyCallBack<DistributionHomePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionHomePost.Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            usableMoney = info.usable_money;
            balanceTv.setText(info.usable_money + "元");
            // An empty total is shown as 0.00 rather than as a bare unit.
            totalVipTv.setText((TextUtils.isEmpty(info.total_vip_price) ? "0.00" : info.total_vip_price) + "元");
            settledTv.setText(info.total_close_brokerage);
            unsettledTv.setText(info.wait_pro);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
        }
    });

    /**
     * Handles the first page (request type 0) and each further page (type 1) of earning records,
     * plus the period totals.
     */
    private final DistributionMyEarningsPost earningsPost = new DistributionMyEarningsPost(new AsyCallBack<DistributionMyEarningsPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionMyEarningsPost.Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }

            currentInfo = info;

            // Seeds the poll's comparison value, so the next poll only rewrites the view if the
            // total has moved.
            lastTodayAmount = info.today_total;
            todayAmount.setText(info.today_total);
            weekAmount.setText(info.week_total);
            monthAmount.setText(info.month_total);

            // Example: page 1 with per_page 20 and total 45 gives 20 < 45, so more exists; on page
            // 3, 60 < 45 is false.
            boolean hasMore = (info.current_page * info.per_page) < info.total;
            // Load-more also stays on when a full page came back, even if the count marks it as
            // the last; onLoadMore then rechecks and ends with no more data.
            smartRefreshLayout.setEnableLoadMore(hasMore || info.list.size() >= info.per_page);
            smartRefreshLayout.setEnableRefresh(true);

            // type 0 is a fresh load, anything else appends the next page
            if (type == 0) {
                showList.clear();
                showList.addAll(info.list);
            } else {
                showList.addAll(info.list);
            }

            adapter.notifyDataSetChanged();
            emptyView.setVisibility(showList.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both spinners are stopped here so that whichever gesture started the request ends.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    /**
     * Bound to the main looper so todayTask and its view updates run on the UI thread.
     */
    private final Handler todayHandler = new Handler(Looper.getMainLooper());

    // Polls today's earnings every 3 seconds while the screen is visible
    private final Runnable todayTask = new Runnable() {
        @Override
        public void run() {
            refreshTodayAmount();
            // Reschedules itself, so the loop keeps going until removeCallbacks in onPause or
            // onDestroy.
            todayHandler.postDelayed(this, 3000);
        }
    };

    /**
     * Latest today total shown; both earnings callbacks write it, and it is used to skip redundant
     * setText calls.
     */
    private String lastTodayAmount;

    /**
     * True while a poll request is in flight; both onSuccess and onEnd clear it so a failed poll
     * does not block later ones.
     */
    private boolean todayLoading;

    /**
     * A separate request object from earningsPost, so polling never overwrites the list request's
     * page, type or limit; a non-zero code is ignored without a toast.
     */
    private final DistributionMyEarningsPost todayPost = new DistributionMyEarningsPost(new AsyCallBack<DistributionMyEarningsPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionMyEarningsPost.Info info) throws Exception {
            todayLoading = false;
            if (info.code != 0) {
                return;
            }

            if (!TextUtils.equals(lastTodayAmount, info.today_total)) {
                lastTodayAmount = info.today_total;
                todayAmount.setText(info.today_total);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            todayLoading = false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_new_profit);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Removing first keeps a single pending task even if onResume runs twice without onPause.
        todayHandler.removeCallbacks(todayTask);
        todayHandler.postDelayed(todayTask, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the screen is not in the foreground.
        todayHandler.removeCallbacks(todayTask);
    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending callback and message on this handler, not just
        // todayTask.
        todayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void refreshTodayAmount() {
        // Skips this tick when the activity is closing or the previous poll has not returned; the
        // loop itself keeps running.
        if (isFinishing() || isDestroyed() || todayLoading) {
            return;
        }
        todayLoading = true;
        todayPost.type = currentType;
        todayPost.page = 1;
        // Only today_total is read from the reply, so one item on page 1 is requested.
        todayPost.limit = 1;
        todayPost.execute(context, false, 0);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must run before anything touches the view fields; the layout is set asynchronously in
        // onCreate, so binding happens here.
        ButterKnife.bind(this);
        setTitleName("收益");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh reloads everything from page 1; load-more requests the page after
        // currentInfo's as type 1 so the callback appends it.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A null currentInfo means a reload is pending or has failed, so load-more stops
                // instead of guessing a page.
                if (currentInfo != null &&
                        (currentInfo.current_page * currentInfo.per_page) < currentInfo.total) {
                    earningsPost.page = currentInfo.current_page + 1;
                    earningsPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Styles the tabs for the initial selectedLevel 0 before the first load.
        updateTabUi();
        loadData();
    }

    private void loadData() {
        // Clearing before the requests return empties the list at once, and hiding the empty view
        // keeps it from showing before data arrives.
        showList.clear();
        currentInfo = null;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
        if (USE_MOCK) {
            applyMockData();
            return;
        }
        // The home request takes no paging and runs alongside the list request; their callbacks
        // may arrive in either order.
        homePost.distribution_id = BaseApplication.basePreferences.getDistributionId();
        homePost.execute();
        earningsPost.type = currentType;
        earningsPost.page = 1;
        earningsPost.limit = 20;
        earningsPost.execute(context, false, 0);
    }

    /**
     * Fills fixed figures and filters two fixed records by selectedLevel: tab 0 shows both, tabs 1
     * and 2 one each; load-more is turned off since there is no next page.
     */
    private void applyMockData() {
        usableMoney = "1000.00";
        balanceTv.setText("1000.00元");
        totalVipTv.setText("2000.00");
        settledTv.setText("1000.00");
        unsettledTv.setText("500.00");

        todayAmount.setText("10.00");
        weekAmount.setText("100.00");
        monthAmount.setText("1000.00");

        showList.clear();
        int level = selectedLevel;
        if (level == 0 || level == 1) {
            showList.add(mockItem("张三", "10.00", "2026-10-29"));
        }
        if (level == 0 || level == 2) {
            showList.add(mockItem("张", "20.00", "2026-10-28"));
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(showList.isEmpty() ? View.VISIBLE : View.GONE);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.finishRefresh();
    }

    private DistributionMyEarningsPost.ListItem mockItem(String nickname, String price, String time) {
        DistributionMyEarningsPost.ListItem item = new DistributionMyEarningsPost.ListItem();
        item.nickname = nickname;
        item.avatar = MOCK_AVATAR;
        item.price = price;
        item.create_time = time;
        return item;
    }

    /**
     * Exactly one tab is highlighted, the one matching selectedLevel.
     */
    private void updateTabUi() {
        setLevelTabStyle(levelAllTv, levelAllLine, selectedLevel == 0);
        setLevelTabStyle(levelOneTv, levelOneLine, selectedLevel == 1);
        setLevelTabStyle(levelTwoTv, levelTwoLine, selectedLevel == 2);
    }

    private void setLevelTabStyle(TextView tv, View line, boolean selected) {
        // The selected tab gets dark bold text and a visible underline; the others get grey normal
        // text with the underline INVISIBLE, which keeps its space in the layout.
        tv.setTextColor(Color.parseColor(selected ? COLOR_TEXT : COLOR_GRAY));
        tv.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The view binding wires this to the withdraw button and the three level tabs; tab clicks fall
     * through to restyle and refresh, while withdraw and unknown ids return early.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_profit_level_all:
                selectedLevel = 0;
                currentType = "all";
                break;
            case R.id.new_profit_level_one:
                selectedLevel = 1;
                currentType = "direct";
                break;
            case R.id.new_profit_level_two:
                selectedLevel = 2;
                currentType = "indirect";
                break;
            case R.id.new_profit_withdraw:
                startActivity(new Intent(this, BalanceWithdrawalActivity.class)
                        .putExtra("balance", usableMoney));
                return;
            default:
                return;
        }
        updateTabUi();

        // autoRefresh triggers the layout's onRefresh, which calls loadData with the new
        // currentType.
        smartRefreshLayout.autoRefresh();
    }

    private static class Record {
        String name;
        String date;
        String amount;
        float amountValue;
        int level;

        Record(String name, String date, String amount, int level) {
            this.name = name;
            this.date = date;
            this.amount = amount;
            this.amountValue = Float.parseFloat(amount);
            this.level = level;
        }
    }

    /**
     * Reads showList directly, so the activity's changes show after notifyDataSetChanged.
     */
    private static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

        private final List<DistributionMyEarningsPost.ListItem> list;

        RecordAdapter(List<DistributionMyEarningsPost.ListItem> list) {
            this.list = list;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_new_profit_record, parent, false);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            DistributionMyEarningsPost.ListItem r = list.get(position);
            holder.name.setText(r.nickname);

            // Drop the year prefix and the trailing seconds from the timestamp
            String createTime = r.create_time == null ? "" : r.create_time;
            // Example: a 19-character yyyy-MM-dd HH:mm:ss value loses its first 5 characters,
            // leaving MM-dd HH:mm:ss, then its last 3, leaving MM-dd HH:mm; strings of 5 or fewer
            // characters skip the first cut, and null shows only the label.
            if (createTime.length() > 5) {
                createTime = createTime.substring(5);
            }
            if (createTime.length() > 3) {
                createTime = createTime.substring(0, createTime.length() - 3);
            }
            holder.date.setText("推荐日  " + createTime);
            holder.amount.setText("¥ " + r.price);
            // The placeholder shows until the image loads, and the request is tied to the avatar
            // view's context.
            Glide.with(holder.avatar.getContext())
                    .load(r.avatar)
                    .placeholder(R.mipmap.my_default)
                    .into(holder.avatar);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the four row views once per inflated row, so binding does no lookups.
         */
        static class Holder extends RecyclerView.ViewHolder {
            RoundedImageView avatar;
            TextView name;
            TextView date;
            TextView amount;

            Holder(View itemView) {
                super(itemView);
                avatar = (RoundedImageView) itemView.findViewById(R.id.profit_record_avatar);
                name = (TextView) itemView.findViewById(R.id.profit_record_name);
                date = (TextView) itemView.findViewById(R.id.profit_record_date);
                amount = (TextView) itemView.findViewById(R.id.profit_record_amount);
            }
        }
    }
}
