/*
 * Lets the user transfer free money to a friend and delivers the result as an IM message. On
 * layout init it reads targetId and an optional groupId from the intent. It then loads the
 * friend's profile and remaining balance through FreeFriendInfoPost and caps the typed amount
 * against that balance. The button first asks SecurityPost whether a payment password exists, and
 * then send opens KeyboardDialog. The entered password drives FreeChangePost, whose success builds
 * an RcFreeMoneyMessage for the group or private chat and closes the screen.
 */
package com.lc.fxmedia.freemoney.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.SetPayPswActivity;
import com.lc.fxmedia.conn.SecurityPost;
import com.lc.fxmedia.dialog.KeyboardDialog;
import com.lc.fxmedia.freemoney.api.FreeChangePost;
import com.lc.fxmedia.freemoney.api.FreeFriendInfoPost;
import com.lc.fxmedia.freemoney.bean.FreeChangeBean;
import com.lc.fxmedia.freemoney.bean.FreeFriendInfoBean;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.newmessage.RcFreeMoneyMessage;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

public class SendFreeMoneyActivity extends BaseActivity {

    private TextView freeChangeBtn;
    private RoundedImageView freeImage;
    private TextView friendName;
    private TextView nickName;
    private TextView fxId;
    private TextView freePrice;
    private EditText priceEdit;
    private EditText remarkEdit;
    private TextView tipFreePrice;
    /**
     * Created anew on each send; the post's onFail and onDestroy reach it through this field, and
     * it stays null until the first send.
     */
    public KeyboardDialog keyboardDialog;

