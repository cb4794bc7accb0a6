/*
 * Account settings screen. It shows the user's avatar, nickname and username from SettingPost, and
 * routes each settings row to its own screen or action through one click handler. The profile is
 * fetched once the asynchronous layout is ready, and fetched again whenever a UserInfo event with
 * state 1 arrives over EventBus. Logging out and deleting the account both end in logoutUser,
 * which clears stored credentials, tells other screens and opens the login screen. A LoadingDialog
 * created in onCreate is shared with the account-deletion request.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DestoryUserPost;
import com.lc.fxmedia.conn.SettingPost;
import com.lc.fxmedia.dialog.AffirmLeftConfirmDialog;
import com.lc.fxmedia.dialog.LoadingDialog;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.ui.activity.FeedbackSummaryActivity;
import com.lc.fxmedia.im.ui.dialog.ClearHistoryDialog;
import com.lc.fxmedia.im.ui.dialog.DestoryUserDialog;
import com.lc.fxmedia.im.ui.dialog.QuitFxDialog;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.SharePreferencesUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.CircleImageView;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.util.UtilData;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity {
    /**
     * Request code used to recognise the return from the system display settings opened for text
     * size.
     */
    private final static int REQUEST_CODE_TEXT_SIZE = 1216;
    @BindView(R.id.ad_settings)
    RelativeLayout ad_settings;
    @BindView(R.id.change_account)
    RelativeLayout change_account;
    @BindView(R.id.push_settings)
    RelativeLayout push_settings;
    @BindView(R.id.recommend_settings)
    RelativeLayout recommend_settings;
    @BindView(R.id.setting_security)
    RelativeLayout mSettingSecurity;
    @BindView(R.id.setting_address)
    RelativeLayout mSettingAddress;
    @BindView(R.id.setting_soundandbro)
    RelativeLayout mSettingSoundandbro;
    @BindView(R.id.setting_clear)
    RelativeLayout mSettingClear;
    @BindView(R.id.setting_aboutus)
    RelativeLayout mSettingAboutus;
    @BindView(R.id.setting_connect)
    RelativeLayout mSettingConnect;
    @BindView(R.id.setting_feedback)
    RelativeLayout mSettingFeedback;
    @BindView(R.id.setting_quit)
    RelativeLayout mSettingQuit;
    @BindView(R.id.setting_myinfomation)
    RelativeLayout mSettingMyinfomation;
    @BindView(R.id.username)
    TextView mSettingUsername;
    @BindView(R.id.nickname)
    TextView mSettingNickname;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    LoadingDialog loadingDialog;
    /**
     * Reloads the profile when another screen posts a UserInfo with state 1. Registration happens
     * in onCreate and ends in onDestroy, so events arrive only while this activity exists.
     */
    @Subscribe
    public void onUserEvent(UserInfo info) {
        if (info != null && info.state == 1) {
            settingPost.execute();
        }
    }

    //个人信息
    private SettingPost settingPost = new SettingPost(new AsyCallBack<SettingPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SettingPost.Info info) throws Exception {
            if (info.code == 0) {
                if (info.avatar.equals("")) {
                    avatar.setImageResource(R.mipmap.my_default_big);
                } else {
                    GlideLoader.getInstance().get(context, info.avatar, avatar, R.mipmap.my_default_big);
                }
                mSettingNickname.setText(info.nickname);
                mSettingUsername.setText("用户名:" + info.username);
            }
        }
    });


    /**
     * Account-deletion request. The loading dialog is dismissed both here and in onEnd, so it
     * closes on success and on failure. Only a result of 0 logs the user out.
     */
    private DestoryUserPost destoryUserPost = new DestoryUserPost(new AsyCallBack<Integer>() {

        @Override
        public void onSuccess(String toast, int type, Integer integer) throws Exception {
            loadingDialog.dismiss();
            if (integer != null && integer == 0) {
                logoutUser();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            loadingDialog.dismiss();
        }
    });

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_setting);
        // The dialog must exist before destoryUserAccount can show it.
        loadingDialog = new LoadingDialog(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.setting_myinfomation, R.id.change_account, R.id.rl_destory_account, R.id.setting_security, R.id.setting_my_bill, R.id.setting_address, R.id.setting_soundandbro, R.id.setting_clear, R.id.setting_aboutus, R.id.setting_connect, R.id.setting_feedback, R.id.setting_quit, R.id.setting_chat, R.id.setting_private, R.id.setting_text_size, R.id.personal_info, R.id.push_settings, R.id.pub_sdk_info, R.id.recommend_settings, R.id.rl_clear_history, R.id.ad_settings})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_myinfomation:
                // Most rows open their target through startVerifyActivity; feedback and the
                // text-size row use plain startActivity calls instead.
                startVerifyActivity(PersonalInfoActivity.class);
                break;
            case R.id.rl_destory_account:
                //注销账号
                destoryUserAccount();
                break;
            case R.id.change_account:
                //切换账号
                IMController.goUser(context);
                break;
            case R.id.setting_security:
                startVerifyActivity(SecurityActivity.class);
                break;
            case R.id.setting_my_bill:
                startVerifyActivity(AccountDetailsActivity.class);
                break;
            case R.id.setting_address:
                startVerifyActivity(AddressActivity.class);
                break;
            case R.id.setting_connect:
                startVerifyActivity(AccountAssociationActivity.class);
                break;
            case R.id.setting_aboutus:
                startVerifyActivity(AboutUsActivity.class);
                break;
            case R.id.setting_soundandbro:
                IMController.goNotificationSetting(context);
                break;
            case R.id.setting_text_size:
                // The system display settings are opened for a result, so onActivityResult can
                // react when the user comes back.
                startActivityForResult(new Intent(Settings.ACTION_DISPLAY_SETTINGS), REQUEST_CODE_TEXT_SIZE);
                break;
            case R.id.setting_clear:
                new AffirmLeftConfirmDialog(this, getResources().getString(R.string.ts), getResources().getString(R.string.confirmclearcache), getResources().getString(R.string.confirm)) {
                    @Override
                    public void onAffirm() {
                        // Waits 500 ms before clearing the cache.
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Child index 2 of the cache row is the size label, the same view
                        // onAsyLayoutInit fills. It is reset to "0K" after clearing.
                        UtilData.clearAllCache();
                        ToastUtils.showShort("已清除缓存");
                        ((TextView) mSettingClear.getChildAt(2)).setText("0K");
                    }
                }.show();
                break;
            case R.id.setting_feedback:
                startActivity(new Intent(this, FeedbackSummaryActivity.class));
                break;
            case R.id.setting_chat:
                IMController.goChatSetting(context);
                break;
            case R.id.setting_private:
                IMController.goPrivate(context);
                break;
            case R.id.setting_quit:
                QuitFxDialog affirmLeftConfirmDialog = new QuitFxDialog(context) {
                    @Override
                    protected void quit() {
                        // Quitting clears the app's shared preferences before the common logout.
                        // Account deletion skips this and calls logoutUser directly.
                        SharePreferencesUtils.clean(SettingActivity.this);
                        logoutUser();
                    }
                };
                affirmLeftConfirmDialog.show();

                break;
            case R.id.pub_sdk_info:
                WebActivity.startActivitys(context,"第三方信息共享清单", "https://m.app.example/v2.0/html/article_view?article_id=1545");
                break;
            case R.id.personal_info:
                startVerifyActivity(PersonalInfoCollectionActivity.class);
                break;
            case R.id.push_settings:
                new MyStyleDialog(this, "由于国内手机厂商的系统限制, 推送通知在国内部分机型上无法正常接收.为了更好的体验, 建议单独设置手机系统推送.", "", "取消", "去查看") {
                    @Override
                    protected void onCancel() {
                        this.dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                        SettingActivity.this.startVerifyActivity(TipsActivity.class);
                        dismiss();
                    }
                }.show();
                break;
            case R.id.recommend_settings:
                startVerifyActivity(RecommendSettingsActivity.class);
                break;
            case R.id.rl_clear_history:
                //清空聊天记录
                String content[] = new String[]{"将删除所有个人和群的聊天记录。", "清空聊天记录"};
                // After confirmation, clears both group and private conversations through RongIM;
                // only success shows a toast.
                ClearHistoryDialog clearHistoryDialog = new ClearHistoryDialog(context, content) {
                    @Override
                    protected void clear() {
                        RongIM.getInstance().clearConversations(new RongIMClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                UtilToast.show("清除成功");

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        }, Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE);
                    }
                };
                clearHistoryDialog.show();
                break;
            case R.id.ad_settings:
                startVerifyActivity(AdSettingsActivity.class);
                break;

        }
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.accountsetting));
        // The initial profile load uses the two-argument execute with context, unlike the plain
        // execute() used on event refresh.
        settingPost.execute(context, true);
        // Reading the cache size or casting child 2 may throw; the exception is only logged,
        // leaving the label as laid out.
        try {
            ((TextView) mSettingClear.getChildAt(2)).setText(UtilData.getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared logout path for quitting and for successful account deletion. It stops outstanding
     * Http work, clears stored identity fields, posts a UserInfo with state 8 and an empty token,
     * logs out of IM, then opens the login screen as a new cleared task.
     */
    private void logoutUser() {

        Http.getInstance().dismiss();
        //退出登录要通知其他界面
        UserInfo event = new UserInfo();
        event.state = 8;
        BaseApplication.basePreferences.saveToken("");
        event.token = "";
        BaseApplication.basePreferences.saveDistributionId("0");
        BaseApplication.basePreferences.saveAvatar("");
        BaseApplication.basePreferences.saveDistributionId("0");
        BaseApplication.basePreferences.savePhone( "");
        BaseApplication.basePreferences.saveUid("");
        BaseApplication.basePreferences.saveNickname("");
        BaseApplication.basePreferences.saveMemberId("");

        // EventBus delivers to POSTING-mode subscribers during this call. Those see token, avatar,
        // phone, uid, nickname, member and distribution id already cleared. Superior id, the
        // distribution flags and the Rong token are still set at that point.
        EventBus.getDefault().post(event);

        BaseApplication.basePreferences.saveSuperiorId("");
        BaseApplication.basePreferences.saveIsDistribution(false);
        BaseApplication.basePreferences.saveIsBindDistribution(false);
        BaseApplication.basePreferences.saveRongToken("");
        IMController.logout();
        Intent intent = new Intent(context, NewLoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes all existing activities of the task, so Back from the
        // login screen cannot return to this account.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Also finishes this activity and MainActivity through the helper's activity stack.
        ActivityStack.finishActivitys(SettingActivity.class, MainActivity.class);
    }

    private void destoryUserAccount() {
        //注销账号的弹框
        DestoryUserDialog destoryUserDialog = new DestoryUserDialog(this) {
            @Override
            public void destoryUser() {
                loadingDialog.show();
                destoryUserPost.execute();
            }
        };
        destoryUserDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toast appears for any returning request code; only the text-size request leads to
        // the exit.
        UtilToast.show("系统字体已修改,请重新打开应用");
        if (REQUEST_CODE_TEXT_SIZE  == requestCode) {
            //延时3秒执行
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //退出APP
                    AppUtils.exitApp();
                }
            }, 3000);
        }
    }
}
