/*
 * Shows a rider's account records filtered by three dropdowns: type, date and account state. A
 * single AccountDetailPost holds the current filter fields. onCreate sets them to "all" values (-1
 * and an empty time) and sends the request; each popup callback changes only its own fields and
 * sends again, so the filters combine. The success callback shows the list, or the no-data layout
 * when the result is empty. The popups are built in initView, which must run before any tap
 * reaches onClick.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.radapter.AccountDetailAdapter;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.AccountDetailBean;
import com.lc.fxmedia.rider.rconn.AccountDetailPost;
import com.lc.fxmedia.rider.rpop.AccountPop;
import com.lc.fxmedia.rider.rpop.DatePop;
import com.lc.fxmedia.rider.rpop.TypePop;
import com.zcx.helper.http.AsyCallBack;

public class AccountDetailActivity extends MyBaseActivity implements View.OnClickListener {


    protected TextView allText;
    protected LinearLayout allLayout;
    protected TextView dateText;
    protected LinearLayout dateLayout;
    protected TextView accountText;
    protected LinearLayout accountLayout;
    protected View asView;
    protected LinearLayout noDataLayout;
    protected RecyclerView dataList;
    TypePop typePop;
    DatePop datePop;
    AccountPop accountPop;

    /**
     * Shared by every request from this screen and never recreated, so earlier filter choices stay
     * set. On failure nothing on screen changes.
     */
    AccountDetailPost accountDetailPost = new AccountDetailPost(new AsyCallBack<AccountDetailBean>() {
        @Override
        public void onSuccess(String toast, int type, AccountDetailBean accountDetailBean) throws Exception {
            super.onSuccess(toast, type, accountDetailBean);
            // Each response replaces the adapter rather than updating the existing one.
            if (accountDetailBean.result.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                dataList.setVisibility(View.VISIBLE);
                dataList.setAdapter(new AccountDetailAdapter(activity, accountDetailBean.result));
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                dataList.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_account_detail);
        initView();
        setTitleName("账户明细");
        // Highlights the type tab on entry. setItem only changes the look and does not open the
        // popup.
        setItem(allLayout, R.color.main_color, View.VISIBLE);
        //发送数据
        accountDetailPost.rider_id = BaseApplication.riderPreferences.getRider_id();
        accountDetailPost.time_type = -1;
        accountDetailPost.time = "";
        accountDetailPost.type = -1;
        accountDetailPost.status = -1;
        accountDetailPost.settlement_status = -1;
        accountDetailPost.execute(this);

    }

    @Override
    public void onClick(View v) {
        // Every tab is dimmed first so that only the tapped one ends up highlighted. The popup for
        // that tab then opens anchored at asView.
        resetColor();
        switch (v.getId()) {
            case R.id.all_layout:
                setItem(allLayout, R.color.main_color, View.VISIBLE);
                typePop.show(asView, 0, 0);
                break;
            case R.id.date_layout:
                setItem(dateLayout, R.color.main_color, View.VISIBLE);
                datePop.show(asView, 0, 0);
                break;
            case R.id.account_layout:
                setItem(accountLayout, R.color.main_color, View.VISIBLE);
                accountPop.show(asView, 0, 0);
                break;
        }
    }

    private void resetColor() {
        setItem(allLayout, R.color.s33, View.INVISIBLE);
        setItem(dateLayout, R.color.s33, View.INVISIBLE);
        setItem(accountLayout, R.color.s33, View.INVISIBLE);
    }

    /**
     * Expects the layout's first child to be a TextView and a second child used as the indicator.
     * color is a color resource id and visi is a View visibility constant.
     */
    public void setItem(LinearLayout layout, int color, int visi) {
        TextView tv = (TextView) layout.getChildAt(0);
        tv.setTextColor(getResources().getColor(color));
        layout.getChildAt(1).setVisibility(visi);
    }

    public void onBack(View v) {
        finish();
    }

    private void initView() {
        allText = (TextView) findViewById(R.id.all_text);
        allLayout = (LinearLayout) findViewById(R.id.all_layout);
        allLayout.setOnClickListener(this);
        dateText = (TextView) findViewById(R.id.date_text);
        dateLayout = (LinearLayout) findViewById(R.id.date_layout);
        dateLayout.setOnClickListener(this);
        accountText = (TextView) findViewById(R.id.account_text);
        accountLayout = (LinearLayout) findViewById(R.id.account_layout);
        accountLayout.setOnClickListener(this);
        asView = findViewById(R.id.as_view);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);
        dataList = (RecyclerView) findViewById(R.id.data_list);
        dataList.setLayoutManager(new LinearLayoutManager(this));
        // Each popup subclass overrides its callback to copy the choice into accountDetailPost and
        // send it again. The other filter fields keep their values.
        typePop = new TypePop(activity) {
            @Override
            public void setType(String name, int id) {
                allText.setText(name);
                accountDetailPost.type = id;
                accountDetailPost.execute(AccountDetailActivity.this.activity);
            }
        };
        accountPop = new AccountPop(activity) {
            @Override
            public void setAccount(int id, String name, int type) {
                accountText.setText(name);
                // id decides which field type applies to. 0 clears both state filters, 1 filters
                // by settlement_status and 2 by status; for example, id 2 with type 3 sends status
                // 3 and settlement_status -1. Any other id leaves both fields unchanged but still
                // sends the request.
                switch (id) {
                    case 0:
                        accountDetailPost.status = -1;
                        accountDetailPost.settlement_status = -1;
                        break;
                    case 1:
                        accountDetailPost.status = -1;
                        accountDetailPost.settlement_status = type;
                        break;
                    case 2:
                        accountDetailPost.status = type;
                        accountDetailPost.settlement_status = -1;
                        break;
                }
                accountDetailPost.execute(AccountDetailActivity.this.activity);
            }
        };
        datePop = new DatePop(activity) {
            @Override
            public void setDates(int id, String text) {
                // id -1 stands for all dates. The label shows the all-dates text, while time_type
                // -1 and the given text are still sent.
                if (id == -1) {
                    dateText.setText("全部日期");
                } else {
                    dateText.setText(text);
                }
                accountDetailPost.time_type = id;
                accountDetailPost.time = text;
                accountDetailPost.execute(AccountDetailActivity.this.activity);
            }
        };
    }

}
