/*
 * Sends a money transfer to one chat member. On layout init it loads the recipient's avatar and
 * nickname. A tap on send checks that a pay password exists, opens a keyboard dialog to collect it
 * and verifies it on the server. Only after verification does redPackagePost create the transfer,
 * and its callback posts a transfer message into the private chat or the group. The shared state
 * is redPackagePost, whose fields send() fills before the password is entered, and keyboardDialog,
 * which the verify and transfer callbacks both read back.
 */
package com.lc.fxmedia.im.ui.activity.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.lc.fxmedia.im.dao.GetMemberInfoPost;
import com.lc.fxmedia.im.imbean.ChatRedPackageBean;
import com.lc.fxmedia.im.imbean.MemberInfoBean;
import com.lc.fxmedia.im.ui.dialog.FxCommonDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendTransferActivity extends BaseActivity {
    RoundedImageView avatarImg;
    TextView usernameTv;
    EditText priceEt;
    EditText messageEt;
    Button sendBtn;

    /**
     * An empty groupId means a private transfer; onAsyLayoutInit turns a missing extra into "" so
     * the isEmpty checks in the transfer callback never see null.
     */
    String groupId="";
    String targetId;

    ChatRedPackagePost redPackagePost=new ChatRedPackagePost(new AsyCallBack<ChatRedPackageBean>(){
        @Override
        public void onSuccess(String toast, int type, ChatRedPackageBean chatRedPackageBean) throws Exception {
            super.onSuccess(toast, type, chatRedPackageBean);
            // The amount is reread from priceEt when the response arrives. The receiver name is
            // whatever GetMemberInfoPost put into usernameTv.
            MessageContent messageContent = IMController.createTransferMessage(priceEt.getText().toString(), "0",chatRedPackageBean.getChat_red_envelopes_id(),usernameTv.getText().toString());

            Conversation.ConversationType conversationType;
            // For example, groupId "" gives PRIVATE addressed to targetId, while groupId "g1"
            // gives GROUP addressed to "g1`, even though receive_member_id on the request is still
            // the member targetId.
            if(groupId.isEmpty()){
                conversationType= Conversation.ConversationType.PRIVATE;
            }else{
                conversationType= Conversation.ConversationType.GROUP;
            }
            // This local shadows the field, which is why the field is reached through
            // SendTransferActivity.this.
            String targetId;
            if(groupId.isEmpty()){
                targetId= SendTransferActivity.this.targetId;
            }else{
                targetId= groupId;
            }
            Message message = Message.obtain(targetId, conversationType, messageContent);
            IMController.sendMessage(message,conversationType,targetId);
            // The activity closes only when the user confirms the success dialog, not as soon as
            // the request succeeds.
            new FxCommonDialog(context,toast){
                @Override
                public void onAffirm() {
                    finish();
                }
            }.show();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            // The insufficient-balance text must match exactly and opens the recharge screen. The
            // fraud warning only has to be contained in the toast, and it clears and closes the
            // password dialog so the same entry cannot be sent again.
            if(toast.equals("余额不足")){
                UtilToast.show(toast);
                context.startActivity(new Intent(context, NewRechargeActivity.class));
            }else if (toast.contains("谨防诈骗")) {
                // keyboardDialog stays null until send() has run once, hence the null check.
                if (keyboardDialog != null && keyboardDialog.isShowing()){
                    keyboardDialog.clearPassWord();
                    keyboardDialog.dismiss();
                }
                new FxCommonDialog(context,toast){
                    @Override
                    public void onAffirm() {

                    }
                }.show();
            }else{
                UtilToast.show(toast);
            }
        }
    });

    //验证支付密码
    private VerifyPayPasswordPost verifyPoast = new VerifyPayPasswordPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel info) throws Exception {
            ToastUtils.showShort(info.message);
            // Code 0 means the password was accepted, so the transfer request fires with the
            // fields send() already set. Any other code clears the entry and leaves the dialog
            // open for another try.
            if (info.code == 0) {
                redPackagePost.execute(this);
            }else {
                keyboardDialog.clearPassWord();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The asynchronous layout call defers view binding and data loading to onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_send_transfer_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.take_transfer));
        targetId = getIntent().getStringExtra("targetId");
        groupId = getIntent().getStringExtra("groupId");
        if (groupId==null){
            groupId = "";
        }
        // The profile is looked up by targetId even for a group transfer, so the screen always
        // shows the receiving member.
        new GetMemberInfoPost(targetId, new AsyCallBack<MemberInfoBean>() {

            @Override
            public void onSuccess(String toast, int type, MemberInfoBean memberInfoBean) throws Exception {
                super.onSuccess(toast, type, memberInfoBean);
                String url = memberInfoBean.getResult().getAvatar();
                // A null or empty avatar URL falls back to the placeholder; otherwise the old
                // drawable is cleared before Glide loads the new one.
                if (url != null && !url.isEmpty()) {
                    avatarImg.setImageDrawable(null);
                    GlideLoader.getInstance().get(url, avatarImg);
                } else {
                    avatarImg.setImageResource(R.mipmap.image_holder);
                }
                usernameTv.setText(memberInfoBean.getResult().getNickname());
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(this);

    }

    /**
     * The view binding calls this on send-button taps; the only check made here is that the amount
     * is not empty.
     */
    public void onViewClicked() {
        if(priceEt.getText().toString().equals("")){
            UtilToast.show("请输入转账金额");
            return;
        }
        SecurityPost securityPost=new SecurityPost(new AsyCallBack<SecurityPost.Info>(){
            @Override
            public void onSuccess(String toast, int type, SecurityPost.Info info) throws Exception {
                // pay_state "1" leads on to the password dialog, and any other value sends the
                // user to set a password. A non-zero code does nothing at all.
                if(info.code==0){
                    if (info.pay_state.equals("1")) {
                        send();
                    } else {
                        UtilToast.show("请设置支付密码");
                        startVerifyActivity(SetPayPswActivity.class);
                    }
                }
            }
        });
        securityPost.execute(true);
    }

    public KeyboardDialog keyboardDialog;
    private void send(){
        // The request is filled in before the dialog opens, so the verify callback can fire it
        // unchanged once the password passes.
        redPackagePost.type="0";
        redPackagePost.content=messageEt.getText().toString();
        redPackagePost.price=priceEt.getText().toString();
        redPackagePost.receive_member_id=targetId;
        keyboardDialog = new KeyboardDialog(context,"1", "", priceEt.getText().toString());
        keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psw) {
                // Each completed entry goes to the server for verification; nothing is sent until
                // verifyPoast reports code 0.
                verifyPoast.pay_password = psw;
                verifyPoast.execute(false);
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

        // A dialog still showing when the activity is destroyed would leak its window.
        if (keyboardDialog != null && keyboardDialog.isShowing()) {
            keyboardDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType securityType) {
    }
}