    /**
     * Empty means a private chat with targetId; a non-empty value sends the message to the group
     * conversation instead.
     */
    String groupId = "";
    /**
     * Friend id from the intent, used both as the profile query's friend_id and as the transfer's
     * receive_member_id.
     */
    String targetId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_send_free_money);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
    }

    private void initView(){
        setMyTitleName();
        freeChangeBtn = this.findViewById(R.id.free_change_btn);
        freeImage = this.findViewById(R.id.free_image);
        friendName = this.findViewById(R.id.friend_name);
        nickName = this.findViewById(R.id.nick_name);
        fxId = this.findViewById(R.id.fx_id);
        freePrice = this.findViewById(R.id.free_price);
        priceEdit = this.findViewById(R.id.price_edit);
        remarkEdit = this.findViewById(R.id.remark_edit);
        tipFreePrice = this.findViewById(R.id.tip_free_price);
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String priceStr = priceEdit.getText().toString();
                // Empty text or a lone dot cannot be parsed, so both reset the tip to 0.00 instead
                // of reaching parseFloat.
                if (!priceStr.isEmpty() && !priceStr.equals(".")){
                    // Only digits, a dot and three or more decimals are cut back to two decimals,
                    // so 3.456 becomes 3.45; the nested setText runs this watcher again on the
                    // shortened text.
                    if(priceStr.contains(".") && priceStr.matches("^\\d*\\.\\d{3,}")){
                        priceEdit.setText(priceStr.substring(0, priceStr.indexOf(".") + 3));
                        priceEdit.setSelection(priceEdit.length());
                    }
                    // money stays 0 until FreeFriendInfo replies, so any positive amount typed
                    // earlier becomes 0.0. With a balance of 20 and an entry of 25, the field
                    // becomes 20.0 and the tip shows 20.0.
                    if (Float.parseFloat(priceStr) > money){
                        priceEdit.setText(Float.toString(money));
                        priceEdit.setSelection(priceEdit.length());
                        tipFreePrice.setText(String.valueOf(money));
                    }else {
                        tipFreePrice.setText(priceEdit.getText().toString());
                    }
                }else {
                    tipFreePrice.setText("0.00");
                }
            }
        });
        targetId = getIntent().getStringExtra("targetId");
        // A missing groupId is stored as empty so that the later isEmpty checks need no null
        // tests.
        if((groupId = getIntent().getStringExtra("groupId")) == null){
            groupId = "";
        }
        freeChangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty field is rejected here; any other value has already been capped by
                // the text watcher.
                if(priceEdit.getText().toString().equals("")){
                    UtilToast.show("请输入金额");
                    return;
                }
                new SecurityPost(new AsyCallBack<SecurityPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, SecurityPost.Info t) throws Exception {
                        // With a code other than 0 nothing happens. With pay_state other than 1
                        // the user is sent to set a payment password instead of opening the
                        // dialog.
                        if (t.code == 0){
                            if(t.pay_state.equals("1")){
                                send();
                            }else{
                                UtilToast.show("请设置支付密码");
                                startVerifyActivity(SetPayPswActivity.class);
                            }
                        }
                    }
                }).execute(true);
            }
        });
        FreeFriendInfo();
    }

    /**
     * One post object serves every attempt. Each finished password entry overwrites its fields
     * before executing, so a retry after onFail reuses it with the new password.
     */
    FreeChangePost freeChangePost = new FreeChangePost(new AsyCallBack<FreeChangeBean>() {

        @Override
        public void onSuccess(String toast, int type, Object o, FreeChangeBean t) throws Exception {
            // The returned transfer data is turned back into JSON, and its bytes become the custom
            // message body.
            String item = new Gson().toJson(t.data);
            RcFreeMoneyMessage freeMoneyMessage = new RcFreeMoneyMessage(item.getBytes());
            // Both the conversation type and the target follow groupId, so a group transfer goes
            // to the group rather than to the friend.
            Conversation.ConversationType type_ = groupId.isEmpty() ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
            String target = groupId.isEmpty() ? targetId : groupId;
            IMController.sendMessage2(Message.obtain(target, type_, freeMoneyMessage),
                    type_, target, toast);
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(toast);
            // Clears the typed password so the user can retry in the same dialog.
            keyboardDialog.clearPassWord();
        }
    });
    private void send() {
        // The amount shown in the dialog is read at send time, after the watcher's trimming and
        // capping.
        keyboardDialog = new KeyboardDialog(SendFreeMoneyActivity.this.context, "1", "", priceEdit.getText().toString());
        keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String str) {
                freeChangePost.content = remarkEdit.getText().toString();
                freeChangePost.pay_password = str;
                freeChangePost.price = priceEdit.getText().toString();
                freeChangePost.receive_member_id = targetId;
                // Fields are filled from the current views on each finished input, so any edit
                // made before the dialog opened is included.
                freeChangePost.execute(this);
            }

            @Override
            public void cancel() {

            }

            @Override
            public void dismiss() {

            }
        });
        keyboardDialog.show();
    }

    public void FreeFriendInfo(){
        FreeFriendInfoPost freeFriendInfoPost = new FreeFriendInfoPost(new AsyCallBack<FreeFriendInfoBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, FreeFriendInfoBean t) throws Exception {
                // Fills the header from the profile and stores free_money in money, which the
                // amount watcher uses as its upper limit.
                Glide.with(context).load(t.data.info.avatar).into(freeImage);
                friendName.setText(t.data.info.friend_name);
                nickName.setText("昵称："+t.data.info.nickname);
                fxId.setText("方信号："+t.data.info.username);
                money = Float.parseFloat(t.data.free_money);
                freePrice.setText("生活无忧金 （剩余"+money+"无忧金）");
            }

            @Override
            public void onFail(String toast, int type) throws Exception {

            }
        });
        freeFriendInfoPost.friend_id = targetId;
        freeFriendInfoPost.execute(this);
    }

    /**
     * Remaining balance, 0 until FreeFriendInfo succeeds.
     */
    private float money = 0f;

    public void setMyTitleName(){
        UIUtil.setStatusBarHeight((FrameLayout)findViewById(R.id.title_bar_high_layout),UIUtil.getNoticeHeight(this));
        TextView titleName = (TextView)findViewById(R.id.title_tv);
        titleName.setVisibility(View.VISIBLE);
        titleName.setText("无忧金转账");
        FrameLayout backPrevious = (FrameLayout)findViewById(R.id.back_iv);
        backPrevious.setVisibility(View.VISIBLE);
        backPrevious.setOnClickListener(v -> {
            finish();
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismisses a password dialog that is still open so it does not outlive the activity's
        // window.
        if(keyboardDialog!=null&&keyboardDialog.isShowing()){
            keyboardDialog.dismiss();
        }
    }
}
