/*
 * Chat-extension plugin that places a phone call to a chosen group member. A tap opens
 * GroupMembersActivity in selection mode through the extension. The picked UserEntity comes back
 * in onActivityResult, which requests CALL_PHONE, fetches the member's details with
 * MemberDetailDao and starts an ACTION_CALL intent if the returned phone matches an 11-digit
 * pattern. The extension stored by onClick is reused when the call starts, so a click must come
 * before any result.
 */
package com.lc.fxmedia.im.ui.message;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.dao.MemberDetailDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.activity.chat.GroupMembersActivity;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 拨打电话插件
 */
public class GroupCallPlugin implements IPluginModule {
    /**
     * Tags the member-picker request. onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_SELECT_MEMBER = 42;
    /**
     * Set in onClick and read later inside the asynchronous detail callback to reach the fragment
     * that starts the call.
     */
    private RongExtension extension;

    @Override

    public Drawable obtainDrawable(Context context) {

        return ContextCompat.getDrawable(context, R.drawable.rc_phone_call_bg);

    }

    @Override

    public void onClick(android.support.v4.app.Fragment currentFragment, final RongExtension extension) {
        // Without a group target id the member list cannot be loaded. A toast asks the user to
        // re-enter the chat, and nothing is launched.
        if (extension.getTargetId() == null || extension.getTargetId().isEmpty()) {
            ToastUtils.showShort("群聊信息异常，请重新进入群聊");
            return;
        }
        this.extension = extension;
        Intent intent = new Intent(currentFragment.getContext(), GroupMembersActivity.class);
        intent.putExtra("targetId", extension.getTargetId());
        intent.putExtra("select_member", true); // 标记为选择模式
        extension.startActivityForPluginResult(intent, REQUEST_SELECT_MEMBER, this);
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_SELECT_MEMBER && resultCode == Activity.RESULT_OK && data != null) {

            // The picker returns the member as a serializable extra. If it is missing, the flow
            // ends silently.
            UserEntity member = (UserEntity) data.getSerializableExtra("selected_member");

            if (member == null) return;

            // 权限检查

            PermissionUtils.permission(Manifest.permission.CALL_PHONE).

                    callback(new PermissionUtils.SimpleCallback() {

                        @Override

                        public void onGranted() {

                            // 查询成员手机号后拨打电话

                            new MemberDetailDao(member.user_id, new AsyCallBack<BaseEntity<UserEntity>>() {
                                @Override
                                public void onSuccess(String toast, int type, Object o, BaseEntity<UserEntity> userEntityBaseEntity) {
                                    // A null result or a null phone becomes an empty string, which
                                    // then fails the pattern check.
                                    String phoneNumber = userEntityBaseEntity.result != null && userEntityBaseEntity.result.phone != null
                                            ? userEntityBaseEntity.result.phone : "";
                                    // Accepts exactly 11 digits: a 1, then a digit from 3 to 9,
                                    // then nine more digits. A value starting 12, or one only 10
                                    // digits long, fails and shows a toast instead.
                                    if (phoneNumber.matches("^1[3-9]\\d{9}$")) {
                                        Intent callIntent = new Intent(Intent.ACTION_CALL,
                                                Uri.parse("tel:" + phoneNumber));
                                        extension.getFragment().startActivity(callIntent);
                                    } else {
                                        ToastUtils.showShort("手机号不合规");
                                    }
                                }
                            }).execute();
                        }

                        @Override

                        public void onDenied() {

                            // When the permission is refused, no detail request is made and no
                            // call is placed.
                            ToastUtils.showShort("请允许拨打电话权限");

                        }

                    }).request();

        }

    }

    @Override

    public String obtainTitle(Context context) {

        return "拨打电话"; // 插件名称

    }

}
