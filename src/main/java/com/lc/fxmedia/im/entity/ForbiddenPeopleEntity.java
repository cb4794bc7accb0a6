/*
 * Person entry with an id, a display name and an avatar.
 */
package com.lc.fxmedia.im.entity;

public class ForbiddenPeopleEntity {
    public String id;
    public String name;
    public String avatar;
}
