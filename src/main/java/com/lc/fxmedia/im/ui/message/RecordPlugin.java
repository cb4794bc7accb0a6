/*
 * Adds a chat-input plugin that records a short video and sends it into the current conversation
 * as a sight message. onClick asks for camera and storage permission and, once granted, opens the
 * SDK's recording screen with a cache directory to write into. The recording comes back through
 * onActivityResult, which builds the message from the returned file path and duration. The
 * extension passed to onClick is kept in a field because onActivityResult needs its target id and
 * conversation type, so a click must come before any result.
 */
package com.lc.fxmedia.im.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.utils.ToastUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;
import io.rong.sight.record.SightRecordActivity;

import java.io.File;

import me.nereo.multi_image_selector.utils.FileUtils;

public class RecordPlugin implements IPluginModule {
    /**
     * Set in onClick and read in onActivityResult; it stays null until the plugin has been clicked
     * once.
     */
    private RongExtension rongExtension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_video_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }

    @Override
    public void onClick(Fragment fragment, final RongExtension extension) {
        rongExtension = extension;
        // The recorder opens only from onGranted, so a denied request shows a toast and starts
        // nothing.
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        File sightCacheDir = FileUtils.getCacheDirectory(fragment.getContext());
                        FragmentActivity currentActivity = fragment.getActivity();
                        Intent intent = new Intent(currentActivity, SightRecordActivity.class);
                        // The recorder is told to write under this cache path; the saved file's
                        // path comes back in the "recordSightUrl" extra.
                        intent.putExtra("recordSightDir", sightCacheDir.getPath());
                        // onActivityResult reacts to any RESULT_OK without comparing this request
                        // code 200.
                        extension.startActivityForPluginResult(intent, 200, RecordPlugin.this);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("请允许权限");
                    }
                })
                .request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled recording returns without sending anything.
        if (resultCode == Activity.RESULT_OK) {
            {
                String sightUrl = data.getStringExtra("recordSightUrl");
                // A missing duration extra falls back to 0; it is logged below with an "s" suffix,
                // so it is read as seconds.
                int duration = data.getIntExtra("recordSightTime", 0);
                Log.e("recordSightUrl=", sightUrl);
                Log.e("recordSightTime=", duration + "s");
                String targetId = rongExtension.getTargetId();
                Conversation.ConversationType conversationType = rongExtension.getConversationType();
                // The path string becomes a file Uri, and the message is addressed to the
                // conversation captured from the extension in onClick.
                Message videoMsg = Message.obtain(targetId, conversationType, SightMessage.obtain(Uri.fromFile(new File(sightUrl)), duration));
                IMController.sendMessage(videoMsg, conversationType, targetId);
            }
        }

    }

}
