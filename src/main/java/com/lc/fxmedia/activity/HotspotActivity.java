/*
 * Lists hot items page by page through HotListGet, with pull-to-refresh and load more. Each
 * request carries a page number and a type. Type 0 rebuilds the adapter from the first page, and
 * type 1 appends to the adapter's list. Every successful response is kept in currentInfo, whose
 * total, current_page and per_page decide whether another page exists. onEnd closes the refresh
 * and load-more indicators.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.HotListGet;
import com.lc.fxmedia.deleadapter.HotspotView;
import com.lc.fxmedia.entity.HotListItem;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

public class HotspotActivity extends BaseActivity {

    TextView mTitleName;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    private HotListGet hotListGet = new HotListGet(new AsyCallBack<HotListItem>() {
        @Override
        public void onSuccess(String toast, int type, HotListItem info) throws Exception {
            if (info.code==0){
                currentInfo=info;
                // More pages exist while total exceeds the items covered so far. For example,
                // total 25 at page 2 with per_page 10 gives 25 > 20, so load-more stays on. At
                // page 3, 25 > 30 is false and it turns off.
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                // Refresh is allowed only when the server reports at least one item.
                smartRefreshLayout.setEnableRefresh(info.result.total!=0);
                if (type==0){
                    // An empty first page shows the placeholder with the empty-message icon and
                    // text, and the empty adapter is still set below.
                    if (info.result.data.size()==0){
                        AsyViewLayout.AsyList list=new AsyViewLayout.AsyList();
                        list.comeType="1";
                        list.list.add(R.mipmap.message_no);
                        list.list.add(R.string.no_hot);
                        AsyActivityView.nothing(context, HotListGet.class,list);
                    }
                    setList(adapter=new HotspotView(HotspotActivity.this,info.result.data,HotspotActivity.this));
                }
                else {
                    // Type 1 responses are load-more pages, appended to the list of the adapter
                    // created by the last type 0 response.
                    adapter.wntjItem.addAll(info.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });
    private HotspotView adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_hotspot);
    }

    private HotListItem currentInfo;
    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mTitleName.setText(getResources().getString(R.string.hotspot));
        initRecyclerview(recyclerview);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                hotListGet.page=1;
                hotListGet.execute(context,false,0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This is the same page test as in onSuccess. With no response yet, or no further
                // page, the indicators are simply closed.
                if (currentInfo==null||currentInfo.result.total<=currentInfo.result.current_page *currentInfo.result.per_page){
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }else {
                    // Requests the page after the last one received, for example page 3 after
                    // current_page 2.
                    hotListGet.page=currentInfo.result.current_page +1;
                    hotListGet.execute(context,false,1);
                }
            }
        });
        hotListGet.page=1;
        hotListGet.execute();
    }
}
