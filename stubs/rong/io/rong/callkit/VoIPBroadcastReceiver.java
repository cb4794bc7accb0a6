// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.callkit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Incoming-call broadcasts. Calls are not available here: an invite is logged and dropped. */
public class VoIPBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only logs here; the library's receiver acts on the call broadcast.
        Log.i("VoIPBroadcastReceiver", "call not available: " + (intent == null ? null : intent.getAction()));
    }
}
