/*
 * Builds the list of plugins offered in a conversation's extension panel, choosing them by
 * conversation type and by whether the chat is with oneself. Every type gets album, camera, video,
 * location, invitation and file entries; private chats add calling, card and collection, plus red
 * packet, transfer and 母币 entries when isSelf is false. Group chats add group calling, red packet,
 * two GroupMemberTransferPlugin variants, card and collection. The flag is fixed at construction,
 * so a chat needs a new module instance to change it.
 */
package com.lc.fxmedia.im;

import android.content.Context;

import com.lc.fxmedia.im.newmessage.FreeMoneyPlugin;
import com.lc.fxmedia.im.ui.message.CallUpPlugin;
import com.lc.fxmedia.im.ui.message.CardPlugin;
import com.lc.fxmedia.im.ui.message.CollectPlugin;
import com.lc.fxmedia.im.ui.message.GroupCallPlugin;
import com.lc.fxmedia.im.ui.message.GroupMemberTransferPlugin;
import com.lc.fxmedia.im.ui.message.InvitationPlugin;
import com.lc.fxmedia.im.ui.message.MediaPlugin;
import com.lc.fxmedia.im.ui.message.MyCombineLocationPlugin;
import com.lc.fxmedia.im.ui.message.MyFliePlguin;
import com.lc.fxmedia.im.ui.message.MyImagePlugin;
import com.lc.fxmedia.im.ui.message.MySightPlugin;
import com.lc.fxmedia.im.ui.message.RedPLugin;
import com.lc.fxmedia.im.ui.message.TakePicPlugin;
import com.lc.fxmedia.im.ui.message.TransferPlugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {

    /**
     * Set once in the constructor; when true, the private-chat branch leaves out the red packet,
     * transfer and 母币 plugins.
     */
    private boolean isSelf;
    public MyExtensionModule(Context context,boolean isSelHz) {
        isSelf= isSelHz ;
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A new list is built on every call, and entries are returned in the order they are added.
        // Worked counts: private with isSelf false gives 13 plugins, private with isSelf true 10,
        // group 13, discussion 7, and any other type 6.
        List<IPluginModule> pluginModules = new ArrayList();
        pluginModules.add(new MyImagePlugin());//相册
        pluginModules.add(new TakePicPlugin());//拍摄
        pluginModules.add(new MySightPlugin());//视频
        // MediaPlugin is limited to private, group and discussion chats; other types skip straight
        // to the location plugin.
        if (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.GROUP || conversationType == Conversation.ConversationType.DISCUSSION) {
            pluginModules.add(new MediaPlugin());
        }
        pluginModules.add(new MyCombineLocationPlugin());
        // Private chats are matched by the type's name string rather than the enum constant; a
        // discussion chat matches neither this branch nor the group branch.
        if (conversationType.getName().equals("private")) {
            pluginModules.add(new CallUpPlugin());//个人音频
            if (!isSelf){
                pluginModules.add(new RedPLugin());//红包
                pluginModules.add(new TransferPlugin());//个人红包
                pluginModules.add(new FreeMoneyPlugin());
            }
            pluginModules.add(new CardPlugin());//名片
            pluginModules.add(new CollectPlugin());//收藏

        } else if (conversationType == Conversation.ConversationType.GROUP) {
            pluginModules.add(new GroupCallPlugin());//群音频
            pluginModules.add(new RedPLugin());//红包
            // The boolean selects between the two variants of the same plugin class; false is
            // added first, so it appears ahead of the true variant.
            pluginModules.add(new GroupMemberTransferPlugin(false));//群红包
            pluginModules.add(new GroupMemberTransferPlugin(true));//群转账
            pluginModules.add(new CardPlugin());//名片
            pluginModules.add(new CollectPlugin());//收藏
        }

        // Invitation and file are appended after the type-specific entries, so they always close
        // the list.
        pluginModules.add(new InvitationPlugin());//邀请好友

        pluginModules.add(new MyFliePlguin());//文件

        return pluginModules;

    }



}
