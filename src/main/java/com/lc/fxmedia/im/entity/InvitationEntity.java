/*
 * Invitation summary holding only an id and a title.
 */
package com.lc.fxmedia.im.entity;

public class InvitationEntity {
    public String inviationid;
    public String title;

}
