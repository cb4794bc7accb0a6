/*
 * Shows a points-task screen. Once the asynchronously inflated layout is ready, it binds the
 * views, subscribes to EventBus and sends an IntegralTaskPost request. The reply fills an ad
 * banner and gives each task row its status button and point reward. The same request runs again
 * on pull-to-refresh and whenever a SecurityType event arrives, and each successful reply repaints
 * the rows from the new data. Taps on rows open the matching screen, close this one, or fold and
 * unfold the three task groups, and onDestroy undoes the EventBus registration made during layout
 * setup.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.IntegralTaskPost;
import com.lc.fxmedia.entity.BannerDataItem;
import com.lc.fxmedia.eventbus.SecurityType;
import com.lc.fxmedia.utils.BannerAdHelper;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralTaskActivity extends BaseActivity {


    @BindView(R.id.task_shopping)
    RelativeLayout mTaskShopping;
    @BindView(R.id.task_sign)
    RelativeLayout mTaskSign;
    @BindView(R.id.task_comment)
    RelativeLayout mTaskComment;
    @BindView(R.id.task_share)
    RelativeLayout mTaskShare;
    @BindView(R.id.task_complete_account)
    RelativeLayout mTaskCompleteAccount;
    @BindView(R.id.task_consumption)
    RelativeLayout mTaskConsumption;
    @BindView(R.id.task_more)
    RelativeLayout mTaskMore;
    /**
     * The three collapsible task groups, shown or hidden by tapping the header rows
     * mTaskCompleteAccount, mTaskConsumption and mTaskMore.
     */
    @BindView(R.id.task1)
    LinearLayout mTask1;
    @BindView(R.id.task2)
    LinearLayout mTask2;
    @BindView(R.id.task3)
    LinearLayout mTask3;
    @BindView(R.id.task_shopping_complete)
    TextView mTaskShoppingComplete;
    @BindView(R.id.task_shopping_jf)
    TextView mTaskShoppingJf;
    @BindView(R.id.task_sign_complete)
    TextView mTaskSignComplete;
    @BindView(R.id.task_sign_jf)
    TextView mTaskSignJf;
    @BindView(R.id.task_comment_complete)
    TextView mTaskCommentComplete;
    @BindView(R.id.task_comment_jf)
    TextView mTaskCommentJf;
    @BindView(R.id.task_share_complete)
    TextView mTaskShareComplete;
    @BindView(R.id.task_share_jf)
    TextView mTaskShareJf;
    @BindView(R.id.task_browse_complete)
    TextView mTaskBrowseComplete;
    @BindView(R.id.task_browse_jf)
    TextView mTaskBrowseJf;
    @BindView(R.id.task_bdsjh)
    RelativeLayout mTaskBdsjh;
    @BindView(R.id.task_bdsjh_complete)
    TextView mTaskBdsjhComplete;
    @BindView(R.id.task_bdsjh_jf)
    TextView mTaskBdsjhJf;
    @BindView(R.id.task_wsgrxx)
    RelativeLayout mTaskWsgrxx;
    @BindView(R.id.task_wsgrxx_complete)
    TextView mTaskWsgrxxComplete;
    @BindView(R.id.task_wsgrxx_jf)
    TextView mTaskWsgrxxJf;
    @BindView(R.id.task_bddsfzh)
    RelativeLayout mTaskBddsfzh;
    @BindView(R.id.task_bddsfzh_complete)
    TextView mTaskBddsfzhComplete;
    @BindView(R.id.task_bddsfzh_jf)
    TextView mTaskBddsfzhJf;
    @BindView(R.id.smart_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Plain views handed to ChangeUtils.setViewBackground once layout setup is done.
     */
    @BindView(R.id.task1_view)
    View task1;
    @BindView(R.id.task2_view)
    View task2;
    @BindView(R.id.task3_view)
    View task3;
    @BindView(R.id.head_pic)
    ImageView headPic;
    @BindView(R.id.title_name)
    TextView mTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated asynchronously, so view work belongs in onAsyLayoutInit rather
        // than after this call.
        setContentViewAsy(R.layout.activity_integral_task);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come first because every later step, and every request reply, reads the
        // bound fields.
        ButterKnife.bind(this);
        // Registers for SecurityType events, and onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setTitleName(context.getResources().getString(R.string.jfrw));
        // Only pull-down refresh is used, so load-more is switched off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the task data; onEnd stops the refresh indicator when the request ends.
                integralTaskPost.execute(context, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is disabled, but any call is answered at once so no indicator is left
                // running.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        // The first load passes true, while pull-to-refresh and the SecurityType event pass false.
        integralTaskPost.execute(context, true);
        ChangeUtils.setViewBackground(task1);
        ChangeUtils.setViewBackground(task2);
        ChangeUtils.setViewBackground(task3);
    }

    /**
     * Built by a field initializer, so the request object exists before onAsyLayoutInit uses it.
     * Its callback writes to bound views, and this works because every execute call comes after
     * ButterKnife.bind.
     */
    private IntegralTaskPost integralTaskPost = new IntegralTaskPost(new AsyCallBack<IntegralTaskPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, final IntegralTaskPost.Info info) throws Exception {
            Log.e("onSuccess--", "thread name = " + Thread.currentThread().getName());
            // Only a code of 0 updates the screen. Any other code leaves the banner and the rows
            // as they were.
            if (info.code == 0) {
                ChangeUtils.setViewColor(mTaskShoppingComplete);

                // The banner is set up only when the reply has at least one ad. An empty list
                // leaves the banner untouched.
                if (info.adv_info_list.size() > 0) {
                    banner.setDelayTime(3000); //设置轮播时间
                    banner.setBannerStyle(1);
                    banner.setImages(info.adv_info_list);
                    banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // The cast holds because setImages received the list of BannerDataItem
                            // objects, so each path is one of those items.
                            BannerDataItem item = (BannerDataItem) path;
                            Glide.with(context).load(item.file).centerCrop().into(imageView);
                        }
                    });
                    banner.isAutoPlay(false);
                    banner.start();
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The position indexes the same final info list that fed the banner,
                            // so a click maps to the ad that was shown.
                            BannerDataItem item = info.adv_info_list.get(position);
                            BannerAdHelper.bannerClick(IntegralTaskActivity.this, item);
                        }
                    });
                }
                // Each task row follows the same rule: a state of "0" shows the white action label
                // on the e7 shape and makes the row clickable, and any other value shows the grey
                // done label on the d3 shape and makes the row unclickable.
                if (info.info_state.equals("0")) {
                    mTaskWsgrxxComplete.setText(getResources().getString(R.string.gocomplete));
                    mTaskWsgrxxComplete.setBackgroundResource(R.drawable.shape_e7_solid_corners22);
                    ChangeUtils.setViewColor(mTaskWsgrxxComplete);
                    mTaskWsgrxxComplete.setTextColor(getResources().getColor(R.color.white));
                    mTaskWsgrxx.setClickable(true);
                } else {
                    mTaskWsgrxxComplete.setTextColor(getResources().getColor(R.color.text_gray_dark));
                    mTaskWsgrxxComplete.setText(getResources().getString(R.string.hascomplete));
                    mTaskWsgrxxComplete.setBackgroundResource(R.drawable.shape_d3_solid_corners22);
                    mTaskWsgrxx.setClickable(false);
                }
                ChangeUtils.setTextColor(mTaskWsgrxxJf);
                // The first number equals the character count of the label before "+", here 6 for
                // "补全个人信息". The second equals the count of characters after the point value, here
                // 2 for "积分". The point value lies between the two.
                mTaskWsgrxxJf.setText(MoneyUtils.setMiddleRedColor(context, "补全个人信息+" + info.info_integral + "积分", 6, 2, R.color.d9));

                if (info.phone_state.equals("0")) {
                    mTaskBdsjhComplete.setTextColor(getResources().getColor(R.color.white));
                    mTaskBdsjhComplete.setText(getResources().getString(R.string.gobound));
                    mTaskBdsjhComplete.setBackgroundResource(R.drawable.shape_e7_solid_corners22);
                    ChangeUtils.setViewColor(mTaskBdsjhComplete);
                    mTaskBdsjh.setClickable(true);
                } else {
                    mTaskBdsjhComplete.setTextColor(getResources().getColor(R.color.text_gray_dark));
                    mTaskBdsjhComplete.setText(getResources().getString(R.string.hasbound));
                    mTaskBdsjhComplete.setBackgroundResource(R.drawable.shape_d3_solid_corners22);
                    mTaskBdsjh.setClickable(false);
                }
                ChangeUtils.setTextColor(mTaskBdsjhJf);
                // Same count rule: "绑定手机号" has 5 characters, and the trailing "积分" has 2.
                mTaskBdsjhJf.setText(MoneyUtils.setMiddleRedColor(context, "绑定手机号+" + info.phone_integral + "积分", 5, 2, R.color.d9));

                if (info.third_state.equals("0")) {
                    mTaskBddsfzhComplete.setTextColor(getResources().getColor(R.color.white));
                    mTaskBddsfzhComplete.setText(getResources().getString(R.string.gobound));
                    mTaskBddsfzhComplete.setBackgroundResource(R.drawable.shape_e7_solid_corners22);
                    ChangeUtils.setViewColor(mTaskBddsfzhComplete);
                    mTaskBddsfzh.setClickable(true);
                } else {
                    mTaskBddsfzhComplete.setTextColor(getResources().getColor(R.color.text_gray_dark));
                    mTaskBddsfzhComplete.setText(getResources().getString(R.string.hasbound));
                    mTaskBddsfzhComplete.setBackgroundResource(R.drawable.shape_d3_solid_corners22);
                    mTaskBddsfzh.setClickable(false);
                }
                ChangeUtils.setTextColor(mTaskBddsfzhJf);
                // Here the label before "+" has 12 characters, so the first number is 12.
                mTaskBddsfzhJf.setText(MoneyUtils.setMiddleRedColor(context, "将本账号与第三方账号管理+" + info.third_integral + "积分", 12, 2, R.color.d9));

                // The sign-in row appears only when the app-wide switch is_sign_in is "1".
                // Otherwise it is hidden, and its state and points are never written.
                if (BaseApplication.swichInfo.is_sign_in.equals("1")) {
                    mTaskSign.setVisibility(View.VISIBLE);
                    // Unlike the other rows, the "0" branch does not call setClickable(true). Only
                    // the done branch changes clickability.
                    if (info.sign_state.equals("0")) {
                        mTaskSignComplete.setTextColor(getResources().getColor(R.color.white));
                        mTaskSignComplete.setText(getResources().getString(R.string.gosign));
                        mTaskSignComplete.setBackgroundResource(R.drawable.shape_e7_solid_corners22);
                        ChangeUtils.setViewColor(mTaskSignComplete);
                    } else {
                        mTaskSignComplete.setTextColor(getResources().getColor(R.color.text_gray_dark));
                        mTaskSignComplete.setText(getResources().getString(R.string.hassign));
                        mTaskSignComplete.setBackgroundResource(R.drawable.shape_d3_solid_corners22);
                        mTaskSign.setClickable(false);
                    }
                    ChangeUtils.setTextColor(mTaskSignJf);
                    // "每日签到" has 4 characters, hence 4, and the trailing "积分" has 2.
                    mTaskSignJf.setText(MoneyUtils.setMiddleRedColor(context, "每日签到+" + info.sign_integral + "积分", 4, 2, R.color.d9));
                } else {
                    mTaskSign.setVisibility(View.GONE);
                }

                if (info.evaluate_state.equals("0")) {
                    mTaskCommentComplete.setTextColor(getResources().getColor(R.color.white));
                    mTaskCommentComplete.setText(getResources().getString(R.string.goevaluate));
                    mTaskCommentComplete.setBackgroundResource(R.drawable.shape_e7_solid_corners22);
                    ChangeUtils.setViewColor(mTaskCommentComplete);
                    mTaskComment.setClickable(true);
                } else {
                    mTaskCommentComplete.setTextColor(getResources().getColor(R.color.text_gray_dark));
                    mTaskCommentComplete.setText(getResources().getString(R.string.hasevaluate));
                    mTaskCommentComplete.setBackgroundResource(R.drawable.shape_d3_solid_corners22);
                    mTaskComment.setClickable(false);
                }
                ChangeUtils.setTextColor(mTaskCommentJf);
                // The daily cap is evaluate_integral times evaluate_number; for example 5 × 3
                // gives 15. With a two-digit cap, the suffix "积分 (每日最多15分)" is 12 characters,
                // which matches the second number.
                mTaskCommentJf.setText(MoneyUtils.setMiddleRedColor(context, "发表1次评价+" + info.evaluate_integral + "积分 (每日最多" + info.evaluate_integral * info.evaluate_number + "分)", 6, 12, R.color.d9));

                if (info.share_state.equals("0")) {
                    mTaskShareComplete.setTextColor(getResources().getColor(R.color.white));
                    mTaskShareComplete.setText(getResources().getString(R.string.goshare));
                    mTaskShareComplete.setBackgroundResource(R.drawable.shape_e7_solid_corners22);
                    ChangeUtils.setViewColor(mTaskShareComplete);
                    mTaskShare.setClickable(true);
                } else {
                    mTaskShare.setClickable(false);
                    mTaskShareComplete.setTextColor(getResources().getColor(R.color.text_gray_dark));
                    mTaskShareComplete.setText(getResources().getString(R.string.hasshare));
                    mTaskShareComplete.setBackgroundResource(R.drawable.shape_d3_solid_corners22);
                }
                ChangeUtils.setTextColor(mTaskShareJf);
                // With share_integral 5 and share_number 4, the cap is 20, and the suffix
                // "积分(每日最多20分)" is 11 characters, which matches the 11 passed here. The 10 is the
                // length of the label before "+".
                mTaskShareJf.setText(MoneyUtils.setMiddleRedColor(context, "将链接分享到其他平台+" + info.share_integral + "积分(每日最多" + info.share_integral * info.share_number + "分)", 10, 11, R.color.d9));

                // The browse row has no state field in the reply, so it always shows the action
                // label, and tapping it always opens HotspotActivity.
                mTaskBrowseComplete.setText(getResources().getString(R.string.gobrows));
                mTaskBrowseComplete.setBackgroundResource(R.drawable.shape_e7_solid_corners22);
                ChangeUtils.setTextColor(mTaskBrowseJf);
                mTaskBrowseJf.setText(MoneyUtils.setMiddleRedColor(context, "查看一条广告+" + info.adv_integral + "积分", 6, 2, R.color.d9));
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs when the request ends and closes any pull-to-refresh indicator opened by
            // onRefresh.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Delivered on the main thread, so the request can be started from here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecurityType securityType) {
        // The event's content is not read. Any SecurityType post simply reloads the whole task
        // list.
        integralTaskPost.execute(context, false);
    }

    @OnClick({R.id.task_shopping, R.id.task_sign, R.id.task_comment, R.id.task_share,
            R.id.task_complete_account, R.id.task_consumption, R.id.task_more,
            R.id.task_bdsjh, R.id.task_wsgrxx, R.id.task_bddsfzh, R.id.task_browse})
    public void onClick(View view) {
        // Rows made unclickable by the reply handler do not reach this method.
        switch (view.getId()) {
            case R.id.task_shopping:
                // The shopping and share tasks both pass MainActivity.class to
                // BaseApplication.INSTANCE.retainActivity.
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                break;
            case R.id.task_sign:
                // The sign-in task just closes this screen and returns to the activity beneath it.
                finish();
                break;
            case R.id.task_comment:
                // Rows that lead to another screen open it through startVerifyActivity with the
                // target class.
                startVerifyActivity(MyEvaluateActivity.class);
                break;
            case R.id.task_share:
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                break;
            case R.id.task_complete_account:
                // Each group header must keep an ImageView as its child at index 2, otherwise the
                // cast throws ClassCastException. The arrow points up while the group is shown and
                // down while it is hidden.
                if (mTask1.getVisibility() == View.VISIBLE) {
                    mTask1.setVisibility(View.GONE);
                    ((ImageView) mTaskCompleteAccount.getChildAt(2)).setImageResource(R.mipmap.arrow_down);
                } else {
                    mTask1.setVisibility(View.VISIBLE);
                    ((ImageView) mTaskCompleteAccount.getChildAt(2)).setImageResource(R.mipmap.arrow_up);
                }
                break;
            case R.id.task_consumption:
                // Same toggle as the first group, applied to mTask2 and its header's arrow.
                if (mTask2.getVisibility() == View.VISIBLE) {
                    mTask2.setVisibility(View.GONE);
                    ((ImageView) mTaskConsumption.getChildAt(2)).setImageResource(R.mipmap.arrow_down);
                } else {
                    mTask2.setVisibility(View.VISIBLE);
                    ((ImageView) mTaskConsumption.getChildAt(2)).setImageResource(R.mipmap.arrow_up);
                }
                break;
            case R.id.task_more:
                // Same toggle again, applied to mTask3 and the arrow under mTaskMore.
                if (mTask3.getVisibility() == View.VISIBLE) {
                    mTask3.setVisibility(View.GONE);
                    ((ImageView) mTaskMore.getChildAt(2)).setImageResource(R.mipmap.arrow_down);
                } else {
                    mTask3.setVisibility(View.VISIBLE);
                    ((ImageView) mTaskMore.getChildAt(2)).setImageResource(R.mipmap.arrow_up);
                }
                break;
            case R.id.task_bdsjh:
                startVerifyActivity(BingPhoneActivity.class);
                break;
            case R.id.task_wsgrxx:
                startVerifyActivity(PersonalInfoActivity.class);
                break;
            case R.id.task_bddsfzh:
                startVerifyActivity(AccountAssociationActivity.class);
                break;
            case R.id.task_browse:
                startVerifyActivity(HotspotActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAsyLayoutInit, so this activity receives no
        // SecurityType events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
