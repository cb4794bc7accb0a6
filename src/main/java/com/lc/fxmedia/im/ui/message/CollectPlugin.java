/*
 * Adds a "collect" entry, with its own icon and title, to the RongIM chat extension panel. A tap
 * opens the collected-messages list for the current target. onActivityResult does nothing.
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

public class CollectPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_collect_bg);
    }

    @Override
    public String obtainTitle(Context context) {
        return "收藏";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // The last argument is 0 when the conversation type's name is "private" and 1 for any
        // other type.
        IMController.goMessageCollectList(fragment.getContext(),rongExtension.getTargetId(),
                rongExtension.getConversationType().getName().equals("private") ?   0:1);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }


}
