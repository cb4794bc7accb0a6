/*
 * Lets the user set a login password from two entry fields. Pressing the title's right button
 * hands both fields to MyPassWord.getTextString, stores the result in SetLoginPswPost and sends
 * it. The response message is always shown as a toast; on code 0 a SecurityType event is posted so
 * SecurityActivity refreshes its rows, and this screen closes.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.SetLoginPswPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.SecurityType;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyPassWord;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class SetLoginPswActivity extends BaseActivity {
    MyPassWord mSetpswNewpsw;
    MyPassWord mSetpswAgainpsw;

    /**
     * The server message is shown even on failure, and then the screen stays open so the user can
     * retry.
     */
    private SetLoginPswPost setLoginPswPost=new SetLoginPswPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if(info.code==0){
                // Posting this event is what makes SecurityActivity run its status request again
                // before this screen finishes.
                EventBus.getDefault().post(new SecurityType());
                finish();
            }
        }
    });
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_set_loginpsw);
    }

    @Override
    public void onAsyLayoutInit(@Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.set_psw));
        setRightName(getResources().getString(R.string.complete));
    }

    @Override
    public void onRightClick(View view) {
        try {
            // If getTextString throws, the catch below only logs it, and no request is sent.
            setLoginPswPost.password=mSetpswNewpsw.getTextString(mSetpswAgainpsw);
            setLoginPswPost.execute(context,true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
