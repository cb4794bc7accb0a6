/*
 * Shows a paged list of goods in a RecyclerView inside a pull-to-refresh layout, loaded through
 * one BargainListGet request. onActivityCreated sets the adapter over tuijianList and the refresh
 * listeners, then requests page 1. The callback stores the newest page info in currentInfo,
 * replaces or extends tuijianList, and tells the adapter. Refresh and load-more reuse the same
 * request object and change only its page before each execute. onEnd stops both spinners whatever
 * the outcome.
 */
package com.lc.fxmedia.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.BargainListGet;
import com.lc.fxmedia.deleadapter.CutShopView2;
import com.lc.fxmedia.entity.CutListItem;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;

public class CutGoodFragment2 extends AppV4Fragment {

    @Override
    protected int layoutId() {
        return R.layout.cut_good;
    }
    /**
     * Built over tuijianList; updates change that same list and then call notifyDataSetChanged.
     */
    private CutShopView2 shenqingAdapter;

    RecyclerView recyclerView;
    private ArrayList<GoodItem> tuijianList = new ArrayList<>();
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Last successful page response. It is null until the first success, and while null, load-more
     * only stops the spinners.
     */
    private CutListItem currentInfo;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shenqingAdapter =new CutShopView2(tuijianList);
        recyclerView.setAdapter(shenqingAdapter);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. The third argument comes back as type in the
                // callback, which this fragment does not read.
                bargainListGet.page=1;
                bargainListGet.execute(CutGoodFragment2.this.getContext(),false,0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages exist while total exceeds the rows already covered. With total 25,
                // per_page 10 and current_page 2, 25 > 20, so page 3 is requested. On page 3, 25 >
                // 30 fails, and the spinners are just stopped.
                if (currentInfo!=null&&currentInfo.total>currentInfo.current_page*currentInfo.per_page){
                    bargainListGet.page=currentInfo.current_page+1;
                    bargainListGet.execute(CutGoodFragment2.this.getContext(),false,1);
                }else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        bargainListGet.page=1;
        bargainListGet.execute(getContext());
    }

    private BargainListGet bargainListGet = new BargainListGet(new AsyCallBack<CutListItem>() {
        @Override
        public void onSuccess(String toast, int type, CutListItem cutListItem) throws Exception {
            // Only code 0 touches the list; other responses go straight to onEnd.
            if (cutListItem.code==0){
                currentInfo =cutListItem;
                // Same test as onLoadMore, so the load-more footer turns off once the last page
                // has arrived.
                smartRefreshLayout.setEnableLoadMore(cutListItem.total>cutListItem.current_page*cutListItem.per_page);
                // Page 1 (first load or refresh) replaces the list; later pages append to it.
                if (cutListItem.current_page==1) {
                    tuijianList.clear();
                }
                tuijianList.addAll(cutListItem.list);
                shenqingAdapter.notifyDataSetChanged();
                // An empty page shows a placeholder made from an image and two strings, registered
                // under the BargainListGet class.
                if (cutListItem.list.size()==0){
                    AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                    list.list.add(R.mipmap.no_search);
                    list.list.add(R.string.no_cut_good);
                    list.list.add(R.string.qggscb);
                    AsyActivityView.nothing(getContext(),BargainListGet.class,list);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
