/*
 * Shows a pull-to-refresh, paged list of goods filtered by distribution flags, plus a banner view
 * (dy) whose visibility follows the user's distribution audit state. goodSearchListPost loads the
 * pages: a response of type 0 replaces the list and type 1 appends to it.
 * distributionInfomationPost checks the audit state at start-up, after a login event and on a Dist
 * event. After login it may hand off to EndorsenmentGoodNewActivity. EventBus registration in
 * onAsyLayoutInit is undone in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionInfomationPost;
import com.lc.fxmedia.conn.GoodSearchListPost;
import com.lc.fxmedia.deleadapter.TwoListGoodsView;
import com.lc.fxmedia.entity.DistriInfomationList;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.eventbus.Dist;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EndorsementGoodActivity extends BaseActivity {

    RelativeLayout addcar;
    ImageView addcarImage;
    BezierAnim vg;
    TextView carNumber;
    MyRecyclerview recyclerview;
    RelativeLayout dy;
    SmartRefreshLayout smartRefreshLayout;
    TextView mEndGoodsCwdyr;
    ImageView gotop;
    /**
     * Holds the last successful page response; onLoadMore reads its total, current_page and
     * per_page to decide whether another page exists.
     */
    public GoodListInfo currentInfo;

    /**
     * Created from the first page; later pages are appended to its goodsItem list.
     */
    private TwoListGoodsView twoListGoodsView;

    private DistributionInfomationPost distributionInfomationPost = new DistributionInfomationPost(new AsyCallBack<DistriInfomationList>() {
        @Override
        public void onSuccess(String toast, int type, DistriInfomationList info) throws Exception {
            // The banner shows when there is no current record or when its audit_status is "0",
            // and hides for any other status.
            if (info.data.cur == null) {
                dy.setVisibility(View.VISIBLE);
            } else {
                if (info.data.cur.audit_status.equals("0")) {
                    dy.setVisibility(View.VISIBLE);
                } else {
                    dy.setVisibility(View.GONE);
                }
            }
            // Only onLogin requests type 1; in that case a click value of "appointSpeaker"
            // replaces this screen with the new endorsement list.
            if (type == 1) {
                if (info.data.click.equals("appointSpeaker")) {
                    startVerifyActivity(EndorsenmentGoodNewActivity.class);
                    finish();
                }
            }

        }
    });

    private GoodSearchListPost goodSearchListPost = new GoodSearchListPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodListInfo info) throws Exception {
            // A non-zero code leaves the list unchanged, but onEnd still stops the refresh
            // indicators.
            if (info.code == 0) {
                currentInfo = info;
                // Example: total 45, current_page 2, per_page 20 gives 45 > 40, so load-more stays
                // on; on page 3 it is 45 > 60, so it turns off.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                // Pull-to-refresh is disabled when the search matched no goods at all.
                smartRefreshLayout.setEnableRefresh(info.total != 0);
                if (type == 0) {
                    // An empty first page swaps the content for the no-results view instead of
                    // building an adapter.
                    if (info.list.size() == 0) {
                        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                        asyList.comeType = "1";
                        asyList.list.add(R.mipmap.no_search);
                        asyList.list.add(R.string.no_search_good);
                        AsyActivityView.nothing(context, GoodSearchListPost.class, asyList);
                    } else {
                        setList(twoListGoodsView = new TwoListGoodsView(context, info.list));
                    }
                } else {
                    // The append path needs the adapter built by an earlier non-empty type-0
                    // response.
                    twoListGoodsView.goodsItem.addAll(info.list);
                    twoListGoodsView.notifyDataSetChanged();
                }
                notifyDate();
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped here, whichever gesture started the request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_endorment_goods);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding has to come before any of the fields below are used.
        ButterKnife.bind(this);
        initRecyclerview(recyclerview);
        // Registered here and unregistered in onDestroy, so the subscriber methods below receive
        // events only during that span.
        EventBus.getDefault().register(this);
        setCarNumber(carNumber, addcar);
        ChangeUtils.setViewColor(carNumber);
        setTitleName("全民合伙人专区");
        setLinearLayoutManager(getVirtualLayoutManager(), gotop);
        // Stays off until the first page response sets it from the page counts.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a loaded page, or once every page has been fetched, the indicators are
                // only stopped and no request is sent.
                if (null != currentInfo && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    goodSearchListPost.page = currentInfo.current_page + 1;
                    // The trailing 1 marks the response as an append rather than a replacement.
                    goodSearchListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 with the default type, so the list is rebuilt.
                goodSearchListPost.page = 1;
                goodSearchListPost.execute(context, false);
            }
        });
        // These filter values are fixed for this screen; only page changes later.
        goodSearchListPost.is_distributor = "0";
        goodSearchListPost.is_distribution = "2";
        goodSearchListPost.page = 1;
        // Without a token the status check is skipped and the banner is shown.
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
            dy.setVisibility(View.VISIBLE);
        } else {
            distributionInfomationPost.distribution_id = BaseApplication.basePreferences.getDistributionId();
            distributionInfomationPost.execute(false);
        }
        // The first page of goods loads whether or not the user is logged in.
        goodSearchListPost.execute(context, true);
        addcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CarActivity.class));
            }
        });
    }

    @Subscribe
    public void onLogin(UserInfo userInfo) {

        distributionInfomationPost.distribution_id = BaseApplication.basePreferences.getDistributionId();
        // The new token from preferences is given to the post before resending, so the status
        // reflects the account that just logged in.
        distributionInfomationPost.refreshToken(BaseApplication.basePreferences.getToken());
        // Type 1 allows the success handler to redirect to the new endorsement screen.
        distributionInfomationPost.execute(false, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCar(AddCarAnim animView) {
        // Only the activity at the top of the stack plays the cart animation, because other
        // registered screens receive the same event.
        if (ActivityStack.getTopActivity().equals(this)) {
            // The last argument is "1" when the search post's isForm flag is set, and "0"
            // otherwise.
            vg.startCartAnim(animView.view, addcarImage, (ImageView) animView.view, carNumber, addcar, goodSearchListPost.isForm ? "1" : "0");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void addCar(Dist dist) {
        // POSTING mode runs this on the thread that posted the event; it reuses the distribution
        // id already set on the post.
        distributionInfomationPost.execute(false);
    }

    /**
     * Bound to the mEndGoodsCwdyr view: with an empty token it opens login, otherwise
     * SpokespersonActivity.
     */
    public void onClick() {
        if (BaseApplication.basePreferences.getToken().equals("")) {
            startVerifyActivity(LoginActivity.class);
        } else {
            startVerifyActivity(SpokespersonActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
