/*
 * Adds a balance-transfer button to the chat input panel. A tap opens the transfer screen for the
 * current conversation's target through IMController. No result comes back through
 * onActivityResult.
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

public class TransferPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_transfer_bg);
    }

    @Override
    public String obtainTitle(Context context) {
        return "余额转账";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        String targetId = extension.getTargetId();
        // The screen is started directly from the fragment's context, not through the extension's
        // plugin-result path.
        IMController.goTransfer(currentFragment.getContext(), targetId);
    }

    /**
     * Nothing is launched with a plugin request code, so there is no result to handle.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
