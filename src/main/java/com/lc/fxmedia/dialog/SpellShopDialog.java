/*
 * Shows a paged list of merge entries for one goods item inside a dialog, with pull-to-refresh and
 * load-more. onCreateView builds the layout and wires refresh to reload page 1 and load-more to
 * ask for the next page. request then attaches the adapter, stores goods_id on the shared
 * SpellMergeGoodsPost and sends the first request. The post's callback owns datas, which the
 * adapter reads directly: page 1 replaces it and later pages append to it. request must come after
 * onCreateView, because it uses recyclerView.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.MoreSpellMergeListAdapter;
import com.lc.fxmedia.conn.SpellMergeGoodsPost;
import com.lc.fxmedia.entity.MoreSpellMergeEntity;
import com.lc.fxmedia.listener.SpellClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class SpellShopDialog extends com.flyco.dialog.widget.base.BaseDialog<SpellShopDialog> {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    MoreSpellMergeListAdapter mergeListAdapter;
    /**
     * Backing list handed to the adapter in request. The callback changes it in place and then
     * notifies the adapter, so it must stay the same object.
     */
    private List<MoreSpellMergeEntity.ResultEntity.DataEntity> datas = new ArrayList<>();

    private SpellMergeGoodsPost spellMergeGoodsPost = new SpellMergeGoodsPost(new AsyCallBack<MoreSpellMergeEntity>() {
        // True only from a code-0 response in onSuccess until the onEnd that follows it. onEnd
        // clears it, so each request starts false.
        private boolean loaded;

        @Override
        public void onSuccess(String toast, int type, MoreSpellMergeEntity info) throws Exception {
            super.onSuccess(toast, type, info);
            // Page 1 means a refresh or the first request, and any higher page means a load-more,
            // so this picks which indicator to stop.
            if (spellMergeGoodsPost.page == 1) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            // A non-zero code leaves datas untouched and loaded false, so onEnd treats it like a
            // failed load-more. Example: on page 3 with code 1, datas keeps pages 1–2 and page
            // goes back to 2.
            if (info.getCode() == 0) {
                if (spellMergeGoodsPost.page == 1) {
                    datas.clear();
                }
                // A null result or data list still notifies the adapter and counts as loaded, so
                // page is kept even though nothing was added.
                if (info.getResult() != null && info.getResult().getData() != null) {
                    datas.addAll(info.getResult().getData());
                }
                mergeListAdapter.notifyDataSetChanged();
                loaded = true;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // After a load-more that did not load, page steps back one so the next load-more asks
            // for the same page again. It never drops below 1.
            if (spellMergeGoodsPost.page == 1) {
                smartRefreshLayout.finishRefresh();
            } else {
                if (spellMergeGoodsPost.page > 1 && !loaded) {
                    spellMergeGoodsPost.page--;
                }
                smartRefreshLayout.finishLoadMore();
            }
            loaded = false;
        }
    });
    SpellClickListener spellClickListener;

    public SpellShopDialog(Context context, SpellClickListener spellClickListener) {
        super(context);
        this.spellClickListener = spellClickListener;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_spell_shop, null);
        smartRefreshLayout = view.findViewById(R.id.smart_refresh);
        recyclerView = view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is advanced before the request is sent; onEnd undoes the step if it fails.
                spellMergeGoodsPost.page++;
                spellMergeGoodsPost.execute();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                spellMergeGoodsPost.page = 1;
                spellMergeGoodsPost.execute();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.95f);
    }

    /**
     * @param goods_id 商品id
     */
    public void request(String goods_id) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Built again on each call around the same datas list, so calling request twice replaces
        // the adapter but keeps rows already loaded until page 1 comes back.
        mergeListAdapter = new MoreSpellMergeListAdapter(mContext, datas);
        mergeListAdapter.setOnListener(new SpellClickListener() {
            @Override
            public void onToMerge(int mergeId) {
                // The constructor's listener may be null, and taps are then ignored.
                if (spellClickListener != null) {
                    spellClickListener.onToMerge(mergeId);
                }
            }
        });
        recyclerView.setAdapter(mergeListAdapter);
        // goods_id stays on the post, so later refresh and load-more requests reuse it with
        // whatever page is set.
        spellMergeGoodsPost.goods_id = goods_id;
        spellMergeGoodsPost.execute();
    }

}
