/*
 * Chat-extension plugin that starts a money transfer to a chosen group member. The mode is fixed
 * at construction: freeMoney selects the free-money icon, title and SendFreeMoneyActivity,
 * otherwise the balance-transfer ones and SendTransferActivity. A tap opens GroupMembersActivity
 * in selection mode. onActivityResult takes the picked member and opens the transfer screen from
 * the fragment of the extension saved by onClick.
 */
package com.lc.fxmedia.im.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.lc.fxmedia.R;
import com.lc.fxmedia.freemoney.activity.SendFreeMoneyActivity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.activity.chat.GroupMembersActivity;
import com.lc.fxmedia.im.ui.activity.redpacket.SendTransferActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class GroupMemberTransferPlugin implements IPluginModule {

    /**
     * Only results carrying this request code are handled in onActivityResult.
     */
    private static final int REQUEST_SELECT_MEMBER = 41;
    private final boolean freeMoney;
    private RongExtension extension;

    public GroupMemberTransferPlugin(boolean freeMoney) {
        this.freeMoney = freeMoney;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, freeMoney ? R.drawable.rc_freemoney_bg : R.drawable.rc_transfer_bg);
    }

    @Override
    public String obtainTitle(Context context) {
        return freeMoney ? "无忧转账" : "余额转账";
    }

    @Override
    public void onClick(android.support.v4.app.Fragment currentFragment, RongExtension extension) {
        // With no group target id the click is ignored, with no message shown.
        if (extension.getTargetId() != null && !extension.getTargetId().isEmpty()) {
            this.extension = extension;
            Intent intent = new Intent(currentFragment.getContext(), GroupMembersActivity.class);
            intent.putExtra("targetId", extension.getTargetId());
            intent.putExtra("select_member", true); // 标记为选择模式
            extension.startActivityForPluginResult(intent, REQUEST_SELECT_MEMBER, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_MEMBER && resultCode == Activity.RESULT_OK && data != null) {
            UserEntity member = (UserEntity) data.getSerializableExtra("selected_member");
            if (member == null) return;
            Class transferClass = freeMoney ? SendFreeMoneyActivity.class : SendTransferActivity.class;
            Fragment frag = extension.getFragment();
            // The fragment or its activity may be gone when the result arrives. In either case no
            // transfer screen opens.
            if (frag != null) {
                final FragmentActivity ctx = frag.getActivity();
                if (ctx != null) {
                    Intent mIntent = new Intent(ctx, transferClass);
                    // targetId carries the selected member's user id, while groupId carries the
                    // conversation's own target id.
                    mIntent.putExtra("targetId", member.user_id);
                    mIntent.putExtra("groupId", extension.getTargetId());
                    frag.startActivity(mIntent);
                }
            }

        }
    }
}
