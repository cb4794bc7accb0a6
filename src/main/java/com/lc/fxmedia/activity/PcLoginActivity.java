/*
 * Confirms a PC login for a code passed in the intent. startPCLogin puts the code in an extra,
 * onCreate reads it back, and the login button sends it with PCLoginPost. Success shows a toast
 * and closes the screen; a refusal or a failed request shows the returned message and leaves it
 * open.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.PCLoginPost;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

public class PcLoginActivity extends BaseActivity {

    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_login);
        // Null when the activity is started without the code extra.
        code = getIntent().getStringExtra("code");
    }


    public static void startPCLogin(Context context, String code) {
        Intent starter = new Intent(context, PcLoginActivity.class);
        starter.putExtra("code", code);
        context.startActivity(starter);
    }



    @OnClick({R.id.iv_close, R.id.tv_close, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both close controls simply finish.
            case R.id.iv_close:
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_login:
                pcLoginPost.code = code;
                pcLoginPost.execute();

                break;
        }
    }

    PCLoginPost pcLoginPost = new PCLoginPost(new AsyCallBack<PCLoginPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, PCLoginPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            if (info.isSuccess()) {
                ToastUtils.showShort("pc登陆成功");
                finish();
            } else {
                ToastUtils.showShort(info.getMessage());
            }
        }

        @Override
        public void onFail(String toast, int type, Object info) throws Exception {
            super.onFail(toast, type, info);
            ToastUtils.showShort(toast);
        }
    });
}
