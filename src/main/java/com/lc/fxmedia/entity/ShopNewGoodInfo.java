/*
 * Paged goods model whose list is a BaseArrayList created at construction rather than left null.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.BaseArrayList;

public class ShopNewGoodInfo {

    public int code;
    public String message;
    public int total;
    public int current_page;
    public int per_page;
    public BaseArrayList list = new BaseArrayList();
}
