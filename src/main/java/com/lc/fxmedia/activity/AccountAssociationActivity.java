/*
 * Shows whether the signed-in account is linked to WeChat and lets the user link or unlink it. On
 * layout init the screen registers with EventBus and runs checkWechatPost. The shared `result`
 * field is "0" for unlinked and anything else for linked, and it decides which confirm dialog a
 * tap on the WeChat row opens. Linking authorizes through ShareSDK's WeChat platform, whose
 * listener reports through UIHandler messages 1, 2 and 3 and, on completion, sends the account ids
 * with bindPhonePost. Unlinking runs relieveWechatPost, and both success paths update `result` and
 * the label and post a SecurityType event.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.BindPhonePost;
import com.lc.fxmedia.conn.CheckWechatPost;
import com.lc.fxmedia.conn.RelieveWechatPost;
import com.lc.fxmedia.dialog.AffirmLeftConfirmDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.DefaultEvent;
import com.lc.fxmedia.eventbus.EventCode;
import com.lc.fxmedia.eventbus.SecurityType;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.mob.tools.utils.UIHandler;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountAssociationActivity extends BaseActivity implements Handler.Callback {

    /**
     * Only code 0 counts as a successful link; any other code just shows the server's message and
     * leaves `result` and the label unchanged.
     */
    private final BindPhonePost bindPhonePost = new BindPhonePost(new AsyCallBack<BindPhonePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, BindPhonePost.Info info) throws Exception {

            ToastUtils.showShort(info.message);

            if (info.code == 0) {
                // Setting `result` to "1" makes the next tap on the WeChat row offer unlinking
                // instead of linking.
                result = "1";
                mAccountWx.setText("已关联");
                mAccountWx.setTextColor(getResources().getColor(R.color.d9));
                // Tells other EventBus subscribers that the account's security details changed;
                // this activity also receives it, since it is registered.
                EventBus.getDefault().post(new SecurityType());

                // This is only true when a sticky DefaultEvent was waiting at registration. Such a
                // flow gets ASSOCIATION_WITH_WX_SUCCESS and this screen closes once linking
                // succeeds.
                if(eventCode == EventCode.ASSOCIATION_WITH_WX){
                    EventBus.getDefault().post(new DefaultEvent<>(EventCode.ASSOCIATION_WITH_WX_SUCCESS));
                    AccountAssociationActivity.this.finish();
                }
            }


        }
    });


    /**
     * Starts as "0", so a tap before checkWechatPost answers offers linking.
     */
    public String result = "0";
    TextView mAccountWx;
    RelativeLayout mAccountWxBg;
    TextView mAccountQq;
    RelativeLayout mAccountQqBg;

    /**
     * Stays 0 unless the sticky DefaultEvent arrives, and it is only read after a successful link.
     */
    private int eventCode;

    /**
     * Sticky delivery hands over the last posted DefaultEvent as soon as this screen registers.
     * The event's content is ignored, and its arrival alone sets the ASSOCIATION_WITH_WX flag.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventCode(DefaultEvent<?> event) {
        eventCode = EventCode.ASSOCIATION_WITH_WX;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_account_association);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registration happens here and not in onCreate, so a pending sticky DefaultEvent is
        // delivered to onEventCode right now; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.zhgl));
        checkWechatPost.execute();
    }

    private CheckWechatPost checkWechatPost = new CheckWechatPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server value is copied as-is; any value other than "0", null included, takes the
            // linked branch below.
            result = info.result;
            if ("0".equals(info.result)) {
                mAccountWx.setText("未关联");
                mAccountWx.setTextColor(getResources().getColor(R.color.main_color));
                ChangeUtils.setTextColor(mAccountWx);
            } else {
                mAccountWx.setText("已关联");
                mAccountWx.setTextColor(getResources().getColor(R.color.d9));
            }
        }

    });


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecurityType event) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAsyLayoutInit so the bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private RelieveWechatPost relieveWechatPost = new RelieveWechatPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // As with linking, only code 0 flips the state, here back to "0" so the next tap
            // offers linking again.
            if (info.code == 0) {
                result = "0";
                EventBus.getDefault().post(new SecurityType());
                mAccountWx.setText("未关联");
                mAccountWx.setTextColor(getResources().getColor(R.color.main_color));
                ChangeUtils.setTextColor(mAccountWx);
            }

        }

    });

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_wx_bg:
                // The confirm dialog shown depends on the last known link state held in `result`.
                if ("0".equals(result)) {
                    new AffirmLeftConfirmDialog(this, "您是否要关联微信?", "", "关联") {
                        @Override
                        public void onAffirm() {
                            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                            // Dropping a stored valid authorization makes showUser run a fresh
                            // WeChat authorization, so the ids sent below come from the current
                            // login.
                            if (platform.isAuthValid()) {
                                platform.removeAccount(true);
                            }
                            platform.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    UIHandler.sendMessage(msg, AccountAssociationActivity.this);
                                }

                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    // The ids are read and bindPhonePost runs on the UI thread,
                                    // whose success callback updates views.
                                    AccountAssociationActivity.this.runOnUiThread(() -> {
                                        Message msg = new Message();
                                        msg.what = 2;
                                        UIHandler.sendMessage(msg, AccountAssociationActivity.this);
                                        String userId = platform.getDb().get("unionid");
                                        // The WeChat unionid is preferred; when it is null or
                                        // empty the platform user id is used, so both fields end
                                        // up with the same id.
                                        bindPhonePost.wechat_open_id = TextUtils.isEmpty(userId) ? platform.getDb().getUserId() : userId;
                                        bindPhonePost.open_id = platform.getDb().getUserId();
                                        bindPhonePost.execute();
                                    });
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    Message msg = new Message();
                                    msg.what = 3;
                                    UIHandler.sendMessage(msg, AccountAssociationActivity.this);
                                }
                            });
                            // Starts authorization and a fetch of the user's own profile; the
                            // outcome arrives only through the listener set just above.
                            platform.showUser(null);
                        }
                    }.show();
                } else {
                    new AffirmLeftConfirmDialog(this, "您是否要解除关联?", "", "解除关联") {
                        @Override
                        public void onAffirm() {
                            relieveWechatPost.execute();
                        }
                    }.show();
                }
                break;
        }
    }

    /**
     * Messages 1, 2 and 3 come from the platform listener's error, complete and cancel callbacks;
     * every message, known or not, also dismisses the Http progress indicator, and returning true
     * marks it handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ToastUtils.showShort("授权失败");
                ToastUtils.showShort("取消授权");
                break;
            case 2:
                ToastUtils.showShort("授权成功");
                break;
            case 3:
                ToastUtils.showShort("取消授权");
                break;
        }
        Http.getInstance().dismiss();
        return true;
    }
}
