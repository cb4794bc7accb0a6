// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.plugin;

import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

/** A plugin that asked for permissions through the extension and wants the answer. */
public interface IPluginRequestPermissionResultCallback extends IPluginModule {
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions,
                                      int[] grantResults);
}
