/*
 * Shows a member's growth-value tasks and sends taps on them to other screens. onCreate inflates
 * the layout asynchronously. onAsyLayoutInit then binds the views, registers with EventBus, wires
 * pull-to-refresh and fires the first request. The same GrowthValuePost instance runs on the first
 * load, on each pull-to-refresh and on each SecurityType event. Its success callback is the only
 * place that writes reward amounts and task states into the views. onDestroy unregisters from
 * EventBus, balancing the registration made during layout init.
 */
package com.lc.fxmedia.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.GrowthValuePost;
import com.lc.fxmedia.eventbus.MainItem;
import com.lc.fxmedia.eventbus.SecurityType;
import com.lc.fxmedia.utils.MoneyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnhanceMemberActivity extends BaseActivity {


    /**
     * Last response whose code was 0; each later successful response replaces it.
     */
    private GrowthValuePost.Info currentInfo;

    /**
     * ButterKnife injects these views in onAsyLayoutInit, so they are null until the asynchronous
     * layout has finished.
     */
    @BindView(R.id.enhance_smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.enhance_value)
    TextView value;
    @BindView(R.id.enhance_starttime)
    TextView starttime;
    @BindView(R.id.enhance_endtime)
    TextView endtime;
    @BindView(R.id.enhance_wsgrxx_jf)
    TextView mTaskWsgrxxJf;
    @BindView(R.id.enhance_wsgrxx_complete)
    TextView mTaskWsgrxxComplete;
    @BindView(R.id.enhance_bdsjh_jf)
    TextView mTaskBdsjhJf;
    @BindView(R.id.enhance_bdsjh_complete)
    TextView mTaskBdsjhComplete;
    @BindView(R.id.enhance_bddsfzh_jf)
    TextView mTaskBddsfzhJf;
    @BindView(R.id.enhance_bddsfzh_complete)
    TextView mTaskBddsfzhComplete;
    @BindView(R.id.enhance_shopping_jf)
    TextView mTaskShoppingJf;
    @BindView(R.id.enhance_shopping_complete)
    TextView mTaskShoppingComplete;
    @BindView(R.id.enhance_month)
    TextView month;
    @BindView(R.id.enhance_year)
    TextView year;
    @BindView(R.id.enhance_month_complete)
    TextView monthComplete;
    @BindView(R.id.enhance_year_complete)
    TextView yearComplete;
    @BindView(R.id.enhance_sign_jf)
    TextView mTaskSignJf;
    @BindView(R.id.enhance_sign_complete)
    TextView mTaskSignComplete;
    @BindView(R.id.enhance_comment_jf)
    TextView mTaskCommentJf;
    @BindView(R.id.enhance_comment_complete)
    TextView mTaskCommentComplete;
    @BindView(R.id.enhance_share_jf)
    TextView mTaskShareJf;
    @BindView(R.id.enhance_share_complete)
    TextView mTaskShareComplete;
    @BindView(R.id.enhance_browse_jf)
    TextView mTaskBrowseJf;
    @BindView(R.id.enhance_browse_complete)
    TextView mTaskBrowseComplete;
    @BindView(R.id.enhance_balance)
    TextView balance;
    @BindView(R.id.enhance_balance_complete)
    TextView balanceComplete;
    /**
     * Task rows. When the response marks the info, phone or third-party task done, that row is
     * made unclickable.
     */
    @BindView(R.id.enhance_wsgrxx)
    RelativeLayout mTaskWsgrxx;
    @BindView(R.id.enhance_bdsjh)
    RelativeLayout mTaskBdsjh;
    @BindView(R.id.enhance_bddsfzh)
    RelativeLayout mTaskBddsfzh;
    @BindView(R.id.enhance_shopping)
    RelativeLayout mTaskShopping;
    @BindView(R.id.enhance_sign)
    RelativeLayout mTaskSign;
    @BindView(R.id.enhance_comment)
    RelativeLayout mTaskComment;
    @BindView(R.id.enhance_share)
    RelativeLayout mTaskShare;
    /**
     * Section headers. onClick casts child index 2 of each header to ImageView, so the layout must
     * keep an ImageView at that position or the cast throws.
     */
    @BindView(R.id.enhance_complete_account)
    RelativeLayout mTaskCompleteAccount;
    @BindView(R.id.enhance_consumption)
    RelativeLayout mTaskConsumption;
    @BindView(R.id.enhance_more)
    RelativeLayout mTaskMore;
    /**
     * Collapsible task groups, each shown or hidden by a tap on its matching header above.
     */
    @BindView(R.id.enhance_task1)
    LinearLayout mTask1;
    @BindView(R.id.enhance_task2)
    LinearLayout mTask2;
    @BindView(R.id.enhance_task3)
    LinearLayout mTask3;

    /**
     * Built once with its callback, so every load path shares one request object and one set of
     * view updates.
     */
    private GrowthValuePost growthValuePost = new GrowthValuePost(new AsyCallBack<GrowthValuePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, GrowthValuePost.Info info) throws Exception {
            // Only code 0 touches the views; any other code leaves the previous values shown, and
            // onEnd still stops the refresh.
            if (info.code == 0) {
                smartRefreshLayout.finishRefresh();
                currentInfo = info;

                value.setText(info.growth_value);
                starttime.setText(info.start_time);
                endtime.setText(info.end_time);
                // A state other than "1" (or none) means the task is not done. A done task's row
                // drops its arrow drawable and stops taking taps.
                if (!"1".equals(info.info_state)) {
                    mTaskWsgrxxComplete.setText(getResources().getString(R.string.gocomplete));
                } else {
                    mTaskWsgrxxComplete.setText(getResources().getString(R.string.hascomplete));
                    mTaskWsgrxxComplete.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    mTaskWsgrxx.setClickable(false);
                }
                // The reward is spliced into the label, e.g. info_growth "20" gives
                // "补全个人信息+20成长值".
                mTaskWsgrxxJf.setText("补全个人信息+" + info.info_growth + "成长值");
                if (!"1".equals(info.phone_state)) {
                    mTaskBdsjhComplete.setText(getResources().getString(R.string.gobound));
                } else {
                    mTaskBdsjhComplete.setText(getResources().getString(R.string.hasbound));
                    mTaskBdsjhComplete.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    mTaskBdsjh.setClickable(false);
                }
                mTaskBdsjhJf.setText("绑定手机号+" + info.phone_growth + "成长值");
                if (!"1".equals(info.third_state)) {
                    mTaskBddsfzhComplete.setText(getResources().getString(R.string.gobound));
                } else {
                    mTaskBddsfzhComplete.setText(getResources().getString(R.string.hasbound));
                    mTaskBddsfzhComplete.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    mTaskBddsfzh.setClickable(false);
                }
                mTaskBddsfzhJf.setText("将本账号与第三方账号管理+" + info.third_growth + "成长值");

                month.setText(MoneyUtils.setMiddleRedColor(context, "+" + info.monthly_shopping_growth + "成长值", 0, 3, R.color.d9));
                year.setText(MoneyUtils.setMiddleRedColor(context, "每年+" + info.age_limit_growth + "成长值", 2, 3, R.color.d9));

                // Comment, share, browse and pay rows get no done state from this response, so
                // they always show their "go" labels.
                mTaskCommentComplete.setText(getResources().getString(R.string.goevaluate));
                String commentString = "发表一次评论+" + info.evaluate_growth + "成长值 (每日最多奖励" + info.evaluate_number + "次)";
                mTaskCommentJf.setText(commentString);

                mTaskShareComplete.setText(getResources().getString(R.string.goshare));
                // e.g. share_growth "5" and share_number "3" give "分享一次+5成长值(每日最多奖励3次)".
                // Single-line with an end ellipsis keeps a long label to one row.
                String shareString = "分享一次+" + info.share_growth + "成长值(每日最多奖励" + info.share_number + "次)";
                mTaskShareJf.setText(shareString);
                mTaskShareJf.setSingleLine(true);
                mTaskShareJf.setEllipsize(TextUtils.TruncateAt.END);

                mTaskBrowseComplete.setText(getResources().getString(R.string.gobrows));
                mTaskBrowseJf.setText(MoneyUtils.setMiddleRedColor(context, "查看一条广告+" + info.adv_growth + "成长值", 6, 3, R.color.d9));

                // Here balance_number is spliced into a daily growth-value cap, not a count of
                // payments, e.g. "支付一次+2成长值(每日最多10成长值)".
                String balanceString = "支付一次+" + info.balance_growth + "成长值(每日最多" + info.balance_number + "成长值)";
                balance.setText(balanceString);

            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs whatever the outcome, including failure or a non-zero code, so a
            // pull-to-refresh never keeps spinning.
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated asynchronously; view work waits for onAsyLayoutInit, which runs
        // once it is ready.
        setContentViewAsy(R.layout.activity_enhance_member);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {

        // Binding must come before any view is touched below. The EventBus registration is undone
        // in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setTitleName(context.getResources().getString(R.string.tsczz));

        // Load-more is turned off. If onLoadMore fires anyway, it just ends both the load-more and
        // refresh states.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses the same request object. The end callback ends the
                // refresh whatever the result.
                growthValuePost.execute(context, false);
            }
        });
        // First load, passing true where the refresh and event paths pass false.
        growthValuePost.execute(context, true);
    }

    /**
     * Each SecurityType event re-runs the request on the posting thread, so task states are read
     * again from the server.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType securityType) {
        growthValuePost.execute(context, false);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.enhance_sign, R.id.enhance_wsgrxx, R.id.enhance_bdsjh, R.id.enhance_bddsfzh, R.id.enhance_shopping, R.id.enhance_month_complete, R.id.enhance_year_complete, R.id.enhance_complete_account, R.id.enhance_consumption, R.id.enhance_more, R.id.enhance_comment, R.id.enhance_share, R.id.enhance_share_complete, R.id.enhance_comment_complete, R.id.enhance_browse_complete, R.id.enhance_balance_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            // These five buttons share one path: post MainItem(0) on the event bus, then call
            // retainActivity with MainActivity.
            case R.id.enhance_balance_complete:
            case R.id.enhance_month_complete:
            case R.id.enhance_share_complete:
            case R.id.enhance_shopping:
            case R.id.enhance_year_complete:
                EventBus.getDefault().post(new MainItem(0));
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                break;
            // Bind and browse tasks open their screens through startVerifyActivity rather than a
            // plain start.
            case R.id.enhance_bddsfzh:
                startVerifyActivity(AccountAssociationActivity.class);
                break;
            case R.id.enhance_bdsjh:
                startVerifyActivity(BingPhoneActivity.class);
                break;
            case R.id.enhance_browse_complete:
                startVerifyActivity(HotspotActivity.class);
                break;
            case R.id.enhance_comment:
            case R.id.enhance_comment_complete:
                startVerifyActivity(MyEvaluateActivity.class);
                break;
            // Toggles the first group. If it is visible it becomes gone with a down arrow;
            // otherwise it becomes visible with an up arrow, so the icon always matches the state.
            case R.id.enhance_complete_account:
                if (mTask1.getVisibility() == View.VISIBLE) {
                    mTask1.setVisibility(View.GONE);
                    ((ImageView) mTaskCompleteAccount.getChildAt(2)).setImageResource(R.mipmap.arrow_down);
                } else {
                    mTask1.setVisibility(View.VISIBLE);
                    ((ImageView) mTaskCompleteAccount.getChildAt(2)).setImageResource(R.mipmap.arrow_up);
                }
                break;
            case R.id.enhance_consumption:
                if (mTask2.getVisibility() == View.VISIBLE) {
                    mTask2.setVisibility(View.GONE);
                    ((ImageView) mTaskConsumption.getChildAt(2)).setImageResource(R.mipmap.arrow_down);
                } else {
                    mTask2.setVisibility(View.VISIBLE);
                    ((ImageView) mTaskConsumption.getChildAt(2)).setImageResource(R.mipmap.arrow_up);
                }
                break;
            case R.id.enhance_more:
                if (mTask3.getVisibility() == View.VISIBLE) {
                    mTask3.setVisibility(View.GONE);
                    ((ImageView) mTaskMore.getChildAt(2)).setImageResource(R.mipmap.arrow_down);
                } else {
                    mTask3.setVisibility(View.VISIBLE);
                    ((ImageView) mTaskMore.getChildAt(2)).setImageResource(R.mipmap.arrow_up);
                }
                break;
            // The sign row closes this screen instead of opening another.
            case R.id.enhance_sign:
                finish();
                break;
            case R.id.enhance_wsgrxx:
                startVerifyActivity(PersonalInfoActivity.class);
                break;
            // enhance_share is listed in @OnClick but has no case, so its taps end here with no
            // effect.
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering SecurityType events to a destroyed activity
        // whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
