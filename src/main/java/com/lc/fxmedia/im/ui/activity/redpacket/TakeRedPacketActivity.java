/*
 * Shows one red packet or transfer and lets its receiver claim it. onCreate reads the packet id
 * and requests its details. The callback shows the other party's cached profile, the note and the
 * amount, then sets the button text and clickability from the status and from whether the current
 * user is the sender. A tap on the button claims the packet, reloads the details and sends a
 * private claim message to the sender.
 */
package com.lc.fxmedia.im.ui.activity.redpacket;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.RedPackageDetailPost;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.GetRedPackagePost;
import com.lc.fxmedia.im.dao.RedPackageDetailBean;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * 领取红包的页面
 */
public class TakeRedPacketActivity extends MyBaseActivity implements View.OnClickListener {

    protected ImageView userAvatar;
    protected TextView userName;
    protected TextView content;
    protected TextView priceText;
    protected TextView getBtn;

    /**
     * id comes from the intent; targetId is later set to the sender's member id and becomes the
     * claim message's recipient.
     */
    private String id="";
    private String targetId="";
    /**
     * bean stays null until the first detail response, and onClick relies on that to ignore early
     * taps.
     */
    RedPackageDetailBean bean;

    RedPackageDetailPost packageDetailPost =new RedPackageDetailPost(new AsyCallBack<RedPackageDetailBean>(){
        @Override
        public void onSuccess(String toast, int type, RedPackageDetailBean redPackageDetailBean) throws Exception {
            super.onSuccess(toast, type, redPackageDetailBean);
            bean=redPackageDetailBean;
            UserInfo userInfo;
            // A sender viewing their own packet sees the receiver's profile, and everyone else
            // sees the sender's.
            if(BaseApplication.basePreferences.readMemberId().equals(bean.result.member_id)){
                userInfo = RongUserInfoManager.getInstance().getUserInfo(bean.result.receive_member_id);
            }else{
                userInfo=RongUserInfoManager.getInstance().getUserInfo(bean.result.member_id);
            }
            // Whichever profile is shown, targetId is always the sender, so the claim message goes
            // back to whoever sent the packet.
            targetId=bean.result.member_id;
            if (userInfo != null) {
                Log.e("userInfo","userInfo= "+userInfo.getName());
                Log.e("userInfo","userInfo= "+userInfo.getPortraitUri());
            }
            // getUserInfo may return null for a user not in Rong's cache, so the URL is
            // null-guarded and the placeholder is used.
            String url =userInfo==null||userInfo.getPortraitUri()==null?null:userInfo.getPortraitUri().toString();
            if (url != null && !url.isEmpty()) {
                userAvatar.setImageDrawable(null);
                GlideLoader.getInstance().get(url, userAvatar);
            } else {
                userAvatar.setImageResource(R.mipmap.image_holder);
            }
            if (userInfo != null) {
                userName.setText(userInfo.getName());
            }
            content.setText(bean.result.content);
            priceText.setText(bean.result.price+"元");

            // The sender's button is never clickable. For the receiver, only status 0 makes it
            // clickable. A status other than 0, 1 or 2 leaves the button as the layout defined it.
            if(BaseApplication.basePreferences.readMemberId().equals(bean.result.member_id)){
                switch (bean.result.status){
                    case 0:
                        getBtn.setText("未领取");
                        getBtn.setClickable(false);
                        break;
                    case 1:
                        getBtn.setText("已领取");
                        getBtn.setClickable(false);
                        break;
                    case 2:
                        getBtn.setText("已过期");
                        getBtn.setClickable(false);
                        break;
                }
            }else{
                switch (bean.result.status){
                    case 0:
                        getBtn.setText("确认领取");
                        getBtn.setClickable(true);
                        break;
                    case 1:
                        getBtn.setText("已领取");
                        getBtn.setClickable(false);
                        break;
                    case 2:
                        getBtn.setText("已过期");
                        getBtn.setClickable(false);
                        break;
                }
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
        setContentView(R.layout.activity_take_redpacket_layout);
        setTitleName("领红包");
        initView();
        id=getIntent().getStringExtra("id");
        // The id goes into the request before execute, and the claim in onClick reuses the same
        // id.
        packageDetailPost.chat_red_envelopes_id=id;
        packageDetailPost.execute(this);
    }

    public void onBack(View view){
        finish();
    }
    private void initView() {
        userAvatar = (ImageView) findViewById(R.id.user_avatar);
        userName = (TextView) findViewById(R.id.user_name);
        content = (TextView) findViewById(R.id.content);
        priceText = (TextView) findViewById(R.id.price_text);
        getBtn = (TextView) findViewById(R.id.get_btn);
        getBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.get_btn:
                // Taps before the details load are ignored, because the claim message needs the
                // bean's price and content.
                if (bean == null) {
                    break;
                }
                GetRedPackagePost get=new GetRedPackagePost(id,new AsyCallBack<String>(){
                    @Override
                    public void onSuccess(String toast, int type, String s) throws Exception {
                        super.onSuccess(toast, type, s);
                        UtilToast.show(s);
                        // The detail request is run again so the button refreshes to the claimed
                        // state and can no longer be tapped.
                        packageDetailPost.execute(this);

                        // The message is always sent as PRIVATE to the sender, even if the packet
                        // was opened from a group.
                        MessageContent messageContent = IMController.createRedPackageMessage(bean.result.price,bean.result.content, id,"1");
                        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE , messageContent);
                        IMController.sendMessage(message,Conversation.ConversationType.PRIVATE,targetId);
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        // A failed claim shows the server's text and leaves the details and the
                        // button unchanged.
                        UtilToast.show(toast);
                    }
                });

                get.execute(this);
                break;
        }
    }
}
