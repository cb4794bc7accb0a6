// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.sight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.io.File;

import io.rong.common.FileUtils;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;
import io.rong.sight.record.SightRecordActivity;

/** The short-video plugin: records with the recorder screen and sends the clip. */
public class SightPlugin implements IPluginModule {
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        // A system camera icon stands in for the plugin's own drawable, which the library ships
        // with the plugin.
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_camera);
    }

    @Override
    public String obtainTitle(Context context) {
        // A fixed Chinese title, whereas the library's plugin reads it from its string resources
        // and so follows the device language.
        return "小视频";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent intent = new Intent(currentFragment.getActivity(), SightRecordActivity.class);
        intent.putExtra("recordSightDir", FileUtils.getCacheDirectory(currentFragment.getActivity()).getPath());
        extension.startActivityForPluginResult(intent, 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || targetId == null) {
            return;
        }
        String path = data.getStringExtra("recordSightUrl");
        if (path == null) {
            return;
        }
        int duration = data.getIntExtra("recordSightTime", 0);
        SightMessage sight = SightMessage.obtain(Uri.fromFile(new File(path)), duration);
        RongIMClient.getInstance().sendMediaMessage(Message.obtain(targetId, conversationType, sight), null, null, null);
    }
}
