/*
 * Shows one status's red packets as a paged list. getInstance puts the status in the arguments.
 * onViewCreated finds the views, wires refresh and load-more to the shared pocketListPost and
 * requests page 1. The post's callback replaces or extends list, shows the empty view when there
 * are no rows and keeps load-more enabled only while pages remain; onEnd stops both spinners
 * whatever the outcome.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.RedPocketListAdapter;
import com.lc.fxmedia.conn.PocketListPost;
import com.lc.fxmedia.entity.PocketInfo;
import com.lc.fxmedia.entity.RedPocketListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of red packets (member_packet/index) with the status given to getInstance, paged by
 * pull-to-refresh and load-more; one RedPocketListAdapter row per packet.
 */
public class RedPocketListFragment extends BaseFragment {

    private static final String STATUS = "status";

    private SmartRefreshLayout smartRefreshLayout;
    private View empty;
    /**
     * The adapter is handed this instance once, so the list is only ever changed in place and
     * never replaced.
     */
    private final List<RedPocketListEntity> list = new ArrayList<>();
    private RedPocketListAdapter adapter;
    /**
     * Holds the last successful reply, which onLoadMore reads to pick the next page; it is null
     * until the first reply arrives.
     */
    private PocketInfo currentInfo;

    public static RedPocketListFragment getInstance(String status) {
        RedPocketListFragment fragment = new RedPocketListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * type 0 replaces the rows, any other value appends the next page.
     */
    private final PocketListPost pocketListPost = new PocketListPost(new AsyCallBack<PocketInfo>() {
        @Override
        public void onSuccess(String toast, int type, PocketInfo info) throws Exception {
            // A non-zero code leaves the rows, the paging state and load-more unchanged; onEnd
            // still stops the spinners.
            if (info.code != 0) {
                return;
            }
            currentInfo = info;
            // Type 0 comes from the first load and from refresh, so the old rows go; type 1 keeps
            // them and adds rows after them.
            if (type == 0) {
                list.clear();
            }
            for (int i = 0; i < info.list.size(); i++) {
                list.add(new RedPocketListEntity());
            }
            adapter.notifyDataSetChanged();
            empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            // Pages remain while total exceeds the rows covered so far. With total 25 and 10 per
            // page, page 2 gives 25 > 20, so load-more stays on; page 3 gives 25 > 30, so it turns
            // off.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_red_pocket_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smartRefreshLayout = view.findViewById(R.id.red_pocket_list_refreshLayout);
        empty = view.findViewById(R.id.red_pocket_list_empty);
        RecyclerView recyclerView = view.findViewById(R.id.red_pocket_list_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new RedPocketListAdapter(list));
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 and sends type 0, so the callback drops the
                // old rows.
                pocketListPost.page = 1;
                pocketListPost.execute(getContext(), false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    pocketListPost.page = currentInfo.current_page + 1;
                    pocketListPost.execute(getContext(), false, 1);
                } else {
                    // Nothing is left to load, so the spinner the gesture started is closed at
                    // once.
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        // With no arguments, or no status key in them, status defaults to "0".
        pocketListPost.status = getArguments() == null ? "0" : getArguments().getString(STATUS, "0");
        pocketListPost.page = 1;
        pocketListPost.execute(getContext(), false, 0);
    }
}
