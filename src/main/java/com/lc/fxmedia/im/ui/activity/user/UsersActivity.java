/*
 * Lists every user stored in the local Realm database and provides a logout routine. onCreate sets
 * up the list with an empty adapter and then replaces its data with the query result. onClick
 * signs the user out: it blanks the stored account values and notifies EventBus subscribers with a
 * UserInfo whose state is 8. It then opens the login screen as a fresh task, clears the shared
 * preferences, logs out of IM and closes the listed screens.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.activity.SettingActivity;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.database.RealmManager;
import com.lc.fxmedia.im.database.UserDbEntity;
import com.lc.fxmedia.im.ui.adapter.quick.UsersAdapter;
import com.lc.fxmedia.utils.SharePreferencesUtils;
import com.zcx.helper.activity.ActivityStack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UsersActivity extends BaseActivity {

    RecyclerView recyclerview;
    UsersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_layout);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the adapter exists before getData hands it the query
        // result.
        recyclerview.setAdapter(adapter = new UsersAdapter(new ArrayList<UserDbEntity>()));
        getData();

    }

    private void getData() {
        List<UserDbEntity> userDbEntities = RealmManager.queryAllUser();
        adapter.setNewData(userDbEntities);
    }
    public void onClick() {
        //退出
        UserInfo userInfo = new UserInfo();
        userInfo.state = 8;
        // The assignment inside the call blanks both the event's token and the stored token in one
        // step.
        BaseApplication.basePreferences.saveToken(userInfo.token = "");
        BaseApplication.basePreferences.saveDistributionId("0");
        BaseApplication.basePreferences.saveAvatar("");
        BaseApplication.basePreferences.saveDistributionId("0");
        BaseApplication.basePreferences.savePhone("");
        BaseApplication.basePreferences.saveUid("");
        BaseApplication.basePreferences.saveNickname("");
        BaseApplication.basePreferences.saveMemberId("");
        // The event is posted before the superior id, distribution flags and Rong token are
        // cleared, so a subscriber running on the posting thread still sees their old values.
        EventBus.getDefault().post(userInfo);
        BaseApplication.basePreferences.saveSuperiorId("");
        BaseApplication.basePreferences.saveIsDistribution(false);
        BaseApplication.basePreferences.saveIsBindDistribution(false);
        BaseApplication.basePreferences.saveRongToken("");
        Intent intent = new Intent(context, NewLoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes the existing back stack, so pressing Back on the login
        // screen cannot return to the signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        SharePreferencesUtils.clean(UsersActivity.this);
        IMController.logout();
        ActivityStack.finishActivitys(UsersActivity.class, SettingActivity.class, MainActivity.class);
    }


}
