/*
 * Plain event value pairing a group id with a group name, both held as public strings.
 */
package com.lc.fxmedia.im.event;

public class GroupInfoEvent {
    public String groupId;
    public String groupName;

    public GroupInfoEvent(String groupId, String groupName) {
        this.groupName = groupName;
        this.groupId = groupId;
    }
}
