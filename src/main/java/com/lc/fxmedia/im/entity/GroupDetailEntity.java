/*
 * Server reply that wraps a single group's details with a code and message.
 */
package com.lc.fxmedia.im.entity;

public class GroupDetailEntity {
    public String code;
    public String message;
    public GroupEntity result;
}
