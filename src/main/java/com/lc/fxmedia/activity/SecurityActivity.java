/*
 * Shows the account-security screen and keeps its three status rows in step with the server. After
 * the layout is ready the activity binds its views, registers with EventBus and runs SecurityPost;
 * the success callback sets each row's icon and status label. The click handler later reads those
 * labels back to choose which screen to open, so the label text is the only record of the fetched
 * state. A SecurityType event, such as the one SetLoginPswActivity posts after a successful save,
 * runs the request again, and onDestroy removes the EventBus registration.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.SecurityPost;
import com.lc.fxmedia.eventbus.SecurityType;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityActivity extends BaseActivity {
    RelativeLayout accountAssociatedLayout;
    TextView associatedTv;
    RelativeLayout mSecurityLoginPsw;
    RelativeLayout mSecurityPhone;
    RelativeLayout mSecurityPaypsw;


    /**
     * The rows are read by position: child 0 must be an ImageView and child 2 a TextView, or the
     * casts throw ClassCastException. A state of "1" selects the change or bound label, and any
     * other value selects the set or unbound label.
     */
    private SecurityPost securityPost=new SecurityPost(new AsyCallBack<SecurityPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SecurityPost.Info info) throws Exception {
            if(info.code==0){
                ((ImageView)mSecurityLoginPsw.getChildAt(0)).setImageResource(R.mipmap.login_pwd_icon);
                ((TextView)mSecurityLoginPsw.getChildAt(2)).setText(info.password_state.equals("1")?getResources().getString(R.string.change):getResources().getString(R.string.set_psw));
                ((ImageView)mSecurityPhone.getChildAt(0)).setImageResource(R.mipmap.phone_num_icon);
                ((TextView)mSecurityPhone.getChildAt(2)).setText(info.phone_state.equals("1")?getResources().getString(R.string.isBind):getResources().getString(R.string.nobind));
                ((ImageView)mSecurityPaypsw.getChildAt(0)).setImageResource(R.mipmap.pay_pwd_icon);
                ((TextView)mSecurityPaypsw.getChildAt(2)).setText(info.pay_state.equals("1")?getResources().getString(R.string.change):getResources().getString(R.string.setting));
                initView();
            }

        }
    });

    /**
     * Runs on the main thread because the callback changes views. It repeats the same request so
     * the labels show the state a child screen has just saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecurityType securityType) {
        securityPost.execute(context, false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_security);
    }

    @Override
    public void onAsyLayoutInit(@Nullable Bundle savedInstanceState) {
        // Binding must come before the request, because the callback dereferences the bound row
        // fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.security2));
        securityPost.execute(context,this);
    }

    /**
     * Called through the listeners that SecurityActivity_ViewBinding attaches. Until a request
     * succeeds, each label still shows its layout text, and a label that does not match the change
     * or bound string leads to the set or bind screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.security_account_associated:
                startVerifyActivity(AccountAssociationActivity.class);
                break;
            case R.id.security_login_psw:
                // For example, password_state "1" makes the label read R.string.change, so
                // LoginPswActivity opens; any other state opens SetLoginPswActivity.
                if(((TextView)mSecurityLoginPsw.getChildAt(2)).getText().toString().trim().equals(getResources().getString(R.string.change)))
                    startActivity(new Intent(this, LoginPswActivity.class));
                else startActivity(new Intent(this, SetLoginPswActivity.class));
                break;
            case R.id.security_paypsw:
                if(((TextView)mSecurityPaypsw.getChildAt(2)).getText().toString().trim().equals(getResources().getString(R.string.change)))
                    startVerifyActivity(PayPswActivity.class);
                else startVerifyActivity(SetPayPswActivity.class);
                break;
            // A label equal to R.string.isBind, which comes from phone_state "1", leads to
            // ModifyBingPhoneActivity; any other text leads to BingPhoneActivity.
            case R.id.security_phone:
                if(((TextView)mSecurityPhone.getChildAt(2)).getText().toString().trim().equals(getResources().getString(R.string.isBind)))
                    startVerifyActivity(ModifyBingPhoneActivity.class);
                else startVerifyActivity(BingPhoneActivity.class);
                break;
        }
    }


    private void initView(){


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onAsyLayoutInit, so a destroyed activity gets no further
        // SecurityType events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
