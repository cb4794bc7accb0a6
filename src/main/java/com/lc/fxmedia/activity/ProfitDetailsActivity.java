/*
 * Shows the paged earnings history for the distribution id passed in the launching intent, with
 * three tabs (all, income, expenditure) and a year/month picker that narrow the query. Every query
 * goes through the single earnPost request: tab clicks, the picker and load-more each set its
 * fields and call execute, and its callback rebuilds or extends the list through setdata. The last
 * successful response is kept in currentInfo so load-more can work out the next page number. Views
 * are bound and EventBus is registered in onAsyLayoutInit, and EventBus is unregistered in
 * onDestroy; a ProfitMonth event opens the month picker.
 */
package com.lc.fxmedia.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionFansEarnPost;
import com.lc.fxmedia.conn.DistributionMyFansPost;
import com.lc.fxmedia.deleadapter.ProfitDetailsConView;
import com.lc.fxmedia.deleadapter.ProfitOrderView;
import com.lc.fxmedia.deleadapter.ProfitTitleView;
import com.lc.fxmedia.eventbus.ProfitMonth;
import com.lc.fxmedia.recycler.item.ProfitConItem;
import com.lc.fxmedia.recycler.item.ProfitOrderItem;
import com.lc.fxmedia.recycler.item.ProfitTitleItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfitDetailsActivity extends BaseActivity {

    TextView mTitleName;
    TextView all;
    TextView income;
    TextView expenditure;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Mirrors the tab sent as earnPost.type: 0 for all, 2 for income, 1 for expenditure; onClick
     * uses it to skip a request when the current tab is tapped again.
     */
    public int type = 0;
    /**
     * Picker labels, filled once in onAsyLayoutInit; onOptionsSelect strips their last character
     * to get the number.
     */
    private List<String> monthlist = new ArrayList<>();
    private List<String> yearlist = new ArrayList<>();
    /**
     * Last response with code 0, or null before the first one; its paging fields decide whether
     * load-more may request another page.
     */
    private DistributionFansEarnPost.Info currentInfo;
    /**
     * Inside onSuccess, the name type refers to the callback argument, not the activity's tab
     * field: type 0 replaces the list, any other value appends to it.
     */
    private DistributionFansEarnPost earnPost = new DistributionFansEarnPost(new AsyCallBack<DistributionFansEarnPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionFansEarnPost.Info info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // Load-more stays enabled only while rows remain beyond the pages seen, e.g. total
                // 25 with 10 per page is enabled on page 2 (25 > 20) and disabled on page 3 (25 ≤
                // 30).
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                // Pull-to-refresh is allowed only when the server reports at least one record.
                smartRefreshLayout.setEnableRefresh(info.total != 0);
                if (type == 0) {
                    setdata(info.list, 0);
                    // An empty first page puts the empty-state view in place, built from an image
                    // and two strings.
                    if (info.list.size() == 0) {
                        AsyViewLayout.AsyList view = new AsyViewLayout.AsyList();
                        view.comeType = "1";
                        view.list.add(R.mipmap.order_no);
                        view.list.add(R.string.no_order);
                        view.list.add(R.string.mltxxd);
                        AsyActivityView.nothing(context, DistributionMyFansPost.class, view);
                    }
                } else {
                    setdata(info.list, 1);
                }
            } else
                ToastUtils.showShort(info.message);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success and after failure, so both spinners stop even when the request
            // fails or the code is not 0.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

        }
    });
    private OptionsPickerView pvCustomOptions;

    /**
     * Turns server items into list rows; type 0 clears the adapter first (a new query), any other
     * type appends (a later page).
     */
    private void setdata(List<Item> itemList, int type) {
        if (type == 0) {
            clearAdapter();
        }
        // Only the three known item classes become rows; any other Item in the list is silently
        // skipped.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i) instanceof ProfitOrderItem) {
                ProfitOrderView profitOrderView = new ProfitOrderView(context, (ProfitOrderItem) itemList.get(i));
                addList(profitOrderView);
            } else if (itemList.get(i) instanceof ProfitTitleItem) {
                ProfitTitleView profitTitleView = new ProfitTitleView(context, (ProfitTitleItem) itemList.get(i));
                addList(profitTitleView);
            } else if (itemList.get(i) instanceof ProfitConItem) {
                ProfitDetailsConView profitDetailsConView = new ProfitDetailsConView(context, (ProfitConItem) itemList.get(i));
                addList(profitDetailsConView);
            }

        }

        // The adapter is notified once, after all rows are added, rather than per row.
        notifyDate();
    }


    /**
     * Layout is set through setContentViewAsy; view binding and the first request happen in
     * onAsyLayoutInit, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_profit_details);
    }


    /**
     * Opens the month picker, building it on the first event and reusing the same instance
     * afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfitMonth profitMonth) {
        if (pvCustomOptions == null) {
            //条件选择器初始化，自定义布局
            pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    // Builds a yyyy-MM string: a year label such as "2018年" loses its last
                    // character to give "2018", and month index 2 ("3月") gets "-0" to give "-03",
                    // while index 9 ("10月") or higher gets "-" to give "-10".
                    earnPost.date = yearlist.get(options1).substring(0, yearlist.get(options1).length() - 1) + (option2 < 9 ? "-0" : "-") + monthlist.get(option2).substring(0, monthlist.get(option2).length() - 1);
                    // A new month always starts again from the first page; the tab type is left as
                    // it is.
                    earnPost.page = 1;
                    earnPost.execute();
                }
            }).setLayoutRes(R.layout.dialog_profit_time, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvSubmit = v.findViewById(R.id.tx_finish);
                    final TextView tv_cancle = v.findViewById(R.id.dialog_tv_cancle);
                    final TextView tv_title = v.findViewById(R.id.dialog_tv_title);
                    tvSubmit.setTextColor(getResources().getColor(R.color.black));
                    tv_cancle.setTextColor(getResources().getColor(R.color.black));
                    tv_title.setTextColor(getResources().getColor(R.color.black));
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData passes the current wheel positions to the
                            // OnOptionsSelectListener above, which starts the request; the dialog
                            // is then closed.
                            pvCustomOptions.returnData();
                            pvCustomOptions.dismiss();
                        }
                    });
                    tv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvCustomOptions.dismiss();
                        }
                    });

                }
            }).
                    setDividerColor(getResources().getColor(R.color.cb)).
                    setTextColorCenter(getResources().getColor(R.color.s55))
                    .setBgColor(getResources().getColor(R.color.ed))
                    .setContentTextSize(20).setLineSpacingMultiplier(2.2f)
                    .isDialog(true)
                    .build();
            // When built with isDialog(true) the picker lives in a Dialog; its container is made
            // full width and pinned to the bottom, with a slide animation.
            Dialog mDialog = pvCustomOptions.getDialog();
            if (mDialog != null) {

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
                // Applies the app's screen-scaling helper to the custom picker layout so its sizes
                // match the other scaled views.
                ScaleScreenHelperFactory.getInstance().loadViewGroup(pvCustomOptions.getDialogContainerLayout());
            }
            // Year and month wheels are independent (not linked), so any of the 12 months can go
            // with any year; the third wheel is unused.
            pvCustomOptions.setNPicker(yearlist, monthlist, null);
        }
        pvCustomOptions.show();

    }


    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must run before any use of the view fields below, since they are null until the binding
        // assigns them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Years 2018 to 2499 inclusive (482 entries) and months 1 to 12, each label with a unit
        // character after the number.
        for (int i = 2018; i < 2500; i++) {
            yearlist.add(i + "年");
        }
        for (int i = 1; i < 13; i++) {
            monthlist.add(i + "月");
        }
        setTitleName(context.getResources().getString(R.string.syxq));
        initRecyclerview(recyclerview);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no response yet, or all rows already loaded, the load-more gesture is just
                // ended without a request.
                if (currentInfo == null || currentInfo.total <= currentInfo.current_page * currentInfo.per_page) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Requests the page after the last one received; unlike the other calls, this
                    // execute passes 1, and the results are appended.
                    earnPost.page = currentInfo.current_page + 1;
                    earnPost.execute(context, false, 1);
                }

            }

            // Refresh does not reload; it only dismisses both indicators.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

        ChangeUtils.setTextColor(income);
        // Initial query: all tabs (type "0"), no month filter (empty date), using the id from the
        // launching intent.
        earnPost.come = "0";
        earnPost.distribution_id=getIntent().getStringExtra("distribution_id");
        earnPost.date = "";
        earnPost.type = "0";
        earnPost.execute();
    }


    /**
     * Receives clicks on the three tabs through the view binding; each switch restyles the tabs,
     * resets to page 1, and sends the new type.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profit_details_all:
                if (type != 0) {
                    type = 0;
                    all.setBackgroundResource(R.drawable.tab_maincolor_bottom_select);
                    income.setTextColor(getResources().getColor(R.color.black));
                    income.setBackgroundResource(R.drawable.tab_bottom_normal);
                    expenditure.setTextColor(getResources().getColor(R.color.black));
                    expenditure.setBackgroundResource(R.drawable.tab_bottom_normal);
                    earnPost.page = 1;
                    earnPost.type = "0";
                    earnPost.execute();
                }

                break;
            case R.id.profit_details_income:
                if (type != 2) {
                    type = 2;
                    all.setTextColor(getResources().getColor(R.color.black));
                    all.setBackgroundResource(R.drawable.tab_bottom_normal);
                    income.setTextColor(getResources().getColor(R.color.main_color));
                    income.setBackgroundResource(R.drawable.tab_maincolor_bottom_select);
                    expenditure.setTextColor(getResources().getColor(R.color.black));
                    expenditure.setBackgroundResource(R.drawable.tab_bottom_normal);
                    earnPost.page = 1;
                    earnPost.type = "2";
                    earnPost.execute();
                }
                break;
            case R.id.profit_details_expenditure:
                if (type != 1) {
                    type = 1;
                    all.setTextColor(getResources().getColor(R.color.black));
                    all.setBackgroundResource(R.drawable.tab_bottom_normal);
                    expenditure.setTextColor(getResources().getColor(R.color.main_color));
                    expenditure.setBackgroundResource(R.drawable.tab_maincolor_bottom_select);
                    income.setTextColor(getResources().getColor(R.color.black));
                    income.setBackgroundResource(R.drawable.tab_bottom_normal);
                    earnPost.page = 1;
                    earnPost.type = "1";
                    earnPost.execute();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onAsyLayoutInit so that ProfitMonth events stop reaching
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
