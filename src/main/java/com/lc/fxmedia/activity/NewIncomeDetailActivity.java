/*
 * Shows a distributor's income: a header total from one request and a paged list of earnings,
 * filtered by month and settlement status, from another. onAsyLayoutInit resolves the distribution
 * id, fills the picker data, sets up refresh and load-more, and starts both requests. Each
 * loadData call builds a new earnings request. Its callback replaces or extends the list that the
 * adapter reads directly, then recalculates the sum of the loaded amounts and toggles load-more
 * and the empty view. Both pickers change a filter and reload from page 1; the view binding routes
 * taps on the filters to onClick.
 */
package com.lc.fxmedia.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionFansEarnPost;
import com.lc.fxmedia.conn.DistributionHomePost;
import com.lc.fxmedia.recycler.item.ProfitConItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class NewIncomeDetailActivity extends BaseActivity {

    /**
     * Filled by the view binding during ButterKnife.bind, so these are null until onAsyLayoutInit
     * runs.
     */
    TextView incomeTotal;
    TextView filterMonth;
    TextView filterType;
    TextView filterTotal;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView emptyView;

    private String distributionId;
    /**
     * This is an index into typeNames and typeValues, not the value sent to the server.
     */
    private int currentType = 0;        // 0=全部 1=已结算 2=待结算
    /**
     * Stays empty until a month is picked, so the first requests send an empty date.
     */
    private String currentMonth = "";

    /**
     * The adapter holds this same list instance, so every change here must be followed by a notify
     * call on the adapter.
     */
    private final List<ProfitConItem> flatList = new ArrayList<>();
    private final IncomeAdapter adapter = new IncomeAdapter(flatList);
    /**
     * Copied from the last successful response. onLoadMore compares totalItems with
     * flatList.size() to decide whether another page exists.
     */
    private int totalItems = 0;
    private int currentPage = 1;
    private int perPage = 20;

    private DistributionHomePost homePost;
    private DistributionFansEarnPost earnPost;

    private OptionsPickerView pvMonth;
    private final List<String> yearList = new ArrayList<>();
    private final List<String> monthList = new ArrayList<>();

    private final String[] typeNames = {"全部", "已结算", "待结算"};
    /**
     * Matched to typeNames by index but in a different order: index 1 (settled) sends "2" and
     * index 2 (pending) sends "1".
     */
    private final String[] typeValues = {"0", "2", "1"};
    private final List<String> typeNameList = new ArrayList<>();
    /**
     * Stops several type pickers from stacking up when the filter is tapped repeatedly.
     */
    private boolean typePickerShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_new_income_detail);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must run first, because every view field used below is filled by it.
        ButterKnife.bind(this);
        setTitleName("收入明细");
        // 从 Intent 获取 distribution_id，为空时使用本地保存的值
        distributionId = getIntent().getStringExtra("id");
        if (distributionId == null || distributionId.isEmpty()) {
            distributionId = BaseApplication.basePreferences.getDistributionId();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // 初始化时间选择器数据
        for (int i = 2018; i < 2100; i++) yearList.add(i + "年");
        for (int i = 1; i < 13; i++) monthList.add(i + "月");

        // 初始化类型选择器数据
        for (String name : typeNames) typeNameList.add(name);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Load-more reuses the last request object with the next page and type 1, so its
                // callback appends instead of clearing, and the filters set in loadData still
                // apply. Example: total 45 with 20 rows loaded on page 1 requests page 2.
                if (totalItems > flatList.size()) {
                    earnPost.page = currentPage + 1;
                    earnPost.execute(context, false, 1);
                } else {
                    // Once everything is loaded, both indicators are closed so the footer does not
                    // keep spinning.
                    layout.finishLoadMore();
                    layout.finishRefresh();
                }
            }
        });

        // The header and list requests don't depend on each other and start together.
        loadHeader();
        loadData(true);
    }

    private void loadHeader() {
        // Only total_close_brokerage is used. A non-zero code leaves the header text unchanged.
        homePost = new DistributionHomePost(new AsyCallBack<DistributionHomePost.Info>() {
            @Override
            public void onSuccess(String toast, int type, DistributionHomePost.Info info) throws Exception {
                if (info.code == 0) {
                    incomeTotal.setText(info.total_close_brokerage);
                }
            }
        });
        homePost.distribution_id = distributionId;
        homePost.execute();
    }

    /** @param refresh true = 从第1页重新加载 */
    private void loadData(boolean refresh) {
        // Replacing earnPost also re-points onLoadMore at the request carrying the current filters
        // and this callback.
        earnPost = new DistributionFansEarnPost(new AsyCallBack<DistributionFansEarnPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, DistributionFansEarnPost.Info info) throws Exception {
                if (info.code == 0) {
                    totalItems = info.total;
                    currentPage = info.current_page;
                    perPage = info.per_page;

                    // type echoes the last argument given to execute: 0 from loadData and 1 from
                    // load-more. Only a refresh clears the old rows.
                    if (type == 0) flatList.clear(); // 刷新：清空旧数据
                    for (Item item : info.list) {
                        // Response entries that are not ProfitConItem are dropped.
                        if (item instanceof ProfitConItem) {
                            flatList.add((ProfitConItem) item);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateFilterTotal();

                    // Load-more stays enabled only while fewer rows are loaded than info.total
                    // reports.
                    refreshLayout.setEnableLoadMore(flatList.size() < info.total);
                    refreshLayout.setEnableRefresh(true);
                    emptyView.setVisibility(flatList.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtils.showShort(info.message);
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                // onEnd closes both spinners whether the call succeeded or failed.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        earnPost.distribution_id = distributionId;
        // Maps the picker index to the server value, e.g. currentType 2 sends "1".
        earnPost.type = typeValues[currentType];
        earnPost.date = currentMonth;
        earnPost.come = "1";
        earnPost.page = refresh ? 1 : earnPost.page;
        // The final 0 comes back as type in onSuccess and marks this as a refresh.
        earnPost.execute(context, false, 0);
    }

    /** 按当前列表已加载的数据计算合计金额 */
    private void updateFilterTotal() {
        // Sums only the rows loaded so far, not the server total. A null amount counts as 0 and an
        // unparseable one is skipped, e.g. "12.5", null and "abc" give 12.50.
        double total = 0;
        for (ProfitConItem item : flatList) {
            try { total += Double.parseDouble(item.money == null ? "0" : item.money); }
            catch (NumberFormatException ignored) {}
        }
        filterTotal.setText("合计: " + String.format("%.2f", total));
    }

    /**
     * Reached through the binding's listeners for the two filter views. Other ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filter_month:
                showMonthPicker();
                break;
            case R.id.filter_type:
                showTypePicker();
                break;
        }
    }

    // 月份选择器（年份+月份两列）
    private void showMonthPicker() {
        // Built once and reused, so the previous selection is still shown when the picker is
        // reopened.
        if (pvMonth == null) {
            pvMonth = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                String year = yearList.get(options1);
                String month = monthList.get(option2);
                // Builds "YYYY-MM" by cutting the trailing year character and zero-padding the
                // zero-based month index plus one. Example: options1 5 gives "2023", option2 2
                // gives "03", so the result is "2023-03"; option2 9 gives "10".
                currentMonth = year.substring(0, year.length() - 1) + "-" + (option2 < 9 ? "0" : "") + (option2 + 1);
                filterMonth.setText(currentMonth);
                loadData(true);
            })
                    .setLayoutRes(R.layout.dialog_profit_time, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvFinish = v.findViewById(R.id.tx_finish);
                            TextView tvCancle = v.findViewById(R.id.dialog_tv_cancle);
                            TextView tvTitle = v.findViewById(R.id.dialog_tv_title);
                            tvCancle.setTextColor(getResources().getColor(R.color.black3c));
                            tvTitle.setTextColor(getResources().getColor(R.color.black3c));
                            tvFinish.setTextColor(getResources().getColor(R.color.black3c));
                            // returnData runs the select callback above, which applies the filter
                            // and reloads, before the dialog is closed.
                            tvFinish.setOnClickListener(view -> {
                                pvMonth.returnData();
                                pvMonth.dismiss();
                            });
                            tvCancle.setOnClickListener(view -> pvMonth.dismiss());
                        }
                    })
                    .setDividerColor(getResources().getColor(R.color.cb))
                    .setTextColorCenter(getResources().getColor(R.color.s55))
                    .setBgColor(getResources().getColor(R.color.ed))
                    .setContentTextSize(20)
                    .setLineSpacingMultiplier(2.2f)
                    .isDialog(true)
                    .build();

            // Stretches the dialog content to full width at the bottom of the screen and gives the
            // window a slide animation.
            Dialog mDialog = pvMonth.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                pvMonth.getDialogContainerLayout().setLayoutParams(params);
                Window window = mDialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_view_slide_anim);
                    window.setGravity(Gravity.BOTTOM);
                }
                ScaleScreenHelperFactory.getInstance().loadViewGroup(pvMonth.getDialogContainerLayout());
            }
            // 年份+月份两列
            pvMonth.setNPicker(yearList, monthList, null);
        }
        pvMonth.show();
    }

    // 类型选择器
    private void showTypePicker() {
        // A new picker is built each time it opens, unlike the month picker. This flag keeps a
        // second tap from opening another while one is showing.
        if (typePickerShowing) return;
        typePickerShowing = true;
        OptionsPickerView pvType = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            typePickerShowing = false;
            // The picked index is stored as is; loadData maps it through typeValues.
            currentType = options1;
            filterType.setText(typeNames[options1]);
            loadData(true);
        })
                .setDividerColor(getResources().getColor(R.color.cb))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setBgColor(getResources().getColor(R.color.ed))
                .setContentTextSize(20)
                .isDialog(true)
                .build();
        // 关闭时（包括取消）允许再次打开
        pvType.setOnDismissListener(o -> typePickerShowing = false);
        pvType.setNPicker(typeNameList, null, null);
        pvType.show();
    }

    /** 收入明细列表 Adapter */
    private static class IncomeAdapter extends RecyclerView.Adapter<IncomeAdapter.VH> {
        /**
         * The same instance as flatList, so the adapter always reflects its current contents.
         */
        private final List<ProfitConItem> data;

        IncomeAdapter(List<ProfitConItem> data) {
            this.data = data;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_income_detail, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            ProfitConItem item = data.get(position);
            holder.user.setText(item.nickname == null ? "" : item.nickname);
            holder.source.setText(item.goods_name == null ? "" : item.goods_name);
            holder.time.setText(item.underOrder_time != null ? item.underOrder_time : "");
            holder.money.setText("¥" + (item.money == null ? "0.00" : item.money));

            // Only type "1" is shown as settled; any other value, null included, is shown as
            // pending.
            boolean closed = "1".equals(item.type);
            holder.status.setText(closed ? "已结算" : "待结算");
            holder.status.setTextColor(holder.itemView.getResources()
                    .getColor(closed ? R.color.main_color : R.color.s8b8));
        }

        @Override
        public int getItemCount() { return data.size(); }

        static class VH extends RecyclerView.ViewHolder {
            TextView user, source, time, money, status;

            VH(View v) {
                super(v);
                user = v.findViewById(R.id.income_user);
                source = v.findViewById(R.id.income_source);
                time = v.findViewById(R.id.income_time);
                money = v.findViewById(R.id.income_money);
                status = v.findViewById(R.id.income_status);
            }
        }
    }
}
