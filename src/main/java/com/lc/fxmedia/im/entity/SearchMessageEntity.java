/*
 * RongCloud message extended with a date string and a list of messages, which starts out empty.
 */
package com.lc.fxmedia.im.entity;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class SearchMessageEntity extends Message {

    public String date;
    public List<Message> messages = new ArrayList<>();

}
