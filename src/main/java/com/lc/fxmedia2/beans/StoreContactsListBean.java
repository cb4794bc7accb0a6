/*
 * Holds an organisation's contacts under result.data, each with name, appointment, enterprise and
 * two phone numbers, next to the reply's status code and message.
 */
package com.lc.fxmedia2.beans;

import java.util.List;

/**
 * The contact people of an organisation.
 */
public class StoreContactsListBean {
    public int code;
    public String message;
    public Result result;

    public static class Result {
        public List<Contact> data;
    }

    public static class Contact {
        public String name;
        public String appointment;
        public String enterprise;
        public String phone;
        public String backup_phone;
    }
}
