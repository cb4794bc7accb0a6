// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.callkit;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import io.rong.imlib.model.Conversation;

/** Audio/video calls. Not available here: the member provider is kept, and a call that is started ends at once, saying so. */
public class RongCallKit {
    public enum CallMediaType {
        CALL_MEDIA_TYPE_VIDEO
    }

    public interface OnGroupMembersResult {
        void onGotMemberList(ArrayList<String> members);
    }

    public interface GroupMembersProvider {
        ArrayList<String> getMemberList(String groupId, OnGroupMembersResult result);
    }

    private static GroupMembersProvider groupMembersProvider;

    public static void setGroupMemberProvider(GroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public static GroupMembersProvider getGroupMemberProvider() {
        return groupMembersProvider;
    }

    /**
     * This stub never places a call: it only logs and shows a short toast, where the library's kit
     * opens its call screen.
     */
    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        unavailable(context, "single " + mediaType + " call with " + targetId);
    }

    public static void startMultiCall(Context context, Conversation.ConversationType conversationType, String targetId,
                                      CallMediaType mediaType, ArrayList<String> userIds) {
        unavailable(context, conversationType + " " + mediaType + " call in " + targetId + " with " + userIds);
    }

    private static void unavailable(Context context, String call) {
        Log.i("RongCallKit", "call not available: " + call);
        Toast.makeText(context, "通话在此不可用", Toast.LENGTH_SHORT).show();
    }
}
