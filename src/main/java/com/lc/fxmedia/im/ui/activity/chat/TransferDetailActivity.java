/*
 * Shows one transfer named by the "id" extra. onCreate binds the views and requests the details;
 * the success callback chooses whose Rong user info to show, fills avatar, name, note and amount,
 * and sets the button's text and clickability from the status and from whether the logged-in
 * member is the record's member_id. Once details have arrived, tapping the button posts a claim;
 * on success it toasts the reply, reloads the details, and sends a transfer message into the
 * private chat with targetId.
 */
package com.lc.fxmedia.im.ui.activity.chat;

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

public class TransferDetailActivity extends MyBaseActivity implements View.OnClickListener {

    protected ImageView userAvatar;
    protected TextView userName;
    protected TextView content;
    protected TextView priceText;
    protected TextView getBtn;
    /**
     * Null until the first detail response; onClick ignores the button until then.
     */
    RedPackageDetailBean bean;

    /**
     * Built with the activity and reused for every reload; the id set in onCreate stays on it for
     * later executes.
     */
    RedPackageDetailPost packageDetailPost = new RedPackageDetailPost(new AsyCallBack<RedPackageDetailBean>() {
        @Override
        public void onSuccess(String toast, int type, RedPackageDetailBean redPackageDetailBean) throws Exception {
            super.onSuccess(toast, type, redPackageDetailBean);
            bean = redPackageDetailBean;

            UserInfo userInfo;
            // If the logged-in member is member_id, the other party is receive_member_id, so that
            // user's info is shown; otherwise member_id's is.
            if (BaseApplication.basePreferences.readMemberId().equals(bean.result.member_id)) {
                userInfo = RongUserInfoManager.getInstance().getUserInfo(bean.result.receive_member_id);
            } else {
                userInfo = RongUserInfoManager.getInstance().getUserInfo(bean.result.member_id);
            }
            // targetId is always member_id, whichever profile is shown; it is the recipient of the
            // message sent after a claim.
            targetId = bean.result.member_id;
            // A missing cached profile is replaced by a placeholder with an empty name and no
            // portrait, so the lines below never see null.
            if (userInfo == null) {
                userInfo = new UserInfo(targetId, "", null);
            }
            Log.e("userInfo", "userInfo= " + userInfo.getName());
            Log.e("userInfo", "userInfo= " + userInfo.getPortraitUri());
            // A null or empty portrait falls back to the bundled placeholder image.
            String image = userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString();

            if (image != null && !image.isEmpty()) {
                // Clearing first keeps the previous picture from showing while Glide loads the new
                // one.
                userAvatar.setImageDrawable(null);
                GlideLoader.getInstance().get(image, userAvatar);
            } else {
                userAvatar.setImageResource(R.mipmap.image_holder);
            }
            userName.setText(userInfo.getName());
            content.setText(bean.result.content);
            // The amount gets the yuan suffix, so a price of 50 shows as "50元".
            priceText.setText(bean.result.price + "元");
            // For the member_id side every status is only a label; a status other than 0, 1 or 2
            // leaves the button's text and clickability unchanged.
            if (BaseApplication.basePreferences.readMemberId().equals(bean.result.member_id)) {
                switch (bean.result.status) {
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
            }else {
                // Only the other party with status 0 gets a clickable claim button.
                switch (bean.result.status) {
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
    /**
     * Transfer id from the intent, used for the detail request, the claim, and the message sent
     * afterward.
     */
    private String id = "";
    private String targetId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_detail);
        setTitleName("转账详情");
        initView();
        id = getIntent().getStringExtra("id");
        packageDetailPost.chat_red_envelopes_id = id;
        packageDetailPost.execute(this);
    }


    /**
     * Closes the screen.
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_btn:
                // Claiming needs bean for the price in the message below, so taps before the
                // details load do nothing.
                if (bean == null) {
                    break;
                }
                new GetRedPackagePost(id, new AsyCallBack<String>() {
                    @Override
                    public void onSuccess(String toast, int type, String s) throws Exception {
                        super.onSuccess(toast, type, s);
                        UtilToast.show(s);
                        // Reloading the details makes the button show the new status after the
                        // claim.
                        packageDetailPost.execute(this);

                        // Uses the name currently shown on screen, which may be the empty
                        // placeholder name if no profile was cached.
                        MessageContent messageContent = IMController.createTransferMessage(bean.result.price,"1",id,userName.getText().toString());
                        IMController.sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent),Conversation.ConversationType.PRIVATE,targetId);
                    }

                    @Override
                    public void onFail(String s, int i) throws Exception {
                        super.onFail(s, i);
                        UtilToast.show(s);
                    }
                }).execute(this);
                break;
        }
    }

    private void initView() {
        userAvatar = (ImageView) findViewById(R.id.user_avatar);
        userName = (TextView) findViewById(R.id.user_name);
        content = (TextView) findViewById(R.id.content);
        priceText = (TextView) findViewById(R.id.price_text);
        getBtn = (TextView) findViewById(R.id.get_btn);
        getBtn.setOnClickListener(this);
    }


}
