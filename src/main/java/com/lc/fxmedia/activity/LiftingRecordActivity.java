/*
 * Shows a distributor's level change records one page at a time. The intent's "id" becomes
 * distribution_id, and the first page is requested at the end of onAsyLayoutInit. The success
 * callback turns each LiftingTimeItem or LiftingConItem into a row view, clearing the list when
 * type is 0 and appending for other types. Load-more asks for the next page with type 1, but only
 * while currentInfo shows records left, and pull-to-refresh only closes the indicators.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionChangeRecoverdPost;
import com.lc.fxmedia.deleadapter.LiftingConView;
import com.lc.fxmedia.deleadapter.LiftingTimeView;
import com.lc.fxmedia.recycler.item.LiftingConItem;
import com.lc.fxmedia.recycler.item.LiftingTimeItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

//分销商升降级纪录
public class LiftingRecordActivity extends BaseActivity {


    TextView mTitleName;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The paging data of the last successful page, which the load-more check reads; it stays null
     * until the first success.
     */
    public DistributionChangeRecoverdPost.Info currentInfo;

    public List<Item> list = new ArrayList<>();
    public int type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_lifting_record);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(context.getResources().getString(R.string.sjjl));
        initRecyclerview(recyclerview);


        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops when everything is loaded: with total 25 and per_page 10, page 2 covers
                // 20, so page 3 is requested, and at page 3, 30 covers 25, so loading stops.
                if (currentInfo == null || currentInfo.total <= currentInfo.current_page * currentInfo.per_page) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                changeRecoverdPost.page = currentInfo.current_page + 1;
                // The trailing 1 arrives as type in onSuccess, so these results are appended
                // rather than replacing the list.
                changeRecoverdPost.execute(context, false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh does not reload anything; it only ends both indicators.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

        // The intent id must be set before the first request goes out.
        changeRecoverdPost.distribution_id=getIntent().getStringExtra("id");
        changeRecoverdPost.page = 1;
        changeRecoverdPost.execute();
    }


    private DistributionChangeRecoverdPost changeRecoverdPost = new DistributionChangeRecoverdPost(new AsyCallBack<DistributionChangeRecoverdPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionChangeRecoverdPost.Info info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // Load-more stays on only while total is above the pages loaded times per_page,
                // and refresh is turned off when there are no records at all.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                smartRefreshLayout.setEnableRefresh(info.total != 0);
                if (type == 0) {
                    // Type 0 replaces the list, so old rows are cleared before the page's rows are
                    // added.
                    adapter.clear();
                    // The first page renders LiftingTimeItem and LiftingConItem entries, like
                    // later pages.
                    for (int i = 0; i < info.list.size(); i++) {
                        if (info.list.get(i) instanceof LiftingTimeItem) {
                            addList(new LiftingTimeView(context, (LiftingTimeItem) info.list.get(i)));
                        }else if (info.list.get(i) instanceof LiftingConItem){
                            addList(new LiftingConView(context, (LiftingConItem) info.list.get(i)));
                        }
                    }
                    // An empty first page shows the no-records image and text in place of the
                    // list.
                    if (info.list.size()==0){
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.order_no);
                        asyList.list.add(R.string.no_recoverd);
                        AsyActivityView.nothing(context, DistributionChangeRecoverdPost.class, asyList);
                    }
                } else {
                    // Later pages append rows, using the same item-type checks as the first page.
                    for (int i = 0; i < info.list.size(); i++) {
                        if (info.list.get(i) instanceof LiftingTimeItem) {
                            addList(new LiftingTimeView(context, (LiftingTimeItem) info.list.get(i)));
                        }else if (info.list.get(i) instanceof LiftingConItem){
                            addList(new LiftingConView(context, (LiftingConItem) info.list.get((i))));
                        }
                    }
                }
                // The adapter is refreshed once, after all rows of the page are added.
                notifyDate();
            } else {
                // A non-zero code shows the server's message and leaves the list as it was.
                ToastUtils.showShort(info.message);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure alike, so the spinners never stay on screen.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

}
