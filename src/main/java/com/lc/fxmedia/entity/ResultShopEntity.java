/*
 * Shop record holding an id, a name and a picture, all as strings.
 */
package com.lc.fxmedia.entity;

public class ResultShopEntity {

    public String id;
    public String shop_name;
    public String shop_pic;
}
