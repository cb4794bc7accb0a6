/*
 * Loads the help entries once in onCreate through HelpListPost and shows them in a vertical list.
 * initView sets the layout manager before the request, so the adapter assigned in onSuccess has
 * one to lay out with. A failed request leaves the list empty.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.radapter.HelpCenterAdapter;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.HelpCenterBean;
import com.lc.fxmedia.rider.rconn.HelpListPost;
import com.zcx.helper.http.AsyCallBack;

public class HelpCenterActivity extends MyBaseActivity{


    protected RecyclerView helpList;
    HelpCenterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_help_center);
        setTitleName("帮助中心");
        initView();
        initData();
    }

    private void initData() {
        HelpListPost post=new HelpListPost(new AsyCallBack<HelpCenterBean>() {
            @Override
            public void onSuccess(String toast, int type, HelpCenterBean o) throws Exception {
                super.onSuccess(toast, type, o);
                // Each successful response builds a new adapter from the response's result list.
                adapter=new HelpCenterAdapter(activity,o.getResult());
                helpList.setAdapter(adapter);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        post.execute(this);
    }

    public void onBack(View v) {
        finish();
    }

    private void initView() {
        helpList = (RecyclerView) findViewById(R.id.help_list);
        helpList.setLayoutManager(new LinearLayoutManager(this));
    }

}
