/*
 * Paged model with code, message, paging numbers, three count strings and a list of adapter Item
 * objects that starts empty.
 */
package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class PocketInfo {

    public int code;
    public String message;
    public int total;
    public int current_page;
    public int per_page;
    public String been_used;
    public String unused;
    public String have_expired;
    public List<Item> list = new ArrayList<>();
}
