/*
 * Lists the user's evaluations in a paged pull-to-refresh list, filtered by two tabs: all reviews
 * and reviews with pictures. One MyEvaluateListPost request holds the page and filter. A type 0
 * response rebuilds the adapter, or shows a placeholder when there are no items; other types
 * append to the current adapter. The bordered text button opens EvaluateSuccessActivity.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MyEvaluateListPost;
import com.lc.fxmedia.deleadapter.MyEvalauateAdapter;
import com.lc.fxmedia.entity.MyEvaluateInfo;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateActivity extends BaseActivity {
    @BindView(R.id.evaluate_my_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.evaluate_my_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.evaluate_my_tab)
    OrderFiveTabBar orderFiveTabBar;
    @BindView(R.id.evaluate_my_xpl)
    TextView mEvaluateMyXpl;
    /**
     * Tab labels. They must be filled before initTab reads them in onAsyLayoutInit.
     */
    public List<String> list = new ArrayList<>();

    /**
     * Created anew by each type 0 response that has items. The append branch uses it, so a
     * load-more response needs an earlier type 0 response with items.
     */
    private MyEvalauateAdapter myEvalauateAdapter;
    public MyEvaluateListPost couponListPost = new MyEvaluateListPost(new AsyCallBack<MyEvaluateInfo>() {
        @Override
        public void onSuccess(String toast, int type, MyEvaluateInfo info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // For example, total 35, current_page 2 and per_page 15 give 35 > 30, so load-more
                // stays on.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                smartRefreshLayout.setEnableRefresh(info.total != 0);

                if (type == 0) {
                    if (info.list.size() == 0) {
                        // Builds the placeholder from an image id and a text id, registered under
                        // the MyEvaluateListPost class, with comeType "1".
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.evaluate_no);
                        asyList.list.add(R.string.no_evaluate);
                        AsyActivityView.nothing(context, MyEvaluateListPost.class, asyList);
                    } else {
                        myEvalauateAdapter = new MyEvalauateAdapter(context, info.list, getViewPool());
                        setList(myEvalauateAdapter);
                    }
                } else {
                    // Load-more adds the new page to the adapter's existing wntjItem list.
                    myEvalauateAdapter.wntjItem.addAll(info.list);
                    myEvalauateAdapter.notifyDataSetChanged();
                }
                notifyDate();
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * Last successful response, or null before one arrives; it supplies current_page and per_page
     * for load-more.
     */
    public MyEvaluateInfo currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_evaluate);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        list.add("全部评价");
        list.add("有图评价");

        setTitleName(getResources().getString(R.string.wdpj));
        initRecyclerview(recyclerview);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Uses the same more-pages test as the callback; otherwise it only stops the
                // spinners.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    couponListPost.page = currentInfo.current_page + 1;
                    couponListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                couponListPost.page = 1;
                couponListPost.execute(context, false, 0);
            }
        });

        orderFiveTabBar.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {
            @Override
            public void onClick1() {
                couponListPost.page = 1;
                // The filter stays on the shared request, so later refresh and load-more calls
                // keep it until the other tab is chosen.
                couponListPost.type = "0";
                couponListPost.execute();
            }

            @Override
            public void onClick2() {
                couponListPost.page = 1;
                couponListPost.type = "1";
                couponListPost.execute();
            }

            @Override
            public void onClick3() {

            }

            @Override
            public void onClick4() {

            }

            @Override
            public void onClick5() {

            }

            @Override
            public void onClick6() {

            }
        });

        orderFiveTabBar.initTab(list,1);

        // Adds a 1 dp stroke to the button and sets its text colour.
        ChangeUtils.setstroke(mEvaluateMyXpl, Utils.dp2px(this, 1));
        ChangeUtils.setTextColor(mEvaluateMyXpl);
    }

    @OnClick(R.id.evaluate_my_xpl)
    public void onClick() {

        // Starts the screen with the string extra status "0".
        startActivity(new Intent(this, EvaluateSuccessActivity.class).putExtra("status", "0"));
    }
}
