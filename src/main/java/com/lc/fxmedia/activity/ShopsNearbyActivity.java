/*
 * Shows a titled list of nearby shops: a search bar, a vertical RecyclerView backed by
 * ShopNearbyAdapter, and a pull-to-refresh container with load-more turned off. goNearby is the
 * entry point that passes the title and an argument through the intent. The list starts empty, and
 * the search bar and refresh listeners registered in onCreate take no action on their events.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.ShopNearbyAdapter;
import com.lc.fxmedia.view.ResultSearchBar2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;

public class ShopsNearbyActivity extends BaseActivity {

    ResultSearchBar2 searchBar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerview;

    ShopNearbyAdapter nearbyAdapter;


    /**
     * Builds the intent with title and arg extras and starts it from the given context, so the
     * caller needs no knowledge of the extra keys.
     */
    public static void goNearby(Context context, String title, String arg) {
        Intent intent = new Intent(context, ShopsNearbyActivity.class);

        intent.putExtra("title", title);
        intent.putExtra("arg", arg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_nearby);
        // The title comes only from the title extra; without it the value passed is null.
        setTitleName(getIntent().getStringExtra("title"));

        searchBar.setListener(new ResultSearchBar2.OnSelectListener() {
            @Override
            public void select(int position) {

            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is kept in nearbyAdapter.
        recyclerview.setAdapter(nearbyAdapter=new ShopNearbyAdapter(new ArrayList<>()));

        // Only pull-down refresh stays enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

    }
}
