/*
 * Changes the payment password. The title bar's right button reads the old password and the new
 * one, passing the confirmation view to getTextString for the new one, then sends
 * ChangePayPswPost. The server message is always toasted, and the screen closes only on code 0.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ChangePayPswPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.PayPasswordView;
import com.zcx.helper.http.AsyCallBack;

/**
 * 修改支付密码
 */
public class ChangePayPswActivity extends BaseActivity {

    @BindView(R.id.changepaypsw_oldpsw)
    PayPasswordView mChangepswOldpsw;
    @BindView(R.id.changepaypsw_newpsw)
    PayPasswordView mChangepswNewpsw;
    @BindView(R.id.changepaypsw_againpsw)
    PayPasswordView mChangepswAgainpsw;

    private ChangePayPswPost changePayPswPost = new ChangePayPswPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0){
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_change_paypsw);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.change_psw));
        setRightName(getResources().getString(R.string.complete));
    }

    @Override
    public void onRightClick(View v) {
        // Any exception from reading the fields or sending is caught and printed. If getTextString
        // throws, execute is never reached, so no request goes out and the screen stays open.
        try {
            changePayPswPost.old_password = mChangepswOldpsw.getTextString(null);
            changePayPswPost.pay_password = mChangepswNewpsw.getTextString(mChangepswAgainpsw);
            changePayPswPost.execute(context,true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
