/*
 * Adds a business-card entry to the Rong chat extension panel, with its icon and title coming from
 * obtainDrawable and obtainTitle. A click in a group conversation sends the signed-in user's own
 * card at once. A click in any other conversation opens a friend picker. onClick stores the
 * extension, target id and conversation type name in fields, and onActivityResult reads them later
 * to send the picked card into the same conversation, so onClick must run before a result arrives.
 * Only results with request code 200 and RESULT_OK lead to a confirmation dialog, whose send
 * callback builds and sends the card.
 */
package com.lc.fxmedia.im.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriendsActivity;
import com.lc.fxmedia.im.ui.dialog.NameCardDialog;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 名片插件
 */

public class CardPlugin implements IPluginModule {
    /**
     * Kept from the last onClick so that the later activity result can reach its context and
     * conversation type.
     */
    private RongExtension rongExtension;
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_card_bg);
    }

    private String targetId;

    private String type;

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        rongExtension = extension;
        targetId = extension.getTargetId();
        // The type name only goes to the picker as an extra; the group check below compares the
        // enum itself.
        type = extension.getConversationType().getName();
        if (extension.getConversationType() == Conversation.ConversationType.GROUP) {//群聊直接发送自己的名片
            // Built from member id, nickname and avatar read from base preferences, with an empty
            // second argument.
            ContractEntity contractEntity = new ContractEntity(BaseApplication.basePreferences.readMemberId(), "", BaseApplication.basePreferences.readNickname(), BaseApplication.basePreferences.readAvatar());
            contractEntity.nickname=BaseApplication.basePreferences.readNickname();
            MessageContent message = IMController.createCardMessage(contractEntity);
            Message msg = Message.obtain(targetId, extension.getConversationType(), message);
            IMController.sendMessage(msg, extension.getConversationType(), targetId);
        } else {//其他会话需要选择要发送的好友
            //调用选人界面
            Intent intent = new Intent(currentFragment.getActivity(), SelectFriendsActivity.class);
            intent.putExtra("targetId",targetId);
            intent.putExtra("type",type);
            // Request code 200 must match the check in onActivityResult; this plugin is passed so
            // the result can come back to it.
            extension.startActivityForPluginResult(intent, 200, this);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // The picker returns two serialized entities: userEntity supplies the avatar and name
            // shown in the dialog, while currentEntity is the card that actually gets sent.
            UserEntity userEntity = (UserEntity) data.getSerializableExtra("userEntity");
            ContractEntity currentEntity= (ContractEntity) data.getSerializableExtra("currentEntity");
            //跳转弹窗

            NameCardDialog dialog = new NameCardDialog(rongExtension.getContext(),userEntity.avatar,userEntity.friend_name,currentEntity.friend_name) {
                @Override
                public void onSend() {
                    //发送名片
                    MessageContent message = IMController.createCardMessage(currentEntity);
                    // targetId and rongExtension are read only when send is pressed, so they hold
                    // whatever the latest onClick stored.
                    Message msg = Message.obtain(targetId, rongExtension.getConversationType(), message);
                    IMController.sendMessage(msg, rongExtension.getConversationType(), targetId);
                }
            };
          dialog.show();
        }
    }

    @Override
    public String obtainTitle(Context context) {
        return "个人名片";
    }
}
