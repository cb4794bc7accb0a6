/*
 * Server reply listing groups, with a code, a message and an avatars string.
 */
package com.lc.fxmedia.im.entity;

import java.util.List;

public class GroupListEntity {
    public String code;
    public String message;
    public List<GroupEntity> result;
    public String avatars;
}
