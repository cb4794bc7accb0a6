/*
 * Serializable record that links a member to a group, with a nickname and avatar for display.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;

public class GroupMember implements Serializable {
    public String group_id;
    public String member_id;
    public String nickname;
    public String avatar;
}
