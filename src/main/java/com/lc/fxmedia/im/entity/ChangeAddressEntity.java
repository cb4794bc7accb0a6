/*
 * Server reply to an address change, holding only a code and a message.
 */
package com.lc.fxmedia.im.entity;

public class ChangeAddressEntity {
    public String code;
    public String message;
}
