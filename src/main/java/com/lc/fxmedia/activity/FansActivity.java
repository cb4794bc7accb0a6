/*
 * Shows the signed-in user's fans in a paged, pull-to-refresh list with three filter tabs and
 * three sortable columns, all driven through one shared DistributionMyFansPost request. Tab clicks
 * set the request's type; column clicks set its order and sort and redraw the arrow icons. Refresh
 * and load-more only change the page. Every path resets or advances the page on that shared object
 * and then executes it. The callback either rebuilds the adapter or appends to it, and keeps the
 * latest response so load-more can work out the next page.
 */
package com.lc.fxmedia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionMyFansPost;
import com.lc.fxmedia.deleadapter.FansView;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields are filled by ButterKnife.bind through FansActivity_ViewBinding rather than by
 * annotations, so they must stay non-private and keep these names.
 */
public class FansActivity extends BaseActivity {
    MyRecyclerview recyclerview;
    SmartRefreshLayout mFansRefreshLayout;
    OrderFiveTabBar mFanstab;
    TextView mTitleName;
    LinearLayout mFansOrderNumber;
    LinearLayout mFansAccumulatedIncome;
    LinearLayout mFansRecommendedDate;
    TextView mFansNumber;
    public FansView adapter;
    /**
     * Tab titles handed to mFanstab.initTab, in the order all, then the two filtered kinds,
     * matching onClick1 to onClick3.
     */
    public List<String> list = new ArrayList<>();
    /**
     * Which sort column was clicked last: -1 before any click, then 0 for order count, 1 for
     * accumulated income, 2 for recommended date.
     */
    private int querytype = -1;
    /**
     * Direction state for the current sort column: 1 pairs with sort "1" and the second arrow, 2
     * pairs with sort "2" and the first arrow.
     */
    private int type = 0;
    /**
     * Last successful response; null until the first page arrives, and load-more reads its paging
     * numbers from it.
     */
    private DistributionMyFansPost.Info currentInfo;

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem message) {

    }

    /**
     * One request object serves every query, so type, order, sort and page keep their last values
     * between calls and each handler only overwrites what it changes.
     */
    private DistributionMyFansPost fansPost = new DistributionMyFansPost(new AsyCallBack<DistributionMyFansPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, DistributionMyFansPost.Info info) throws Exception {
            if (info.code == 0) {
                mFansNumber.setText(info.total + "位");
                currentInfo = info;
                // More pages exist while total exceeds the rows loaded so far, e.g. total 25,
                // per_page 10: on page 2, 25 > 20 keeps load-more on; on page 3, 25 > 30 fails and
                // turns it off.
                mFansRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                // With no fans at all, pull-to-refresh is switched off as well.
                mFansRefreshLayout.setEnableRefresh(!(info.total == 0));
                // Type 0 replaces the whole list with a fresh adapter, and only this branch shows
                // the empty-state view when the page is empty.
                if (type == 0) {
                    setList(adapter = new FansView(context, info.list));
                    if (info.list.size() == 0) {//显示空布局
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType = "1";
                        list.list.add(R.mipmap.coupon_no);
                        list.list.add(R.string.no_fans);
                        AsyActivityView.nothing(context, DistributionMyFansPost.class, list);
                    }
                } else {
                    // Any other type appends the new page to the existing adapter's data, so this
                    // relies on an earlier type 0 response having created adapter.
                    adapter.wntjItem.addAll(info.list);
                    adapter.notifyDataSetChanged();
                }
                notifyDate();
            } else {
                ToastUtils.showShort(info.message);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure, so both spinners stop whichever gesture started the
            // request.
            mFansRefreshLayout.finishRefresh();
            mFansRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_fans);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registration here is matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.fans));
        resetImage();
        initRecyclerview(recyclerview);
        list.add(getResources().getString(R.string.allfans));
        list.add(getResources().getString(R.string.zsfs));
        list.add(getResources().getString(R.string.tjfs));
        // The first three tabs choose the fan filter and restart from page 1; tabs 4 to 6 do
        // nothing on this screen.
        mFanstab.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {
            @Override
            public void onClick1() {
                fansPost.type = "0";
                fansPost.page = 1;
                fansPost.execute(true);
            }

            @Override
            public void onClick2() {
                fansPost.type = "1";
                fansPost.page = 1;
                fansPost.execute(true);
            }

            @Override
            public void onClick3() {
                fansPost.type = "2";
                fansPost.page = 1;
                fansPost.execute(true);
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
        mFansRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Repeats the paging test from onSuccess. If no page has loaded yet or the last
                // page is reached, it only stops the indicators so the load-more spinner does not
                // hang.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    fansPost.page = currentInfo.current_page + 1;
                    fansPost.execute(context, false, 1);
                } else {
                    mFansRefreshLayout.finishLoadMore();
                    mFansRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fansPost.page = 1;
                // Page 1 with type 0 makes the callback rebuild the list instead of appending.
                fansPost.execute(context, false, 0);
            }
        });
        // Default filter and order are set before initTab, so a request triggered by selecting the
        // first tab carries them.
        fansPost.type = "0";
        fansPost.order = "0";
        mFanstab.initTab(list, 0);
    }

    /**
     * Returns all three column headers to the unselected look: both arrow icons in each column's
     * second child go gray, and each label in the first child gets the s20 color.
     */
    public void resetImage() {
        ChangeUtils.setImageColorGray((ImageView) ((ViewGroup) mFansOrderNumber.getChildAt(1)).getChildAt(0), Color.parseColor("#666666"));
        ChangeUtils.setImageColorGray((ImageView) ((ViewGroup) mFansOrderNumber.getChildAt(1)).getChildAt(1), Color.parseColor("#666666"));
        ChangeUtils.setImageColorGray((ImageView) ((ViewGroup) mFansAccumulatedIncome.getChildAt(1)).getChildAt(0), Color.parseColor("#666666"));
        ChangeUtils.setImageColorGray((ImageView) ((ViewGroup) mFansAccumulatedIncome.getChildAt(1)).getChildAt(1), Color.parseColor("#666666"));
        ChangeUtils.setImageColorGray((ImageView) ((ViewGroup) mFansRecommendedDate.getChildAt(1)).getChildAt(0), Color.parseColor("#666666"));
        ChangeUtils.setImageColorGray((ImageView) ((ViewGroup) mFansRecommendedDate.getChildAt(1)).getChildAt(1), Color.parseColor("#666666"));
        ((TextView) mFansOrderNumber.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
        ((TextView) mFansAccumulatedIncome.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
        ((TextView) mFansRecommendedDate.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
    }

    /**
     * Handles the three column headers. Each click resets to page 1, repaints every header as
     * unselected, highlights the clicked label and one arrow, updates order and sort, records the
     * column in querytype and runs the query.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fans_order_number://下单量
                fansPost.order = "1";
                fansPost.page = 1;
                resetImage();

                ChangeUtils.setTextColor((TextView) mFansOrderNumber.getChildAt(0));
                // Clicking the same column again flips the direction: type 1 goes to 2 (sort "2",
                // first arrow) and type 2 goes back to 1 (sort "1", second arrow).
                if (querytype == 0) {
                    if (type == 0) {
                        ChangeUtils.setImageColor((ImageView) ((ViewGroup) mFansOrderNumber.getChildAt(1)).getChildAt(1));
                        type = 1;
                        fansPost.sort = "1";
                    } else if (type == 1) {
                        ChangeUtils.setImageColor((ImageView) ((ViewGroup) mFansOrderNumber.getChildAt(1)).getChildAt(0));
                        type = 2;
                        fansPost.sort = "2";
                    } else {
                        type = 1;
                        ChangeUtils.setImageColor((ImageView) ((ViewGroup) mFansOrderNumber.getChildAt(1)).getChildAt(1));
                        fansPost.sort = "1";
                    }
                } else {
                    // Coming from another column, or from none, always starts at sort "1" with the
                    // second arrow lit, whatever type held before.
                    type = 1;
                    ChangeUtils.setImageColor((ImageView) ((ViewGroup) mFansOrderNumber.getChildAt(1)).getChildAt(1));
                    fansPost.sort = "1";
                }
                querytype = 0;
                fansPost.execute();
                break;
            case R.id.fans_accumulated_income://累积收益
                fansPost.order = "2";
                fansPost.page = 1;
                resetImage();
                ChangeUtils.setTextColor((TextView) mFansAccumulatedIncome.getChildAt(0));
                if (querytype == 1) {
                    if (type == 0) {
                        ChangeUtils.setImageColor((ImageView) ((ViewGroup) mFansAccumulatedIncome.getChildAt(1)).getChildAt(1));
                        fansPost.sort = "1";
                        type = 1;
                    } else if (type == 1) {
                        ChangeUtils.setImageColor((ImageView) ((ViewGroup) mFansAccumulatedIncome.getChildAt(1)).getChildAt(0));
                        fansPost.sort = "2";
                        type = 2;
                    } else {
                        type = 1;
                        ChangeUtils.setImageColor((ImageView) ((ViewGroup) mFansAccumulatedIncome.getChildAt(1)).getChildAt(1));
                        fansPost.sort = "1";
                    }

                } else {
                    type = 1;
                    ChangeUtils.setImageColor((ImageView) ((ViewGroup) mFansAccumulatedIncome.getChildAt(1)).getChildAt(1));
                    fansPost.sort = "1";
                }
                querytype = 1;
                fansPost.execute();
                break;
            case R.id.fans_recommended_date://推荐日期
                fansPost.order = "3";
                fansPost.page = 1;
                resetImage();
                ChangeUtils.setTextColor((TextView) mFansRecommendedDate.getChildAt(0));
                if (querytype == 2) {
                    if (type == 0) {
                        ChangeUtils.setImageColor((ImageView) ((ViewGroup) mFansRecommendedDate.getChildAt(1)).getChildAt(1));
                        fansPost.sort = "1";
                        type = 1;
                    } else if (type == 1) {
                        ChangeUtils.setImageColor((ImageView) ((ViewGroup) mFansRecommendedDate.getChildAt(1)).getChildAt(0));
                        fansPost.sort = "2";
                        type = 2;
                    } else {
                        type = 1;
                        ChangeUtils.setImageColor((ImageView) ((ViewGroup) mFansRecommendedDate.getChildAt(1)).getChildAt(1));
                        fansPost.sort = "1";
                    }
                } else {
                    type = 1;
                    ChangeUtils.setImageColor((ImageView) ((ViewGroup) mFansRecommendedDate.getChildAt(1)).getChildAt(1));
                    fansPost.sort = "1";
                }
                querytype = 2;
                fansPost.execute();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onAsyLayoutInit so the bus drops its reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
