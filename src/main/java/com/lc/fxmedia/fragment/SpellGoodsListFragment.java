/*
 * Shows a paged list of group-buy goods for one category and opens a goods details screen when a
 * row is tapped. The category id travels in the fragment arguments and is copied into the shared
 * request object before the first page is requested. Pull-to-refresh resets the page to 1,
 * load-more raises it, and a keyword search also restarts from page 1. All of these reuse the same
 * request, whose callback fills the one list the adapter shows.
 */
package com.lc.fxmedia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.adapter.SpellListAdapter;
import com.lc.fxmedia.conn.SpellListPost;
import com.lc.fxmedia.entity.SpellListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

// 拼团的商品分类 列表

public class SpellGoodsListFragment extends AppV4Fragment {

    public final static String FLAG = "FLAG";
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; the request callback clears it on page 1, appends
     * later pages, then notifies the adapter.
     */
    private List<SpellListBean.ResultEntity.DataEntity> datas = new ArrayList<>();
    SpellListAdapter spellListAdapter;
    Context mContext;

    public static SpellGoodsListFragment onNewInstance(int id) {
        SpellGoodsListFragment listFragment = new SpellGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, id);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    private int mCassId = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the request's category is left untouched and mCassId stays 0.
        if (bundle != null) {
            int id = bundle.getInt(FLAG, 0);
            mCassId = id;
            // Must be set before initDate, which sends the first request.
            spellListPost.merge_classify_id = id;
        }
        initDate();
    }

    private void initDate() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        spellListAdapter = new SpellListAdapter(getActivity(), datas);
        recyclerView.setAdapter(spellListAdapter);
        spellListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //触发item点击的后续逻辑
                GoodDetailsActivity.StartActivity(mContext, String.valueOf(datas.get(position).getMerge_goods_id()));

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The first request goes out only after the adapter exists, because the callback calls
        // notifyDataSetChanged on it.
        spellListPost.execute();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; if it brings no rows, onEnd steps page back again.
                spellListPost.page++;
                spellListPost.execute();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                spellListPost.page = 1;
                spellListPost.execute();
            }
        });

        spellListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                GoodDetailsActivity.StartActivity(mContext, datas.get(position).getGoods_id() + "");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Stores the keyword on the request, so it stays in effect for later refreshes and load-more
     * calls until changed, and reloads from page 1. Call only after onActivityCreated, since the
     * callback uses the adapter and the refresh layout.
     */
    public void onRefreshListData(String keyword) {
        spellListPost.keyword = keyword;
        spellListPost.page = 1;
        spellListPost.execute();
    }

    public SpellListPost spellListPost = new SpellListPost(new AsyCallBack<SpellListBean>() {
        // True only between a response that added rows and the following onEnd, which reads it and
        // then resets it.
        private boolean loaded;

        @Override
        public void onSuccess(String toast, int type, SpellListBean info) throws Exception {

            // Page 1 comes from the first load, a refresh or a search, and any higher page from
            // load-more, so the matching spinner is stopped.
            if (spellListPost.page == 1) {
                smartRefreshLayout.finishRefresh();

            } else {
                smartRefreshLayout.finishLoadMore();
            }
            // A non-zero code leaves the list as it was, though the adapter is still notified.
            if (info.getCode() == 0) {
                if (spellListPost.page == 1) {
                    datas.clear();
                }
                // A missing or empty page turns load-more off; for example, page 4 returning no
                // rows ends paging until a later response with rows turns it back on.
                if (info.getResult() != null && info.getResult().getData() != null && info.getResult().getData().size() > 0) {
                    datas.addAll(info.getResult().getData());
                    loaded = true;
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
            spellListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            if (spellListPost.page == 1) {
                smartRefreshLayout.finishRefresh();

            } else {
                smartRefreshLayout.finishLoadMore();
                // Moving page back one after a load-more that added nothing means the next
                // load-more asks for the same page number again, e.g. 3 goes to 2 here, then back
                // to 3.
                if (!loaded && spellListPost.page > 1) {
                    spellListPost.page--;
                }
            }
            loaded = false;
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_spell_goods_list;
    }
}
