/*
 * Lets the user change the login password. The views are bound only after the asynchronously set
 * layout is ready. The title bar's right button copies the old password, and the new password read
 * together with the repeat field, into one shared UpdataLoginPswPost and sends it. If the reply
 * carries code 0, the app logs out. It posts a UserInfo with state 0 and an empty token on
 * EventBus, clears the stored token and phone, and calls retainActivity with MainActivity.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.UpdataLoginPswPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyPassWord;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class ChangePswActivity extends BaseActivity {

    @BindView(R.id.changepsw_oldpsw)
    MyPassWord mChangepswOldpsw;
    @BindView(R.id.changepsw_newpsw)
    MyPassWord mChangepswNewpsw;
    @BindView(R.id.changepsw_againpsw)
    MyPassWord mChangepswAgainpsw;

    /**
     * One request object lives as long as the activity, and its fields are overwritten before each
     * send. The server message is shown for every successful reply, whatever its code.
     */
    private UpdataLoginPswPost updataLoginPswPost = new UpdataLoginPswPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code==0){
                //退出登录
                UserInfo userInfo =new   UserInfo();
                userInfo.state=0;
                userInfo.token="";
                EventBus.getDefault().post(userInfo);
                BaseApplication.basePreferences.saveToken("");
                BaseApplication.basePreferences.savePhone("");
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_change_psw);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // The @BindView fields stay null until this callback runs, because onCreate only sets the
        // layout through setContentViewAsy.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.xgdlmm));
        setRightName(getResources().getString(R.string.complete));
    }

    @Override
    public void onRightClick(View view) {
        // If reading either field throws, for example inside getTextString, the exception is only
        // printed and execute is never reached, so no request goes out.
        try {
            updataLoginPswPost.old_password = mChangepswOldpsw.getTextString(null);
            updataLoginPswPost.password = mChangepswNewpsw.getTextString(mChangepswAgainpsw);
            updataLoginPswPost.execute(context,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
