// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.location.AMapLocationActivity;

/**
 * The location plugin. A picker returns lat, lng (doubles), poi and thumb (map picture url); the
 * result is sent as a location message through the conversation screen's onLocationResult.
 */
public class CombineLocationPlugin implements IPluginModule {
    private RongExtension extension;

    /** Called by the extension when this plugin starts an activity through it. */
    public void attach(RongExtension extension) {
        this.extension = extension;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_mylocation);
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        attach(extension);
        extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(), AMapLocationActivity.class), 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra("lat") || extension == null) {
            return;
        }
        Fragment fragment = extension.getFragment();
        if (!(fragment instanceof ConversationFragment)) {
            return;
        }
        String thumb = data.getStringExtra("thumb");
        ((ConversationFragment) fragment).onLocationResult(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0),
                data.getStringExtra("poi"), TextUtils.isEmpty(thumb) ? null : Uri.parse(thumb));
    }
}
