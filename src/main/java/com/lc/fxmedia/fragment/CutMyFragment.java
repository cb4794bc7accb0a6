/*
 * Lists the user's bargain orders in a vlayout RecyclerView with pull-to-refresh and load-more,
 * filtered by a four-tab header. One MyCutOrderListGet object carries page and status. Tab clicks,
 * refresh, load-more and CutOrderItem events all set its page and execute it again, so the status
 * picked by the last tab stays in force. In the callback, type 0 rebuilds the DelegateAdapter
 * around a fresh CutMyOrderAdapter, while other types append rows to the existing one. currentInfo
 * keeps the last good response for the paging test, and onEnd stops both spinners.
 */
package com.lc.fxmedia.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MyCutOrderListGet;
import com.lc.fxmedia.deleadapter.CutMyOrderAdapter;
import com.lc.fxmedia.entity.CutOrderList;
import com.lc.fxmedia.recycler.item.CutOrderItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.view.AsyFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目: FXMedia
 * 包名： com.lc.fxmedia.fragment
 * 文件名: CutMyFragment
 */


public class CutMyFragment extends AppV4Fragment {
    RecyclerView recyclerview;
    LinearLayout mCollageMyAll;
    LinearLayout mCollageMyHaving;
    LinearLayout mCollageMySuccess;
    LinearLayout mCollageMyFail;

    @Override
    protected int layoutId() {
        return R.layout.cut_my;
    }
    public DelegateAdapter delegateAdapter;
    public CutMyOrderAdapter adapter;
    /**
     * Last successful response. It is null before the first one, and while null, load-more only
     * stops the spinners.
     */
    public  CutOrderList currentInfo;
    SmartRefreshLayout smartRefreshLayout;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerview.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled holders of view type 0 in this list's pool.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerview.setAdapter(delegateAdapter);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myCutOrderListGet.page=1;
                myCutOrderListGet.execute(CutMyFragment.this.getContext(), false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging test on result. Example: total 12, per_page 10 and current_page 1 give 12
                // > 10, so page 2 is requested with type 1.
                if (currentInfo!=null&&currentInfo.result.total>currentInfo.result.current_page*currentInfo.result.per_page){
                    myCutOrderListGet.page=currentInfo.result.current_page+1;
                    myCutOrderListGet.execute(CutMyFragment.this.getContext(), false, 1);
                }else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        // Highlights the All tab and loads status 0, so the first screen matches the selected tab.
        setTab(mCollageMyAll, true);
        myCutOrderListGet.page=1;
        myCutOrderListGet.status="0";
        myCutOrderListGet.execute();
    }

    public MyCutOrderListGet myCutOrderListGet = new MyCutOrderListGet( new AsyCallBack<CutOrderList>() {

        @Override
        public void onSuccess(String toast, int type, CutOrderList collageOrderList) throws Exception {
            if (collageOrderList.code==0){
                currentInfo =collageOrderList;
                smartRefreshLayout.setEnableLoadMore(collageOrderList.result.total>collageOrderList.result.current_page*collageOrderList.result.per_page);

                // Type 0 removes every sub-adapter and adds a new one. A later append relies on
                // adapter having been set here.
                if (type==0){
                    delegateAdapter.clear();
                    // Refresh is turned back on at each reset because the empty case below may
                    // have turned it off.
                    smartRefreshLayout.setEnableRefresh(true);
                    adapter = new CutMyOrderAdapter(getActivity(), collageOrderList.result.data);
                    delegateAdapter.addAdapter(adapter);
                    if (collageOrderList.result.data.size()==0){
                        // With no rows, total is normally 0, so 0 > 1*per_page is false and
                        // pull-to-refresh stays off while the placeholder shows.
                        smartRefreshLayout.setEnableRefresh(collageOrderList.result.total>collageOrderList.result.current_page*collageOrderList.result.per_page);
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType="0";
                        list.list.add(R.mipmap.no_collect);
                        list.list.add(R.string.no_cut_order);
                        list.list.add(R.string.mltxxd);
                        AsyFragmentView.nothing(CutMyFragment.this.getContext(), MyCutOrderListGet.class,list);
                    }
                }else {
                    // Load-more pages go into the current adapter's list; the notifyDataSetChanged
                    // below redraws them.
                    adapter.wntjItem.addAll(collageOrderList.result.data);
                }
                delegateAdapter.notifyDataSetChanged();
            }
        }
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

    });

    /**
     * Styles one tab. Child 0 is the label and child 1 is the underline, which is sized to the
     * label's text width and a scaled height of 4. A selected tab gets the ChangeUtils colours;
     * the others get black3c text and a white underline. Any exception, such as children that are
     * not a TextView followed by a View, is caught and ignored.
     */
    private void setTab(ViewGroup parent, boolean isSelect) {
        try {

            TextView textView = (TextView) parent.getChildAt(0);
            View mView = parent.getChildAt(1);
            // A size-0 UNSPECIFIED spec lets the label measure at its natural size.
            final int count = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            textView.measure(count, count);
            int width = Math.round(textView.getPaint().measureText(
                    textView.getText().toString()));
            mView.setLayoutParams(new LinearLayout.LayoutParams(
                    width,ScaleScreenHelperFactory.getInstance().getWidthHeight(4)));
            if (isSelect) {
                ChangeUtils.setTextColor(textView);
                ChangeUtils.setViewBackground(mView);
            } else {
                textView.setTextColor(getResources().getColor(R.color.black3c));
                mView.setBackgroundColor(Color.WHITE);
            }
        } catch (Exception e) {
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // Lets onEvent receive CutOrderItem posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * POSTING runs the reload on whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CutOrderItem info) {
        // Reloads page 1 with whatever status the current tab last set.
        myCutOrderListGet.page=1;
        myCutOrderListGet.execute(getContext(),false);
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    public void onClick(View view) {
        //0=>全部1进行中2成功3失败
        myCutOrderListGet.page=1;
        // Every tab change starts from page 1. All four tabs are unstyled before the clicked one
        // is selected, so only the clicked tab stays highlighted.
        setTab(mCollageMyAll, false);
        setTab(mCollageMyHaving, false);
        setTab(mCollageMySuccess, false);
        setTab(mCollageMyFail, false);
        switch (view.getId()) {
            case R.id.cut_my_all:
                setTab(mCollageMyAll, true);
                myCutOrderListGet.status="0";
                myCutOrderListGet.execute();
                break;
            case R.id.cut_my_having:
                setTab(mCollageMyHaving, true);
                myCutOrderListGet.status="1";
                myCutOrderListGet.execute();
                break;
            case R.id.cut_my_success:
                setTab(mCollageMySuccess, true);
                myCutOrderListGet.status="2";
                myCutOrderListGet.execute();
                break;
            case R.id.cut_my_fail:
                setTab(mCollageMyFail, true);
                myCutOrderListGet.status="3";
                myCutOrderListGet.execute();
                break;
        }

    }


}
