/*
 * Code, message and a list of adapter Item objects that starts empty.
 */
package com.lc.fxmedia.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopClassfyInfo {

    public int code;
    public String message;
    public List<Item> list = new ArrayList<>();
}
