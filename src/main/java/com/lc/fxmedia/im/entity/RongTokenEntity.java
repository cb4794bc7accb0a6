/*
 * Server reply carrying a code, a user id and that user's token string.
 */
package com.lc.fxmedia.im.entity;

public class RongTokenEntity {

    public String code;
    public String userId;
    public String token;
}
