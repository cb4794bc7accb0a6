/*
 * Shows one status group of the user's group-buy orders in a list, opening an order details screen
 * on tap and passing share taps up to the host activity. The status comes from the fragment
 * arguments and is set on the request object before its first execute. The request callback fills
 * the list the adapter shows, clearing it first when page is 1. Nothing in this class raises page,
 * so it asks only for the page the request already holds.
 */
package com.lc.fxmedia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.SpellOrderActivity;
import com.lc.fxmedia.activity.SpellOrderDetActivity;
import com.lc.fxmedia.adapter.SpellOrderListAdapter;
import com.lc.fxmedia.conn.SpellOrderListPost;
import com.lc.fxmedia.entity.SpellOrderListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpellOrderFragment extends BaseFragment {
    /**
     * Argument key for the order status passed by onNewInstance.
     */
    public final static String FLAG = "flag";
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    private int mFlag = 0;
    /**
     * Shared with the adapter; replaced by page 1 responses and appended to by later pages.
     */
    private List<SpellOrderListBean.ResultEntity.DataEntity> datas = new ArrayList<>();

    SpellOrderListAdapter spellOrderListAdapter;
    Context mContext;

    public static SpellOrderFragment onNewInstance(int flag) {
        SpellOrderFragment f = new SpellOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, flag);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onInitView();
    }

    private void onInitView() {
        Bundle bundle = getArguments();
        // Without arguments no request is sent, so the list stays empty.
        if (bundle != null) {
            int flag = bundle.getInt(FLAG, 0);
            mFlag = flag;
            // The status must be set before execute so the first request asks for this group.
            spellListPost.status = mFlag;
            spellListPost.execute();
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        spellOrderListAdapter = new SpellOrderListAdapter(getActivity(), datas);
        recyclerView.setAdapter(spellOrderListAdapter);
        spellOrderListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //触发item点击的后续逻辑
                SpellOrderDetActivity.start(String.valueOf(datas.get(position).getMerge_activity_attach_id()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        spellOrderListAdapter.setOnShareEventListener(new SpellOrderListAdapter.OnShareEventListener() {
            @Override
            public void onShare(SpellOrderListBean.ResultEntity.DataEntity data) {
                // Share taps are forwarded only when the host is a SpellOrderActivity; under any
                // other host they do nothing.
                if (mContext instanceof SpellOrderActivity) {
                    ((SpellOrderActivity) mContext).onShare(data);
                }
            }
        });

    }

    public SpellOrderListPost spellListPost = new SpellOrderListPost(new AsyCallBack<SpellOrderListBean>() {
        @Override
        public void onSuccess(String toast, int type, SpellOrderListBean info) throws Exception {
            if (spellListPost.page == 1) {
                smartRefreshLayout.finishRefresh();

            } else {
                smartRefreshLayout.finishLoadMore();
            }
            // A non-zero code keeps the current rows; otherwise an empty page turns load-more off
            // and a non-empty one turns it on.
            if (info.getCode() == 0) {
                if (spellListPost.page == 1) {
                    datas.clear();
                }
                if (info.getResult() != null && info.getResult().getData() != null && info.getResult().getData().size() > 0) {
                    datas.addAll(info.getResult().getData());
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
            spellOrderListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            if (spellListPost.page == 1) {
                smartRefreshLayout.finishRefresh();

            } else {
                smartRefreshLayout.finishLoadMore();
                // Any page above 1 is stepped back one after every response, whether or not rows
                // arrived; for example, 3 becomes 2.
                if (spellListPost.page > 1) {

                    spellListPost.page--;
                }
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_spell_order;
    }
}
