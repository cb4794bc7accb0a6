/*
 * Adds a red-packet plugin to the chat input. In a group conversation it first opens the member
 * list in selection mode; when a member comes back it opens the send screen for that member within
 * the group. Any other conversation type goes straight to IMController.goRedPackage with the
 * target id. The extension is stored only on the group path, because only that path waits for a
 * result.
 */
package com.lc.fxmedia.im.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.activity.chat.GroupMembersActivity;
import com.lc.fxmedia.im.ui.activity.redpacket.SendRedPacketActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RedPLugin implements IPluginModule {
    /**
     * Request code that pairs the member-picker launch with its result in onActivityResult.
     */
    private static final int REQUEST_SELECT_MEMBER = 43;
    /**
     * Set only in the group branch of onClick and read by onActivityResult.
     */
    private RongExtension extension;


    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_red_packet_bg);
    }

    @Override
    public String obtainTitle(Context context) {
        return "红包";
    }

    @Override
    public void onClick(Fragment fragment, final RongExtension extension) {
        if (extension.getConversationType() == Conversation.ConversationType.GROUP) {
            // Without a group id the member list cannot be opened, so the click does nothing.
            if (extension.getTargetId() == null || extension.getTargetId().isEmpty()) {
                return;
            }
            this.extension = extension;
            Intent intent = new Intent(fragment.getContext(), GroupMembersActivity.class);
            intent.putExtra("targetId", extension.getTargetId());
            // With select_member set, the picker is expected to return one member under
            // "selected_member".
            intent.putExtra("select_member", true);
            extension.startActivityForPluginResult(intent, REQUEST_SELECT_MEMBER, this);
        } else {
            IMController.goRedPackage(fragment.getContext(), extension.getTargetId());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, and cancelled picks, are ignored.
        if (requestCode == REQUEST_SELECT_MEMBER && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                UserEntity user = (UserEntity) data.getSerializableExtra("selected_member");
                if (user == null) {
                    return;
                }
                Fragment f = extension.getFragment();
                // The chat fragment may have been detached while the picker was open; in that case
                // nothing opens.
                if (f != null && f.getActivity() != null) {
                    Intent i = new Intent(f.getActivity(), SendRedPacketActivity.class);
                    // targetId carries the chosen member and groupId the group, taken from the
                    // stored extension.
                    i.putExtra("targetId", user.user_id);
                    i.putExtra("groupId", extension.getTargetId());
                    f.startActivity(i);
                }
            }

        }
    }

}
