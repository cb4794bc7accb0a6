/*
 * Lets the user pick an organization from a list and hands the choice back through a static
 * Callback. start stores the callback before launching the screen; tapping an item's choose area
 * passes that item to the callback and finishes, and onDestroy clears the callback. The list first
 * shows a single placeholder entry. Once OrganizationListPost answers, it is replaced by that
 * placeholder followed by the server's items.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.OrganizationListPost;
import com.lc.fxmedia.entity.OrganizationDataItem;
import com.lc.fxmedia.entity.OrganizationResult;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class OrganizationSelectActivity extends BaseActivity {

    RecyclerView recyclerView;
    private BaseQuickAdapter<OrganizationDataItem, BaseViewHolder> adapter;

    public interface Callback {
        void onResult(OrganizationDataItem item);
    }

    /**
     * Static, so only one caller can wait at a time: a second start replaces the first caller's
     * callback.
     */
    private static Callback callback;

    public static void start(Context context, Callback result) {
        callback = result;
        context.startActivity(new Intent(context, OrganizationSelectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops_select);
        ButterKnife.bind(this);
        findViewById(R.id.business_filter_row).setVisibility(View.GONE);
        setTitleName("选择组织");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<OrganizationDataItem, BaseViewHolder>(R.layout.item_shops_select, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, OrganizationDataItem item) {
                helper.setText(R.id.item_business_tv, item.store_name);
                helper.addOnClickListener(R.id.item_business_choose_layout);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setNewData(createDefaultData());
        // The lambda's adapter parameter hides the field, hence the qualified reference; the
        // activity finishes even when no callback is set.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (callback != null) {
                callback.onResult(OrganizationSelectActivity.this.adapter.getItem(position));
            }
            finish();
        });

        new OrganizationListPost(new AsyCallBack<OrganizationResult>() {
            @Override
            public void onSuccess(String toast, int type, OrganizationResult info)
                    throws Exception {
                ArrayList<OrganizationDataItem> strings = createDefaultData();
                // A null response or result leaves only the placeholder, which always stays first.
                if (info != null && info.result != null) {
                    strings.addAll(info.result);
                }
                adapter.setNewData(strings);
            }
        }).execute(true);

    }

    /**
     * Builds a new list on each call holding one placeholder item with store_id 0, so both the
     * initial and the loaded data start with it.
     */
    private ArrayList<OrganizationDataItem> createDefaultData() {
        ArrayList<OrganizationDataItem> strings = new ArrayList<>();
        OrganizationDataItem defaultName = new OrganizationDataItem();
        defaultName.store_id = 0;
        defaultName.store_name = "暂无";
        strings.add(defaultName);
        return strings;
    }

    @Override
    protected void onDestroy() {

        callback = null;

        super.onDestroy();
    }
}
