/*
 * Shows an invitation page. On layout init it reads the avatar, receive flag, nickname and ids
 * from the Intent, and fetches invitation data whose response sets the shared image url and the
 * code text. When receive is true, the id sent is superiorId, the header shows the inviter, and
 * its button opens SpokespersonActivity, going through login first if the stored token is empty.
 * The share button builds a ShareImageDialog once the url is known, and the PlatformActionListener
 * methods only toast the share result.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.InvokeDisPost;
import com.lc.fxmedia.dialog.ShareImageDialog;
import com.lc.fxmedia.entity.InvokeUrl;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.HashMap;

public class InvokeDistributionActivity extends BaseActivity implements PlatformActionListener {

    TextView mTitleRightName;
    ImageView representImg;
    ImageView shareImg;
    ImageView mInvokeDisUrl;
    TextView mTvCode;


    RelativeLayout rl;
    RoundedImageView riv;
    TextView tv_name;
    TextView tv_cwdyr;

    /**
     * This is set only by a successful invokeDisPost and is null before that, which blocks the
     * share dialog from being built.
     */
    public String url;

    public InvokeDisPost invokeDisPost = new InvokeDisPost(new AsyCallBack<InvokeUrl>() {
        @Override
        public void onSuccess(String toast, int type, InvokeUrl data) throws Exception {
            if (data.code == 0){
                // The image url is a fixed base joined with the returned combination value; it is
                // loaded into mInvokeDisUrl and later handed to the share dialog.
                url = "https://m.media-app.example/" + data.data.combination;
                GlideLoader.getInstance().get(context,url, mInvokeDisUrl,0);
                mTvCode.setText("邀请码: " +data.data.member_id);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(getContentLayoutId());
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.invoke));
        String avatar = getIntent().getStringExtra("avatar");
        // This defaults to false when the extra is absent, which selects the "id" extra below.
        boolean receive = getIntent().getBooleanExtra("receive", false);
        String nickname = getIntent().getStringExtra("nickname");
        String superiorId = getIntent().getStringExtra("superiorId");

        invokeDisPost.distribution_id = receive ? superiorId :  getIntent().getStringExtra("id");

        invokeDisPost.execute(true);

        if(receive) {
            rl.setVisibility(View.VISIBLE);
            representImg.setVisibility(View.GONE);

            GlideLoader.getInstance().get(avatar,riv,R.mipmap.my_default_big);
            tv_name.setText(nickname + "邀请您成为代言人");
            // An empty token routes the tap through LoginActivity.CheckLoginStartActivity with
            // 200, and go runs from its login callback. The choice is made once at init and is not
            // revisited if the token changes later.
            if (BaseApplication.basePreferences.getToken().equals("")) {
                tv_cwdyr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginActivity.CheckLoginStartActivity(InvokeDistributionActivity.this, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String msg) {
                                go();
                            }
                        }, 200);
                    }
                });
            } else {
                tv_cwdyr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        go();
                    }
                });
            }

        }else {
            // Without receive, the whole inviter header stays hidden.
            rl.setVisibility(View.GONE);
        }


    }

    private void go() {
        startVerifyActivity(SpokespersonActivity.class);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort(  "分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort(  "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort(  "分享取消");
    }

    public ShareImageDialog shareDialog;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.represent_btn_img:
                startActivity(new Intent(context, EndorsementActivity.class));
                break;
            case R.id.share_btn_img:
                // The dialog is created once and then reused. If the url has not arrived yet, it
                // is neither created nor shown, so the tap does nothing.
                if (shareDialog == null && !TextUtils.isEmpty(url)) {
                    shareDialog = new ShareImageDialog(context, url);
                }
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing a dialog that is still showing keeps its window from being left attached to
        // the destroyed activity.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * This layout id can be overridden; onCreate passes it to setContentViewAsy.
     */
    protected int getContentLayoutId() {
        return R.layout.activity_invoke_distribution;
    }
}
