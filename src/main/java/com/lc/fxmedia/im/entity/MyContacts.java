/*
 * Phone contact with a name, a phone number and a note.
 */
package com.lc.fxmedia.im.entity;

public class MyContacts {
    public String name;
    public String phone;
    public String note;
}
