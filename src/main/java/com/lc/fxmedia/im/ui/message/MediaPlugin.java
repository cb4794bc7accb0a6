/*
 * Input-panel plugin that supplies the video icon and label and turns a tap into a call. It reads
 * the conversation type and target id from the RongExtension that was tapped, and onActivityResult
 * does nothing. Group and discussion calls depend on the call kit having a group member provider;
 * that provider's answer may arrive later, and the call starts only when it does.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ToastUtils;

import java.util.ArrayList;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * 视频通话 entry of the input panel, offered in private, group and discussion chats while video
 * calls are switched on. A tap starts the call through the call kit: a single call with the friend
 * in a private chat, otherwise a multi-person call with the members the kit's group member provider
 * gives.
 */
public class MediaPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_video_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "视频通话";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Without a target id there is no one to call, so the user gets a toast and no call
        // starts.
        if (extension.getTargetId() == null || extension.getTargetId().isEmpty()) {
            ToastUtils.showShort("会话信息异常，请重新进入");
            return;
        }
        // The fragment's activity becomes the context the call screens start from.
        final Context context = currentFragment.getActivity();
        final Conversation.ConversationType type = extension.getConversationType();
        final String targetId = extension.getTargetId();
        // In a private chat the target id is the other user, so no member lookup is needed.
        if (type == Conversation.ConversationType.PRIVATE) {
            RongCallKit.startSingleCall(context, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
            return;
        }
        // For any other type the target id names the group or discussion, and the call waits until
        // the provider reports its members.
        RongCallKit.getGroupMemberProvider().getMemberList(targetId, new RongCallKit.OnGroupMembersResult() {
            @Override
            public void onGotMemberList(ArrayList<String> members) {
                // context, type and targetId are final so this callback can use them whenever it
                // runs.
                RongCallKit.startMultiCall(context, type, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO, members);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
