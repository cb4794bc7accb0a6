/*
 * Brand zone screen. It first loads brand categories into a tab view, then loads a paged brand
 * list for the selected category. Choosing a tab sets brand_classify_id and requests page 1.
 * Pull-to-refresh requests page 1 with what 0, and load-more requests the next page with what 1.
 * The list callback uses that value to rebuild the adapter (0) or append to it (otherwise).
 * currentInfo keeps the last successful response and decides whether another page exists. EventBus
 * registration in onAsyLayoutInit is paired with unregistration in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.BrandTypeGet;
import com.lc.fxmedia.conn.BrankListPost;
import com.lc.fxmedia.deleadapter.BrandSelectionView;
import com.lc.fxmedia.entity.BrankListBean;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.ClassilyTabView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 品牌专区
 */
public class BrandSelectionActivity extends BaseActivity {

    public BrankListBean currentInfo;
    ClassilyTabView classilyTabView;
    MyRecyclerview recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    View titleLineTv;
    TextView mTitleName;
    public BrandSelectionView rankingListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_brand_selection);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.ppzx));
        EventBus.getDefault().register(this);
        initRecyclerview(recyclerView);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page exists when total exceeds current_page × per_page. Example: total
                // 45 on page 2 with per_page 20 gives 45 > 40, so page 3 is requested. With total
                // 40, the indicators are simply stopped.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    brankListPost.page = currentInfo.result.current_page + 1;
                    brankListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                brankListPost.page = 1;
                // what 0 sends the response down the branch that replaces the adapter.
                brankListPost.execute(context, false, 0);
            }
        });
        goodsTypeLeftListGet.execute(this);
    }

    @Subscribe
    public void addCar(AddCarAnim addCarAnim) {
    }

    private BrandTypeGet goodsTypeLeftListGet = new BrandTypeGet(new AsyCallBack<ClassilyTabItem>() {
        @Override
        public void onStart(int what) throws Exception {
            // The shared loading dialog is shown on start and dismissed in onEnd.
            Http.getInstance().show();
        }

        @Override
        public void onSuccess(String toast, int what, Object o, ClassilyTabItem item) throws Exception {
            // The click callback is attached to the item before it is loaded into the tab view.
            item.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {

                @Override
                public void onItemClick(ClassilyItem classilyItem) {
                    if (classilyItem != null) {
                        brankListPost.page = 1;
                        brankListPost.brand_classify_id = classilyItem.id;
                        brankListPost.execute();
                    }
                }
            };
            classilyTabView.setRoot(titleLineTv);
            // item.list must be non-empty, because get(0) on an empty list throws.
            classilyTabView.load(item, item.list.get(0).id);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            Http.getInstance().dismiss();
        }
    });

    private BrankListPost brankListPost = new BrankListPost(new AsyCallBack<BrankListBean>() {
        @Override
        public void onSuccess(String toast, int type, BrankListBean info) throws Exception {
            // A nonzero code leaves currentInfo and the list untouched, but onEnd still stops the
            // indicators.
            if (info.code == 0) {
                currentInfo = info;
                // Load-more uses the same page test as onLoadMore, and refresh is disabled when
                // the total is 0.
                smartRefreshLayout.setEnableLoadMore(info.result.total > (info.result.current_page * info.result.per_page));
                smartRefreshLayout.setEnableRefresh(info.result.total != 0);
                if (type == 0) {
                    setList(rankingListAdapter = new BrandSelectionView(BrandSelectionActivity.this, info.result.data));
                    // When the first page is empty, a placeholder with the no-coupon image and the
                    // no-brand text is shown.
                    if (info.result.data.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.coupon_no);
                        asyList.list.add(R.string.no_brand);
                        AsyActivityView.nothing(context, BrankListPost.class, asyList);
                    }
                } else {
                    // Appending requires an adapter created by an earlier type 0 response.
                    rankingListAdapter.shopListItem.addAll(info.result.data);
                    rankingListAdapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after every list request, so both indicators stop whether or not the code was
            // 0.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(BrandSelectionActivity.this);
    }
}
