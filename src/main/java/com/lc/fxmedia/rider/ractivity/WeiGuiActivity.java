/*
 * Shows a rider's violation and frozen records, with five tabs that each filter the list by a
 * status code. One FrozenRecordPost request object is built as a field and reused for every query,
 * so the rider_id set in onCreate and the status set by the latest tab tap both persist between
 * calls. onCreate binds the views and then calls onClick with the "all" tab to issue the first
 * query. Each tab tap clears every tab's highlight, highlights the tapped tab, sets the status
 * code and re-executes the request. The callback then shows either the record list or the empty
 * placeholder.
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
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.rider.radapter.WeiGuiAdapter;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.FrozenRecordBean;
import com.lc.fxmedia.rider.rconn.FrozenRecordPost;
import com.zcx.helper.http.AsyCallBack;

//违规中心
public class WeiGuiActivity extends MyBaseActivity implements View.OnClickListener {
    TextView right_name;
    protected LinearLayout all;
    protected LinearLayout canAppeal;
    protected LinearLayout weigui;
    protected LinearLayout timeOut;
    protected LinearLayout tousu;
    protected RecyclerView dataList;
    protected LinearLayout noDataLayout;
    /**
     * The callback writes to noDataLayout and dataList, so it relies on initView having assigned
     * them before the first execute in onCreate.
     */
    FrozenRecordPost frozenRecordPost = new FrozenRecordPost(new AsyCallBack<FrozenRecordBean>() {
        @Override
        public void onSuccess(String toast, int type, FrozenRecordBean frozenRecordBean) throws Exception {
            super.onSuccess(toast, type, frozenRecordBean);
            // A non-empty result gets a new WeiGuiAdapter on every response, which replaces the
            // previous tab's rows; an empty result hides the list and shows the placeholder
            // instead.
            if (frozenRecordBean.result.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                dataList.setVisibility(View.VISIBLE);
                WeiGuiAdapter weiGuiAdapter = new WeiGuiAdapter(activity, frozenRecordBean.result);
                dataList.setAdapter(weiGuiAdapter);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                dataList.setVisibility(View.GONE);
            }
        }

        // Failure only delegates to the base callback, so the list keeps showing whatever the
        // previous successful response put there.
        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_rider_weigui);
        setTitleName("违规中心");
        // This must run before onClick(all) below, because resetColor and setItem dereference the
        // five tab layouts that initView assigns.
        initView();
        right_name = (TextView) findViewById(R.id.title_right_name);
        right_name.setVisibility(View.VISIBLE);
        right_name.setText("处罚规则");
        right_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startActivitys(context, "处罚规则", "");
            }
        });
        // The rider id is set only once here; every later execute from a tab tap reuses it.
        frozenRecordPost.rider_id = BaseApplication.riderPreferences.getRider_id();
        // Calling the click handler directly selects the "all" tab and sends the first request
        // with status -1, exactly as if the user had tapped it.
        onClick(all);
    }

    @Override
    public void onClick(View v) {
        // Every tab is reset first so that only the tapped tab ends up highlighted.
        resetColor();
        // Tab-to-status mapping: all is -1, can_appeal is 0, weigui is 1, time_out is 2 and tousu
        // is 3; initView registers this listener on these five layouts only.
        switch (v.getId()) {
            case R.id.all:
                setItem(all, R.color.main_color, View.VISIBLE);
                frozenRecordPost.status = -1;
                break;
            case R.id.can_appeal:
                setItem(canAppeal, R.color.main_color, View.VISIBLE);
                frozenRecordPost.status = 0;
                break;
            case R.id.time_out:
                setItem(timeOut, R.color.main_color, View.VISIBLE);
                frozenRecordPost.status = 2;
                break;
            case R.id.tousu:
                setItem(tousu, R.color.main_color, View.VISIBLE);
                frozenRecordPost.status = 3;
                break;
            case R.id.weigui:
                setItem(weigui, R.color.main_color, View.VISIBLE);
                frozenRecordPost.status = 1;
                break;

        }
        // The request runs on every tap, including a repeat tap on the tab that is already
        // selected.
        frozenRecordPost.execute(this);
    }

    /**
     * Returns all five tabs to the unselected look, with s33 text colour and a hidden indicator.
     */
    private void resetColor() {
        setItem(all, R.color.s33, View.INVISIBLE);
        setItem(canAppeal, R.color.s33, View.INVISIBLE);
        setItem(weigui, R.color.s33, View.INVISIBLE);
        setItem(timeOut, R.color.s33, View.INVISIBLE);
        setItem(tousu, R.color.s33, View.INVISIBLE);
    }

    /**
     * Assumes child 0 of each tab layout is the TextView label and child 1 is the indicator view,
     * so changing the child order in the layout breaks this.
     */
    public void setItem(LinearLayout linearLayout, int textColor, int vis) {
        ((TextView) linearLayout.getChildAt(0)).setTextColor(getResources().getColor(textColor));
        linearLayout.getChildAt(1).setVisibility(vis);
    }

    /**
     * Closes this screen without passing back a result.
     */
    public void onBack(View v) {
        finish();
    }

    private void initView() {
        all = (LinearLayout) findViewById(R.id.all);
        all.setOnClickListener(this);
        canAppeal = (LinearLayout) findViewById(R.id.can_appeal);
        canAppeal.setOnClickListener(this);
        weigui = (LinearLayout) findViewById(R.id.weigui);
        weigui.setOnClickListener(this);
        timeOut = (LinearLayout) findViewById(R.id.time_out);
        timeOut.setOnClickListener(this);
        tousu = (LinearLayout) findViewById(R.id.tousu);
        tousu.setOnClickListener(this);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);
        dataList = (RecyclerView) findViewById(R.id.data_list);
        dataList.setLayoutManager(new LinearLayoutManager(this));
    }


}
