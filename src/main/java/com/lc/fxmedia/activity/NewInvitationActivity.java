/*
 * Invitation screen that fetches a share logo and the invitation info when its layout is ready,
 * then waits for an InvitationTitleItem event on the EventBus. Each such event opens a share
 * dialog with an invite link built from a stored preference value, the fetched logo and fixed
 * text. The activity registers with the bus in onAsyLayoutInit and unregisters in onDestroy. It
 * also serves as the share dialog's platform callback, and those callbacks do nothing.
 * onViewClicked opens the face-to-face screen.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.InvitationInfoPost;
import com.lc.fxmedia.conn.WebLogoGet;
import com.lc.fxmedia.dialog.NormalShareDialog;
import com.lc.fxmedia.entity.InvitationInfoResult;
import com.lc.fxmedia.recycler.item.InvitationTitleItem;
import com.zcx.helper.http.AsyCallBack;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewInvitationActivity extends BaseActivity implements PlatformActionListener {

    ImageView topImg;
    TextView personNumTv;
    TextView redpacketPriceTv;
    TextView faceTv;
    TextView shareTv;
    TextView contentTv;

    /**
     * Stays null until webLogoGet succeeds with code 0, so a share before then passes a null logo.
     */
    public String logo;
    public NormalShareDialog normalShareDialog;
    /**
     * On success the logo value arrives in the message field.
     */
    public WebLogoGet webLogoGet = new WebLogoGet(new AsyCallBack<WebLogoGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, WebLogoGet.Info info) throws Exception {
            if(info.code == 0){
                logo = info.message;
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
        }
    });
    private InvitationInfoPost invitationInfoPost = new InvitationInfoPost(new AsyCallBack<InvitationInfoResult>() {
        @Override
        public void onSuccess(String toast, int type, InvitationInfoResult infoResult) throws Exception {
            int code = infoResult.code;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_new_invitation_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registered here and removed in onDestroy; onEvent is only delivered between the two.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.yayl));
        webLogoGet.execute(false);
        invitationInfoPost.execute();

    }

    /**
     * Only the face-to-face view is handled; other ids do nothing.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.invitation_face_tv:
                intent = new Intent(context, FaceToFaceActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the main thread for any InvitationTitleItem posted to the default bus, and builds a
     * new dialog each time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvitationTitleItem invitationTitleItem) {
        // The token is read from preferences at the moment of the event, not when the screen
        // opened.
        String url= "https://m.app.example/v2.0/register/invite?token=" + BaseApplication.basePreferences.getParamter();
        normalShareDialog = new NormalShareDialog(context, url, logo, "邀请你加入我们邀请新人注册单，赚双重红包");
        normalShareDialog.setType(0);
        // Share results arrive in the three PlatformActionListener methods below.
        normalShareDialog.setPlatformActionListener(this);
        normalShareDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register call in onAsyLayoutInit so the bus stops delivering events to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
