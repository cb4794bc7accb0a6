/*
 * Shows the withdrawable commission amount and a paged list of past withdrawal records for one
 * distribution id, with pull-to-refresh and load-more. The id comes from the launching intent, or
 * from stored preferences when the intent has none, and both requests use it. ProfitHomePost fills
 * the amount header and closeBrokerage. DistributionRecoverdPost fills recordList, which the
 * nested adapter reads directly, and the callback's type argument decides whether a page replaces
 * the rows (0) or is appended (1). The withdraw button opens the cash-out screen only when the
 * stored amount parses above zero.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionRecoverdPost;
import com.lc.fxmedia.conn.ProfitHomePost;
import com.lc.fxmedia.recycler.item.CashConItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现页面
 */
public class NewWithdrawActivity extends BaseActivity {

    /**
     * Filled by the generated binding class when ButterKnife.bind runs, so these are null before
     * onAsyLayoutInit and again after unbind.
     */
    TextView withdrawAmount;
    View ruleBtn;
    View withdrawBtn;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    TextView emptyView;

    private ProfitHomePost profitHomePost;
    private DistributionRecoverdPost recordPost;
    /**
     * Holds the last amount text from a successful header response; it starts at "0", so the
     * withdraw button refuses until such a response arrives.
     */
    private String closeBrokerage = "0";
    private String distributionId;

    /**
     * Paging state copied from each successful record response; comparing totalRecords with
     * recordList.size() decides whether more pages exist.
     */
    private int totalRecords = 0;
    private int currentPage = 1;
    private int perPage = 20;

    /**
     * The adapter holds this same list by reference, so clearing or adding to it and then calling
     * notifyDataSetChanged is enough to redraw rows.
     */
    private final List<CashConItem> recordList = new ArrayList<>();
    private final RecordAdapter recordAdapter = new RecordAdapter(recordList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_new_withdraw);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("提现");

        distributionId = getIntent().getStringExtra("id");
        // Falls back to the stored distribution id when the intent extra is missing or empty.
        if (distributionId == null || distributionId.isEmpty()) {
            distributionId = BaseApplication.basePreferences.getDistributionId();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recordAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRecordData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads more only while the server total exceeds what is held: with total 45 and
                // 40 rows, it requests page currentPage + 1; with 45 rows it just closes both
                // indicators.
                if (totalRecords > recordList.size()) {
                    recordPost.page = currentPage + 1;
                    // The last execute argument arrives in onSuccess as type; 1 makes the callback
                    // append this page instead of clearing the list.
                    recordPost.execute(context, false, 1);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });

        // The two requests are independent and may finish in either order.
        loadHeaderData();
        loadRecordData(true);
    }

    /**
     * Builds a new header request on each call; only a code 0 reply updates closeBrokerage and the
     * label, so a failure keeps the previous amount.
     */
    private void loadHeaderData() {
        profitHomePost = new ProfitHomePost(new AsyCallBack<ProfitHomePost.Info>() {
            @Override
            public void onSuccess(String toast, int type, ProfitHomePost.Info info) throws Exception {
                if (info.code == 0) {
                    closeBrokerage = info.close_brokerage;
                    withdrawAmount.setText(closeBrokerage);
                }
            }
        });
        profitHomePost.distribution_id = distributionId;
        profitHomePost.execute();
    }

    /**
     * Replaces recordPost with a fresh request whose callback updates paging state; onLoadMore
     * later reuses this same object with a higher page number.
     */
    private void loadRecordData(boolean refresh) {
        recordPost = new DistributionRecoverdPost(new AsyCallBack<DistributionRecoverdPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, DistributionRecoverdPost.Info info) throws Exception {
                if (info.code == 0) {
                    totalRecords = info.total;
                    currentPage = info.current_page;
                    perPage = info.per_page;

                    // Type 0 comes from a refresh, so old rows are dropped before the new first
                    // page is added.
                    if (type == 0) {
                        recordList.clear();
                    }
                    recordList.addAll(info.list);
                    recordAdapter.notifyDataSetChanged();

                    emptyView.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
                    // Load-more stays enabled only while rows are still missing, e.g. total 45
                    // with 40 loaded keeps it on.
                    refreshLayout.setEnableLoadMore(totalRecords > recordList.size());
                    refreshLayout.setEnableRefresh(true);
                } else {
                    ToastUtils.showShort(info.message);
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        recordPost.distribution_id = distributionId;
        // A refresh always restarts from page 1.
        recordPost.page = refresh ? 1 : recordPost.page;
        recordPost.execute(context, false, 0);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.withdraw_rule_btn) {
            WebActivity.startActivitys(context, "提现规则", "https://m.app.example/v2.0/distribution_my/explain");
        } else if (view.getId() == R.id.withdraw_btn) {
            // Amounts of zero or less, including the initial "0", stop here with a toast; e.g.
            // "12.50" passes and opens CashDrawalActivity with the same id.
            if (Double.parseDouble(closeBrokerage) <= 0) {
                ToastUtils.showShort("暂无可提现金额");
                return;
            }
            startActivity(new Intent(context, CashDrawalActivity.class)
                    .putExtra("id", distributionId));
        }
    }

    /**
     * Draws one row per CashConItem from the activity's list, showing time, amount and a colored
     * status label.
     */
    private static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.VH> {
        private final List<CashConItem> data;

        RecordAdapter(List<CashConItem> data) {
            this.data = data;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_withdraw_record, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            CashConItem item = data.get(position);
            // Missing time shows as an empty label and missing money as ¥0.00.
            holder.time.setText(item.time != null ? item.time : "");
            holder.money.setText("¥" + (item.money != null ? item.money : "0.00"));
            holder.state.setText(getState(item.state));
            holder.state.setTextColor(getStateColor(item.state));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Maps status "1" to success, "2" to failure and "0" to withdrawing; any other code shows
         * as processing.
         */
        private String getState(String state) {
            switch (state) {
                case "1":
                    return "成功";
                case "2":
                    return "失败";
                case "0":
                    return "提现中";
                default:
                    return "处理中";
            }
        }

        /**
         * Dark gray for "1", red for "2", orange for every other value, including null, since the
         * literal is the receiver of equals.
         */
        private int getStateColor(String state) {
            if ("1".equals(state)) {
                return 0xFF333333;
            } else if ("2".equals(state)) {
                return 0xFFFF4444;
            }
            return 0xFFFF9F1C;
        }

        /**
         * Looks up the three text views once per inflated row so binding does not search the view
         * tree again.
         */
        static class VH extends RecyclerView.ViewHolder {
            TextView time;
            TextView money;
            TextView state;

            VH(View itemView) {
                super(itemView);
                time = (TextView) itemView.findViewById(R.id.record_time);
                money = (TextView) itemView.findViewById(R.id.record_money);
                state = (TextView) itemView.findViewById(R.id.record_state);
            }
        }
    }
}
