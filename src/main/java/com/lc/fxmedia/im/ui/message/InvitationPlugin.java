/*
 * Chat-extension plugin that, on tap, opens the create-invitation screen through IMController. It
 * passes the conversation's target id and the name of its conversation type. onClick does not use
 * startActivityForPluginResult, and onActivityResult is empty.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.IMController;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class InvitationPlugin implements IPluginModule {

    public InvitationPlugin() {

    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_invitation_bg);
    }

    @Override
    public String obtainTitle(Context context) {
        return "请柬";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        String targetId = extension.getTargetId();
        String name = extension.getConversationType().getName();
        IMController.goCreateInvitation(currentFragment.getContext(), targetId, name);

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
