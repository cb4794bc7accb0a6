/*
 * Sends a red packet of an entered amount to a private chat or a group, then posts the matching
 * red-packet message. The send click checks the pay-password status with SecurityPost; if a
 * password is set, send fills redPackagePost and opens a KeyboardDialog. The entered password goes
 * to verifyPoast, and only a verified password triggers redPackagePost. Its success callback
 * builds and sends the IM message and shows a dialog that closes the screen, while failures are
 * routed by message text. A non-empty groupId selects the group chat; otherwise targetId's private
 * chat is used.
 */
package com.lc.fxmedia.im.ui.activity.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.NewRechargeActivity;
import com.lc.fxmedia.activity.SetPayPswActivity;
import com.lc.fxmedia.conn.SecurityPost;
import com.lc.fxmedia.conn.VerifyPayPasswordPost;
import com.lc.fxmedia.dialog.KeyboardDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.eventbus.SecurityType;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.ChatRedPackagePost;
import com.lc.fxmedia.im.imbean.ChatRedPackageBean;
import com.lc.fxmedia.im.ui.dialog.FxCommonDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendRedPacketActivity extends BaseActivity {

    EditText priceEt;
    EditText titleEt;
    Button sendBtn;
    public KeyboardDialog keyboardDialog;
    /**
     * onCreate replaces a missing groupId with "" so the isEmpty checks in the send callback have
     * a value.
     */
    String targetId = "";
    String groupId = "";
    private VerifyPayPasswordPost verifyPoast = new VerifyPayPasswordPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel info) throws Exception {
            ToastUtils.showShort(info.message);
            // Code 0 means the password was verified, so the red-packet request goes out; any
            // other code clears the dialog's digits for a retry. The server message is toasted
            // either way.
            if (info.code == 0) {
                redPackagePost.execute(this);
            } else {
                keyboardDialog.clearPassWord();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });


    ChatRedPackagePost redPackagePost = new ChatRedPackagePost(new AsyCallBack<ChatRedPackageBean>() {
        @Override
        public void onSuccess(final String toast, int type, ChatRedPackageBean data) throws Exception {
            super.onSuccess(toast, type, data);
            UtilToast.show(toast);
            // Uses the amount still in the price field, the content stored by send, and the
            // envelope id returned by the server.
            MessageContent messageContent = IMController.createRedPackageMessage(priceEt.getText().toString(), redPackagePost.content, data.getChat_red_envelopes_id(), "0");
            Conversation.ConversationType conversationType;
            if (groupId.isEmpty()) {
                conversationType = Conversation.ConversationType.PRIVATE;
            } else {
                conversationType = Conversation.ConversationType.GROUP;
            }
            String target;
            if (groupId.isEmpty()) {
                target = targetId;
            } else {
                target = groupId;
            }

            IMController.sendMessage(Message.obtain(target, conversationType, messageContent), conversationType, target);
            // The dialog's confirm closes the activity, so the screen stays open until the user
            // acknowledges it.
            new FxCommonDialog(context, toast) {
                @Override
                public void onAffirm() {
                    finish();
                }
            }.show();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            // An insufficient-balance message opens the recharge screen. A message containing the
            // fraud-warning text closes the password dialog and shows that text in a dialog. Any
            // other message is only toasted.
            if (toast.equals("余额不足")) {
                UtilToast.show(toast);
                context.startActivity(new Intent(context, NewRechargeActivity.class));
            } else if(toast.contains("谨防诈骗")) {
                if (keyboardDialog != null && keyboardDialog.isShowing()){
                    keyboardDialog.clearPassWord();
                    keyboardDialog.dismiss();
                }
                new FxCommonDialog(context, toast) {
                    @Override
                    public void onAffirm() {

                    }
                }.show();
            }else{
                UtilToast.show(toast);
            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_send_redpacket_layout);
        targetId = getIntent().getStringExtra("targetId");
        groupId = getIntent().getStringExtra("groupId");
        // Private chats arrive without a groupId extra; an empty string marks that case.
        if (groupId == null) {
            groupId = "";
        }
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        EventBus.getDefault().register(this); //订阅事件
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.send_red_packet));
    }


    public void onViewClicked() {
        // Only an empty amount is rejected before the security check.
        if (priceEt.getText().toString().equals("")) {
            UtilToast.show("请输入红包金额");
        } else {
            new SecurityPost(new AsyCallBack<SecurityPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, SecurityPost.Info info) throws Exception {
                    // A pay_state of "1" means a pay password exists; otherwise the user is sent
                    // to set one. A non-zero code does nothing.
                    if (info.code == 0) {
                        if (info.pay_state.equals("1")) {
                            send();
                        } else {
                            UtilToast.show("请设置支付密码");
                            startVerifyActivity(SetPayPswActivity.class);
                        }
                    }
                }
            }).execute(true);

        }
    }

    private void send() {
        // redPackagePost keeps these fields, and its success callback reads content back when it
        // builds the message.
        redPackagePost.type = "1";
        if (titleEt.getText().toString().equals("")) {
            redPackagePost.content = "恭喜发财,大吉大利";
        } else {
            redPackagePost.content = titleEt.getText().toString();
        }
        redPackagePost.price = priceEt.getText().toString();
        // The receiver is targetId for both chat kinds; groupId only decides the message's
        // conversation.
        redPackagePost.receive_member_id = targetId;
        keyboardDialog = new KeyboardDialog(context, "1", "", priceEt.getText().toString());
        keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                // Each finished entry triggers a fresh verification, and the red-packet request
                // waits for its result.
                verifyPoast.pay_password = password;
                verifyPoast.execute(true);
            }

            @Override
            public void cancel() {

            }

            @Override
            public void dismiss() {

            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing a showing dialog here keeps it from outliving the activity's window.
        if (keyboardDialog != null && keyboardDialog.isShowing()) {
            keyboardDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType security) {

    }

}
