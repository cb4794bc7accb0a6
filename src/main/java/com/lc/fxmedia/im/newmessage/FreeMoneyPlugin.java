/*
 * Extension-panel plugin for the RongIM input bar. It shows the rc_freemoney_bg icon under a fixed
 * title, and when tapped it hands the open conversation's target id to IMController.goFreeMoney.
 * It does nothing with activity results.
 */
package com.lc.fxmedia.im.newmessage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.IMController;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class FreeMoneyPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_freemoney_bg);
    }

    @Override
    public String obtainTitle(Context context) {
        return "无忧转账";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The extension's target id identifies the conversation the panel belongs to. It is the
        // only value passed on.
        String id = extension.getTargetId();
        IMController.goFreeMoney(currentFragment.getContext(), id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
