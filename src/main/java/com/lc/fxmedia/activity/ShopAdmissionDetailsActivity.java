/*
 * Lists application records in a vertical list. onAsyLayoutInit binds the views, installs an empty
 * adapter and then starts the request. A reply with code 0 hands its result list to the adapter,
 * and any other code shows a no-data toast.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.ApplyDetailsAdapter;
import com.lc.fxmedia.conn.ApplyDetailsListGet;
import com.lc.fxmedia.entity.ApplyListItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

/**
 * 入驻详情
 */
public class ShopAdmissionDetailsActivity extends BaseActivity {
    private ApplyDetailsAdapter applyDetailsAdapter;
    TextView mTitleName;
    RecyclerView recyclerView;

    private ApplyDetailsListGet applyDetailsListGet = new ApplyDetailsListGet(new AsyCallBack<ApplyListItem>() {
        @Override
        public void onSuccess(String toast, int type, ApplyListItem applyDetailsListItems) throws Exception {
            if (applyDetailsListItems.code == 0) {
                applyDetailsAdapter.setNewData(applyDetailsListItems.result);
            } else {
                // The toast reads "no data yet"; the list keeps whatever it already shows.
                ToastUtils.showShort("暂无数据");
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_shop_home_admission_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("申请明细");

        // Must run before execute, because the reply callback writes into applyDetailsAdapter,
        // which would otherwise still be null.
        initUserAdapter();
        applyDetailsListGet.execute();

    }

    private void initUserAdapter() {
        // Starts with an empty list, so the screen can draw before the reply arrives.
        applyDetailsAdapter = new ApplyDetailsAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(applyDetailsAdapter);
    }

}
