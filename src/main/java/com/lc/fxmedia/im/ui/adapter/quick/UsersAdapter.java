/*
 * Lists stored accounts from UserDbEntity records and marks the one whose phone matches the saved
 * phone as current. The delete button removes the record through RealmManager and rebinds the
 * list. Tapping another row logs the current account out: it blanks saved preferences, posts a
 * UserInfo event with state 8, opens NewLoginActivity with that account's phone on a fresh task,
 * and calls IMController.logout.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.database.RealmManager;
import com.lc.fxmedia.im.database.UserDbEntity;
import com.lc.fxmedia.utils.SharePreferencesUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.util.UtilToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UsersAdapter extends BaseQuickAdapter<UserDbEntity, BaseViewHolder> {
    public UsersAdapter(List<UserDbEntity> list) {
        super(R.layout.item_users, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDbEntity item) {
        GlideLoader.getInstance().get(item.getAvatar(), (ImageView) helper.getView(R.id.riv));
        // A null phone becomes empty, and an empty phone is never treated as current, so a record
        // with no phone can't match blank saved preferences.
        String phone = item.getPhone() == null ? "" : item.getPhone();
        boolean isCurrent = !phone.isEmpty() && phone.equals(BaseApplication.basePreferences.getPhone());
        helper.setText(R.id.tv_nickname, isCurrent ? phone + "(当前账号)" : phone);

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the record by member id, then rebinds all rows.
                RealmManager.deleteUser(item.getMember_id());
                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking the account already in use only shows a toast.
                if (isCurrent) {
                    UtilToast.show("当前已是该账号");
                    return;
                }
                UserInfo state = new UserInfo();
                state.state = 8;
                state.token = "";
                BaseApplication.basePreferences.saveToken("");
                BaseApplication.basePreferences.saveDistributionId("0");
                BaseApplication.basePreferences.saveAvatar("");
                BaseApplication.basePreferences.saveDistributionId("0");
                BaseApplication.basePreferences.savePhone("");
                BaseApplication.basePreferences.saveUid("");
                BaseApplication.basePreferences.saveNickname("");
                BaseApplication.basePreferences.saveMemberId("");
                // The logout event is posted with an empty token before the remaining fields are
                // blanked.
                EventBus.getDefault().post(state);
                BaseApplication.basePreferences.saveSuperiorId("");
                BaseApplication.basePreferences.saveIsDistribution(false);
                BaseApplication.basePreferences.saveIsBindDistribution(false);
                BaseApplication.basePreferences.saveRongToken("");


                SharePreferencesUtils.clean(mContext);
                Intent intent = new Intent(mContext, NewLoginActivity.class);
                intent.putExtra("changeUser", true);
                intent.putExtra("phone", item.getPhone());
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so login becomes the
                // only task root and Back can't return to the logged-out screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
                IMController.logout();

            }
        });


    }
}
