// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.callkit;

import java.util.ArrayList;

/** Audio/video calls. Not available here: the member provider is kept and no call ever starts. */
public class RongCallKit {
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
}
