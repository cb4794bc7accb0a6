package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ToastUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 视频通话 entry of the input panel, offered in private, group and discussion chats while video
 * calls are switched on. Calls cannot be placed on this build (the call kit is not available), so
 * a tap says so.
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
        if (extension.getTargetId() == null || extension.getTargetId().isEmpty()) {
            ToastUtils.showShort("会话信息异常，请重新进入");
            return;
        }
        ToastUtils.showShort("视频通话暂不可用");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
