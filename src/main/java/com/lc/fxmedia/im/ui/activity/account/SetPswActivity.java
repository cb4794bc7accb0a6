/*
 * Final registration step. It takes the phone and verification code passed by WriteverActivity,
 * lets the user choose a password, and submits all three in one RegisterPost. On result code 0 the
 * reply's member id, token, avatar and nickname are saved to the app preferences.
 * IMController.login is then called, and a user record is stored through RealmManager. The
 * visibility toggle switches the password field between masked and plain text.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.RegisterPost;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.database.RealmManager;
import com.lc.fxmedia.im.database.UserDbEntity;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.view.MyPassWord;
import com.lc.fxmedia.view.VisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppCheck;

public class SetPswActivity extends BaseActivity {

    MyPassWord mSetpswEdMa;
    VisibleView mSetpswVisible;

    LinearLayout mSetpswComplete;

    /**
     * phone is filled from the intent extra in onAsyLayoutInit; member_id is set only after a
     * successful registration.
     */
    public String phone = "";
    public String member_id = "";

    /**
     * Reads the phone back from the request itself, which was set from the same intent extra as
     * the phone field.
     */
    private RegisterPost registerPost = new RegisterPost(new AsyCallBack<RegisterPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RegisterPost.Info info) throws Exception {
            if (info.code == 0) {
                member_id = info.member_id;
                // The member id is stored both as the uid and as the member id.
                BaseApplication.basePreferences.saveUid(info.member_id);
                BaseApplication.basePreferences.saveMemberId(member_id);
                BaseApplication.basePreferences.saveAvatar(info.avatar);
                BaseApplication.basePreferences.savePhone(registerPost.phone);
                // Both the current phone and the last phone are set to the registered number.
                BaseApplication.basePreferences.saveLastPhone(registerPost.phone);
                BaseApplication.basePreferences.saveToken(info.token);
                BaseApplication.basePreferences.saveNickname(info.nickname);
                // Called only after every preference above has been written.
                IMController.login(context);
                UserDbEntity userDbEntity = new UserDbEntity();
                userDbEntity.setPhone(registerPost.phone);
                userDbEntity.setAvatar(info.avatar);
                userDbEntity.setMember_id(info.member_id);
                RealmManager.saveUser(userDbEntity);
            }
        }

    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_set_psw);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.set_psw));
        ChangeUtils.setViewColor(mSetpswComplete);
        phone = getIntent().getStringExtra("phone");

        // Phone and code come straight from the intent; a missing extra leaves null in the
        // request.
        registerPost.phone = getIntent().getStringExtra("phone");
        registerPost.code = getIntent().getStringExtra("code");

        mSetpswVisible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean isCheck) {
                // Checked means visible, so masking is turned off while the toggle is checked.
                mSetpswEdMa.isPassword(!isCheck);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setpsw_complete:
                try {
                    // Any exception from reading the password or starting the request is caught
                    // and ignored, so the click then does nothing.
                    registerPost.password = mSetpswEdMa.getTextString(null);
                    registerPost.execute(context, true);

                } catch (Exception e) {
                }

                break;

            default:
                break;
        }
    }
}
