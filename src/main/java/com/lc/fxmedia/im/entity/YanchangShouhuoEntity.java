/*
 * Server reply with only a code and a message string.
 */
package com.lc.fxmedia.im.entity;

public class YanchangShouhuoEntity {
    public String code;
    public String message;
}
