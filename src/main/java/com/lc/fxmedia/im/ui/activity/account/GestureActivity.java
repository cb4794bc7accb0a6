/*
 * Logs in by drawn gesture for the phone passed in the "phone" extra. Each dot the user touches
 * appends a digit to a password string, and when the gesture ends, gestureLogin sends that string
 * with the phone. On success the returned profile is saved to preferences and to the local user
 * store, and the IM login is started. In onEnd the string is cleared and the pattern view is reset
 * after a short delay.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.os.Bundle;
import android.os.Handler;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.entity.AppUsernameLoginBean;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.LoginGestureDao;
import com.lc.fxmedia.im.database.RealmManager;
import com.lc.fxmedia.im.database.UserDbEntity;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zyyoona7.lock.GestureLockLayout;
import com.zyyoona7.lock.ILockView;
import com.zyyoona7.lock.JDLockView;
import com.zyyoona7.lock.LockViewFactory;

public class GestureActivity extends BaseActivity {
    GestureLockLayout lGestureView;
    private Handler mHandler = new Handler();
    /**
     * The string starts empty, so the digits appended form the whole password.
     */
    private String password = "";
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_layout);
        phone = getIntent().getStringExtra("phone");
        lGestureView.setDotCount(3);  // 数量
        lGestureView.setMinCount(3);  //最少选取数量
        lGestureView.setMode(1);//模式
        lGestureView.setLockView(new LockViewFactory() { //样式
            @Override
            public ILockView newLockView() {
                return new JDLockView(context);
            }
        });
        lGestureView.setOnLockVerifyListener(new GestureLockLayout.OnLockVerifyListener() {
            @Override
            public void onGestureSelected(int id) {
                // Each id is stored shifted down by one; for example, touching ids 1, 5 and 9
                // builds "048".
                password = password + (id - 1) + "";
            }

            @Override
            public void onGestureTryTimesBoundary() {
                //空实现
            }

            @Override
            public void onGestureFinished(boolean success) {
                // This runs on every finished gesture, whether success is true or false.
                gestureLogin();
            }
        });
    }

    private void gestureLogin() {
        LoginGestureDao dao = new LoginGestureDao(new AsyCallBack<AppUsernameLoginBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, AppUsernameLoginBean info) throws Exception {
                // The phone and the member id are each saved under two preference keys.
                BaseApplication.basePreferences.saveLastPhone(info.data.phone);
                BaseApplication.basePreferences.savePhone(info.data.phone);
                BaseApplication.basePreferences.saveMemberId(info.data.member_id);
                BaseApplication.basePreferences.saveUid(info.data.member_id);
                BaseApplication.basePreferences.saveAvatar(info.data.avatar);
                BaseApplication.basePreferences.saveNickname(info.data.nickname);
                // The IM login starts after the preferences are written and before the user record
                // is stored.
                IMController.login(context);
                UserDbEntity user = new UserDbEntity();
                user.setPhone(info.data.phone);
                user.setAvatar(info.data.avatar);
                user.setMember_id(info.data.member_id);
                RealmManager.saveUser(user);
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                // Clearing the string here makes the next gesture start fresh instead of appending
                // to this one.
                password = "";
                resetGesture();
            }
        });
        dao.gesture_password = password;
        dao.phone = phone;
        dao.execute();
    }

    private void resetGesture() {
        // The reset runs 200 ms later on the handler's thread rather than immediately.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lGestureView.resetGesture();
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed reset so it cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
